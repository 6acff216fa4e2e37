/*
 * Shows the partners screen of the ad preferences: vendor names in a list under a styled toolbar.
 * The view model, made by the given create function from its saved state, publishes the names as
 * live data. Each published list goes to the adapter, whose AsyncListDiffer works out the changes
 * off the main thread and then updates the rows. The view binding is built from the layout's root,
 * its list and its toolbar.
 */
package com.lorrafen.consent2.ui.adpreferences.partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.ActionSwitchCallback

import base.BaseFragment

import com.google.android.material.appbar.MaterialToolbar
import com.lorrafen.sudoku.match.R

import ui.binding.RecyclerToolbarBinding

import utils.FragmentViewBindingDelegate

import widgets.styleToolbar

/** The ad preferences' partners: the name of each vendor of the vendor list; back returns. */
class PartnersFragment(create: (SavedStateHandle) -> PartnersViewModel) : BaseFragment<PartnersViewModel>(R.layout.eb_consent_partners_fragment) {

    override val viewModel: PartnersViewModel by viewModels { factory(create) }

    /**
     * The delegate builds the binding from the fragment's root view, which must be a
     * ConstraintLayout holding views with the ids list and toolbar; requireViewById throws if
     * either is missing.
     */
    val binding by FragmentViewBindingDelegate(this, {
        RecyclerToolbarBinding(it as ConstraintLayout, it.requireViewById<RecyclerView>(R.id.list), it.requireViewById<MaterialToolbar>(R.id.toolbar))
    }, null)

    /** The names' adapter; ActionSwitchCallback's kind 3 hands each list to its differ. */
    val listAdapter = NamesAdapter()

    /** Whether the list has been drawn once ([PreDrawAction]). */
    var isContentShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.eb_consent_partners_title)
        styleToolbar(binding.toolbar)
        // The toolbar's navigation button calls the view model's retry.
        binding.toolbar.setNavigationOnClickListener { viewModel.retry() }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = listAdapter
        // The list is observed with the view's lifecycle, so updates stop when the view is
        // destroyed and the latest list arrives again when it is recreated.
        viewModel.partners.observe(viewLifecycleOwner) { names -> ActionSwitchCallback(this, 3)(names) }
    }

    /** Runs at the list's first draw: the content is shown from then on. */
    class PreDrawAction(private val root: View, private val fragment: PartnersFragment) : Runnable {
        override fun run() {
            fragment.isContentShown = true
        }
    }

    class NamesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The differ is created on first use; items are strings compared by equality, so a renamed
         * vendor counts as one row removed and another added.
         */
        val differ = lazy {
            AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
                override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        /**
         * Assumes each row's view is the TextView of the platform's simple_list_item_1 layout
         * inflated above.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = differ.value.currentList[position]
        }

        override fun getItemCount() = differ.value.currentList.size
    }
}
