/*
 * Adapter for the ad-preferences consent list, keyed by integer view types: 0 description, 1
 * select-all header, 2 label, 3 purpose, 4 purpose group, 5 special purpose, 6 feature and 7
 * footer. onCreateViewHolder inflates the layout for a type, and onBindViewHolder casts
 * items[position] and the holder to the matching classes, so both methods must agree on these
 * numbers. Binding fills in text and attaches listeners that change view model state; the header
 * and group listeners then call viewModel.refresh so rows get bound again.
 */
package app.consent.adprefs

import consent.wiring2.NavigationHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.sudoku.match.R
import common.BaseViewHolder as BaseHolder
import ui.base.BaseListAdapter
import common.PurposeItemDecoration as ItemDividerDecoration
import ui.binding.CardLayoutBinding
import ui.binding.CardTextBinding
import ui.binding.ConsentPurposeGroupItemBinding
import ui.binding.FeatureItemBinding
import ui.binding.TwoTextBinding
import ui.res.ResourceArgument
import textlinks.LinkSpannable as ClickableText
import android.text.method.LinkMovementMethod as LinkTouchMovementMethod
import ui.tracking.ViewTracker

/**
 * Rows come from BaseListAdapter's items list, indexed by adapter position.
 */
internal class PurposesAdapter(val viewModel: PurposesViewModel) : BaseListAdapter() {

    /**
     * Hand-inflated layouts pass attachToRoot false, which leaves attaching the row to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Select all header
            1 -> {
                // The select-all layout's root is the CardView itself, so it fills both the root
                // and the card slot of CardTextBinding. A layout without consentToAllText throws
                // here and names that id.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eb_consent_select_all_layout, parent, false)
                val card = view as CardView
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.consentToAllText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.consentToAllText)
                    )
                return SelectAllHolder(CardTextBinding(card, card, text))
            }
            // Label
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eb_consent_ad_prefs_label, parent, false)
                    ?: throw NullPointerException("rootView")
                // The label layout is a bare TextView, used as both root and second text of
                // TwoTextBinding. onBindViewHolder writes only to second.
                val text = view as TextView
                return LabelHolder(TwoTextBinding(text, text))
            }
            // Footer
            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eb_consent_ad_prefs_footer, parent, false)
                // Each required child is looked up so that a footer layout lacking any of them
                // throws here and names the missing id. Only partners is kept for the binding, and
                // the root must be a ConstraintLayout for the cast below.
                val partners = ViewBindings.findChildViewById<CardView>(view, R.id.partners)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.partners)
                    )
                ViewBindings.findChildViewById<TextView>(view, R.id.partnersLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.partnersLabel)
                    )
                ViewBindings.findChildViewById<TextView>(view, R.id.partnersLink)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.partnersLink)
                    )
                return FooterHolder(CardLayoutBinding(view as ConstraintLayout, partners))
            }
            // Purpose
            3 -> {
                // Types 3, 4 and 5 share ConsentPurposeGroupItemBinding. onBindViewHolder tells
                // them apart by which of the switch and nested list it shows or hides.
                return PurposeHolder(
                    ConsentPurposeGroupItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
            // Purpose group
            4 -> {
                return PurposeGroupHolder(
                    ConsentPurposeGroupItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
            // Feature
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eb_consent_feature_item, parent, false)
                // Feature rows use their own layout. All five children are required and passed to
                // FeatureItemBinding, with the root cast to ConstraintLayout.
                val chevron = ViewBindings.findChildViewById<ImageView>(view, R.id.chevron)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.chevron)
                    )
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.description)
                    )
                val descriptionLearnMore = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionLearnMore)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionLearnMore)
                    )
                val dropdownContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.dropdownContent)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.dropdownContent)
                    )
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                    )
                return FeatureHolder(
                    FeatureItemBinding(
                        view as ConstraintLayout,
                        chevron,
                        description,
                        descriptionLearnMore,
                        dropdownContent,
                        title
                    )
                )
            }
            // Special purpose
            5 -> {
                return SpecialPurposeHolder(
                    ConsentPurposeGroupItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
            // Description
            0 -> {
                // The description row's text is built once here, not in onBindViewHolder, so every
                // later bind of a type 0 holder keeps it.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eb_consent_ad_prefs_purposes_description, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                // LinkMovementMethod lets the clickable spans set below receive taps.
                textView.movementMethod = LinkTouchMovementMethod.getInstance()

                // The link argument carries the open_leg_int screen action.
                val action = LinkAction.ScreenAction.open_leg_int.action
                val arguments = arrayOf<ResourceArgument>(ResourceArgument.Link(2131951772, action))
                val resourceProvider = viewModel.resourceProvider
                // Each argument replaces the placeholder for its 1-based position. With the single
                // link argument here, every "#1" in the format text becomes that link's text.
                var formatText = resourceProvider.getString(2131951807)
                // Placeholders are numbered from #1
                arguments.forEachIndexed { index, argument ->
                    formatText = formatText.replace("#${index + 1}", argument.text(resourceProvider), false)
                }
                // Newlines become <br> before parsing, since HTML parsing treats a raw newline as
                // plain whitespace. Legacy mode is used, with no image getter or tag handler.
                val spanned = HtmlCompat.fromHtml(
                    formatText.replace("\n", "<br>", false),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
                // Tapping a link hands its screen action to NavigationHandler's kind 2.
                textView.text = ClickableText(spanned) {
                    NavigationHandler(this, 2).invoke(it)
                }
                return DescriptionHolder(textView)
            }
        }
        // Reached only for a viewType that no branch handles, because every branch above returns.
        throw NotImplementedError()
    }


    @Suppress("ComplexCondition")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the type this holder was created with. Each branch casts
        // items[position] to that type's data class, so a mismatch throws ClassCastException.
        when (holder.itemViewType) {
            1 -> {
                val item = items[position] as AdPrefsHeaderData
                (holder as SelectAllHolder).apply {
                    // An allAccepted of true picks the first text. False and null both pick the
                    // second, matching HeaderClickListener, which then turns everything on.
                    binding.title.setText(
                        if (item.allAccepted == true) {
                            2131951823
                        } else {
                            2131951821
                        }
                    )

                    // A new listener on each bind ties the card to the current header item,
                    // because a recycled holder may have shown another one.
                    binding.card.setOnClickListener(
                        HeaderClickListener(viewModel, item)
                    )
                }
            }
            3 -> {
                val item = items[position] as PurposeItemData
                (holder as PurposeHolder).apply {
                    // trim gives a CharSequence, hence the toString.
                    binding.title.text = item.purposeData.title.trim().toString()
                    binding.description.text = item.purposeData.description
                    binding.descriptionLearnMore.setOnClickListener(
                        PurposeInfoClickListener(viewModel, item)
                    )

                    // Hide purposes list
                    binding.purposesList.visibility = View.GONE

                    // Toggle purpose
                    binding.mainSwitch.apply {
                        visibility = View.VISIBLE
                        // The old listener is cleared before isChecked is set. A recycled holder
                        // still carries the listener for its previous item, and setting isChecked
                        // with it attached would run it against that item.
                        setOnCheckedChangeListener(null)
                        isChecked = item.selected
                        setOnCheckedChangeListener(PurposeSwitchListener(viewModel, item))
                    }

                    // Tag view & bind
                    holder.itemView.setOnClickListener(PurposeItemClickListener(viewModel, item))
                    // Each row kind is tagged under its own label: SinglePurpose, PurposeGroup,
                    // SpecialPurpose or Feature.
                    ViewTracker.track(itemView, "SinglePurpose")
                    // bind runs BaseHolder's own binding after the fields above are set.
                    bind(item)
                }
            }
            4 -> {
                // A group row shows the same layout as a single purpose. Its switch drives
                // GroupCheckListener, and its nested list holds the group's purposes.
                val item = items[position] as PurposeGroupItemData
                (holder as PurposeGroupHolder).apply {
                    binding.title.text = item.groupTitle.trim().toString()
                    binding.description.text = item.groupDescription

                    // Expanded group shows its purposes list
                    binding.description.apply {
                        // The expanded group shows the description and the nested list and
                        // hides learn-more; the collapsed one the other way round.
                        val list = binding.purposesList
                        if (item.expanded) {
                            visibility = View.VISIBLE
                            binding.descriptionLearnMore.visibility = View.GONE
                            list.visibility = View.VISIBLE

                            // The nested RecyclerView keeps its adapter across recycling, so the
                            // layout manager, divider decoration and animator change are set up
                            // only when no adapter is attached. Adding the decoration on every
                            // bind would stack duplicate dividers. The cast assumes the nested
                            // list still has a SimpleItemAnimator, and turning off change
                            // animations lets notified rows redraw in place without a cross-fade.
                            val adapter = list.adapter
                            val purposes = item.items
                            if (adapter == null) {
                                list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
                                list.adapter = PurposeItemAdapter(purposes, viewModel)
                                list.addItemDecoration(
                                    ItemDividerDecoration(
                                        list.context,
                                        setOf(1, 3, 4, 5, 6)
                                    )
                                )
                                // Disable change animations
                                (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                            } else {
                                (adapter as PurposeItemAdapter).items = purposes
                                // The reused nested adapter rebinds all its rows, as the new group
                                // may hold another number of purposes.
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            visibility = View.GONE
                            binding.descriptionLearnMore.visibility = View.VISIBLE
                            list.visibility = View.GONE
                        }
                    }

                    // Toggle
                    binding.mainSwitch.apply {
                        visibility = View.VISIBLE
                        // Same clearing order as the purpose switch, so that restoring the checked
                        // state of a recycled group row does not run GroupCheckListener for its
                        // previous group.
                        setOnCheckedChangeListener(null)
                        // A group's selected may be null, which shows as unchecked.
                        // GroupCheckListener also treats null as off and turns the whole group on.
                        isChecked = item.selected ?: false
                        setOnCheckedChangeListener(GroupCheckListener(viewModel, item))
                    }

                    // Tag view & bind
                    itemView.setOnClickListener { item.expanded = !item.expanded }
                    // The visibilities above are read from expanded during binding, so the flip
                    // made by the row click shows once this position is bound again.
                    ViewTracker.track(itemView, "PurposeGroup")
                    bind(item)
                }
            }
            5 -> {
                // Type 5 reads title and description straight from SpecialPurposeItemData, not
                // through purposeData as type 3 does. Its learn-more text and the row itself have
                // separate listeners.
                val item = items[position] as SpecialPurposeItemData
                (holder as SpecialPurposeHolder).apply {
                    binding.title.text = item.title.trim().toString()
                    binding.description.text = item.description
                    binding.descriptionLearnMore.setOnClickListener(
                        SpecialPurposeInfoListener(viewModel, item)
                    )

                    // Hide switch and purposes list
                    binding.mainSwitch.visibility = View.GONE
                    binding.purposesList.visibility = View.GONE

                    holder.itemView.setOnClickListener(
                        SpecialPurposeItemClickListener(viewModel, item)
                    )

                    // Tag view & bind
                    ViewTracker.track(itemView, "SpecialPurpose")
                    bind(item)
                }
            }
            6 -> {
                // Features have their own holder and layout, so there is no switch or nested list
                // to hide here.
                val item = items[position] as FeatureItemData
                (holder as FeatureHolder).apply {
                    // Bind views
                    binding.title.text = item.feature.title
                    binding.description.text = item.feature.description
                    // The learn-more text and the whole row get different listeners, so the two
                    // taps can lead to different actions.
                    binding.descriptionLearnMore.setOnClickListener(FeatureClickListener(viewModel, item))

                    holder.itemView.setOnClickListener(FeatureItemClickListener(viewModel, item))

                    // Tag view & bind
                    ViewTracker.track(itemView, "Feature")
                    bind(item)
                }
            }
            // The footer reads nothing from items. Its card only calls viewModel.openPartners.
            7 -> {
                (holder as FooterHolder).apply {
                    // View partners
                    binding.card.setOnClickListener { viewModel.openPartners() }
                }
            }
            2 -> {
                // Labels have no listener; the row only shows the item's text.
                val item = items[position] as AdPrefsLabelData
                (holder as LabelHolder).apply {
                    binding.second.setText(item.text)
                }
            }
        }
    }

    /**
     * Holders for types 3, 4, 5 and 6 extend BaseHolder and hand it the chevron and
     * dropdownContent views of their own binding. The plain holders get all their content from
     * onBindViewHolder.
     */
    internal class PurposeGroupHolder(val binding: ConsentPurposeGroupItemBinding) :
        BaseHolder<PurposeGroupItemData, PurposesViewModel>(binding.root) {

        override fun getChevron(): ImageView {
            return binding.chevron
        }

        override fun getDropdownContent(): View {
            return binding.dropdownContent
        }
    }

    /**
     * Plain holder, because the label's text is set directly in onBindViewHolder.
     */
    internal class LabelHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)

    internal class SpecialPurposeHolder(val binding: ConsentPurposeGroupItemBinding) :
        BaseHolder<SpecialPurposeItemData, PurposesViewModel>(binding.root) {

        override fun getChevron(): ImageView {
            return binding.chevron
        }

        override fun getDropdownContent(): View {
            return binding.dropdownContent
        }
    }

    internal class PurposeHolder(val binding: ConsentPurposeGroupItemBinding) :
        BaseHolder<PurposeItemData, PurposesViewModel>(binding.root) {

        override fun getChevron(): ImageView {
            return binding.chevron
        }

        override fun getDropdownContent(): View {
            return binding.dropdownContent
        }
    }

    /**
     * binding.card is the partners CardView found in onCreateViewHolder.
     */
    internal class FooterHolder(val binding: CardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    internal class FeatureHolder(val binding: FeatureItemBinding) :
        BaseHolder<FeatureItemData, PurposesViewModel>(binding.root) {

        override fun getChevron(): ImageView {
            return binding.chevron
        }

        override fun getDropdownContent(): View {
            return binding.dropdownContent
        }
    }

    /**
     * Holds the description TextView whose text was fixed in onCreateViewHolder. onBindViewHolder
     * has no branch for type 0.
     */
    internal class DescriptionHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * binding.root and binding.card are the same CardView.
     */
    internal class SelectAllHolder(val binding: CardTextBinding) : RecyclerView.ViewHolder(binding.root)
}
