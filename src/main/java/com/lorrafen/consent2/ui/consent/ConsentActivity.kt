/*
 * Hosts the consent flow. onCreate gets the ConsentManager, or relaunches the app and ends the
 * process when that fails, then installs the fragment factory and theme and starts
 * ConsentViewModel. The view model's state LiveData drives the visuals through applyContentState:
 * Loading shows the icon, ShowConsent swaps the icon for the background and content, and Hidden or
 * Idle finishes the activity after a short hide. The navigator is attached to consent.stateHolder
 * only from onResumeFragments until onPause. A process id saved with the instance state decides
 * whether a recreated activity may navigate again.
 */
package com.lorrafen.consent2.ui.consent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import animation.AnimationListenerAdapter
import animation.AnimationsHelper
import com.lorrafen.sudoku.match.R
import consent2.ConsentManager
import consentui.ConsentFragmentFactory
import consentflow.ConsentMode
import ui.binding.ConstraintImageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import synclog.SyncLoggerHolder
import navigation.ActivityNavigator
import navigation.Navigator
import statusbar.applyStatusBarColor
import identification.SyncApi
import utils.getActivityManager
import utils.resolveBoolean
import java.util.logging.Level
import kotlin.system.exitProcess

internal open class ConsentActivity : AppCompatActivity() {

    /**
     * Inflated on first access; NONE locking is enough because it is only touched from lifecycle
     * callbacks and lifecycleScope code, which run on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ConstraintImageBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so it survives configuration changes; the factory is given the
     * activity itself.
     */
    val viewModel: ConsentViewModel by viewModels {
        ConsentViewModelFactory(this)
    }

    /**
     * Assigned at the top of onCreate; onPause and onResumeFragments read its stateHolder, so they
     * depend on onCreate having set it.
     */
    lateinit var consent: ConsentManager
    private val navigator: Navigator by lazy {
        ActivityNavigator(this)
    }
    /**
     * Created in onCreate before state is observed; every show and hide of the icon, image and
     * content goes through it.
     */
    private lateinit var animationsHelper: AnimationsHelper

    @SuppressLint("SourceLockedOrientationActivity")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // If getInstance throws IllegalArgumentException, nothing below runs: the app is restarted
        // in a fresh task and this process ends.
        try {
            consent = ConsentManager.getInstance()
        } catch (e: IllegalArgumentException) {
            // consent is not available in this process: relaunch the app from scratch
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                // NEW_TASK with CLEAR_TASK removes the activities of the existing task before the
                // launch activity starts.
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(launchIntent)
            }
            Process.killProcess(Process.myPid())
            // exitProcess returns Nothing, which lets the compiler treat consent as assigned after
            // the try block.
            exitProcess(0)
        }

        animationsHelper = AnimationsHelper(this)
        // Set before super.onCreate, because fragments restored from savedInstanceState are
        // created during that call through the activity's fragment factory.
        supportFragmentManager.fragmentFactory = ConsentFragmentFactory(
            applicationContext,
            getActivityManager(),
            consent,
            SyncApi.getInstance(),
            viewModel.remoteConfig
        )
        // A theme that defines eb_consent_theme as a style reference supplies its own style; a
        // resourceId of 0 falls back to R.style.eb_consent_theme. This runs before super.onCreate
        // and setContentView so the inflated views use it.
        val value = TypedValue()
        theme.resolveAttribute(R.attr.eb_consent_theme, value, true)
        val resourceId = value.resourceId
        setTheme(if (resourceId <= 0) R.style.eb_consent_theme else resourceId)

        // This callback consumes every back press, so back never finishes the activity directly;
        // only a state change from the view model does.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }

        // navigation is allowed on a fresh start or when the process was recreated
        val pid = savedInstanceState?.getInt(KEY_PID, -1)
        val myProcessId = Process.myPid()

        super.onCreate(savedInstanceState)

        // Registered during onCreate, while the Activity Result API still accepts registration,
        // and before start, which may launch the update flow with this launcher.
        viewModel.resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            com.adjust.sdk.SwitchedCallback(viewModel, 0)
        )

        viewModel.start(mayNavigate = pid != myProcessId)

        setContentView(binding.root)

        // Observes the deduplicated state, so posting the same state twice calls applyContentState
        // once.
        viewModel.state.observe(this, ::applyContentState)
    }

    override fun onPause() {
        // Detaches the navigator while the activity is not resumed; onResumeFragments attaches it
        // again.
        consent.stateHolder.target = null
        super.onPause()
    }

    /**
     * Runs once fragments are resumed, so fragment transactions from replayed commands are
     * allowed. The loop returns as soon as pendingCommands is empty; the log below is reached only
     * when poll yields null although isEmpty was false.
     */
    final override fun onResumeFragments() {
        super.onResumeFragments()
        val stateHolder = consent.stateHolder
        stateHolder.target = navigator //set actual navigator
        // replay the commands buffered while no navigator was attached
        while (true) {
            val commands = stateHolder.pendingCommands
            if (commands.isEmpty()) {
                return
            }
            val command = commands.poll() ?: break
            stateHolder.execute(command)
        }
        val appLogger = SyncLoggerHolder.appLogger
        val level = Level.CONFIG
        if (appLogger.isEnabled) {
            appLogger.logger.log(level, "[ProxyBufferedNavigator] navigation command can't be null")
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate compares this id with the new process id to tell a same-process recreation from
        // a restore after process death.
        outState.putInt(KEY_PID, Process.myPid())
    }

    private fun applyContentState(state: ConsentState?) {
        // Hidden and Idle end the flow, Loading shows the icon, any ShowConsent reveals the
        // consent content, and null is ignored.
        when (state) {
            ConsentState.Hidden,
            ConsentState.Idle -> onConsentFlowFinished()
            ConsentState.Loading -> setContentVisible(true)
            is ConsentState.ShowConsent -> setContentVisible(false)
            null -> Unit
        }
    }

    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            // The status bar colour follows the eb_consent_darkTheme attribute while the icon is
            // shown.
            applyStatusBarColor(resolveBoolean(R.attr.eb_consent_darkTheme))
            animationsHelper.show(binding.icon)
        } else {
            // A visible icon is animated out first, with a callback when it ends; otherwise any
            // running icon animation is cleared and the background is shown at once.
            if (binding.icon.isVisible) {
                animationsHelper.hide(binding.icon) {
                    androidx.room.e(this, 3)()
                }
            } else {
                binding.icon.clearAnimation()
                showBackground()
            }
        }
    }

    /**
     * In non-fullscreen builds the background image comes from eb_consent_background, falling back
     * to R.color.eb_consent_background when the attribute yields no resource.
     */
    fun showBackground() {
        val fullscreen = resources.getBoolean(R.bool.eb_consent_fullscreen)
        if (!fullscreen) {
            val image = binding.image
            val value = TypedValue()
            theme.resolveAttribute(R.attr.eb_consent_background, value, true)
            val resourceId = value.resourceId
            image.setImageResource(if (resourceId <= 0) R.color.eb_consent_background else resourceId)
            animationsHelper.show(binding.image)
        }
        val content = binding.content.scrollView
        // The content is animated in only while it is not yet VISIBLE, so a second call does not
        // restart it; the listener sets VISIBLE.
        if (content.visibility != View.VISIBLE) {
            val animationResId = if (animationsHelper.useSlideAnimation) {
                R.anim.eb_consent_slide_in_bottom
            } else {
                R.anim.eb_consent_fade_in
            }
            val animation = AnimationUtils.loadAnimation(animationsHelper.context, animationResId)
            animation.setAnimationListener(AnimationListenerAdapter {
                content.visibility = View.VISIBLE
            })
            content.startAnimation(animation)
        }

        applyStatusBarColor(null)
    }

    /**
     * Open so subclasses can replace the ending. The coroutine runs in lifecycleScope, so if the
     * activity is destroyed during the wait it is cancelled and finish is not called.
     */
    open fun onConsentFlowFinished() {
        val appLogger = SyncLoggerHolder.appLogger
        val level = Level.FINE
        if (appLogger.isEnabled) {
            appLogger.logger.log(level, "[ConsentActivity] Consent flow finished")
        }
        lifecycleScope.launch {
            hideContentAndWait()
            finish()
        }
    }

    /**
     * Starts the icon hide with no callback and waits 300 ms so the animation can play before
     * finish; the wait runs on Dispatchers.IO and control then returns to the caller's dispatcher.
     */
    private suspend fun hideContentAndWait() {
        animationsHelper.hide(binding.icon, null)
        withContext(Dispatchers.IO) {
            delay(300)
        }
    }

    object ConsentActivityStarter {

        /**
         * Passes the mode as an extra under KEY_MODE and starts the activity with no options
         * bundle.
         */
        fun start(activity: Activity, mode: ConsentMode) {
            val intent = Intent(activity, ConsentActivity::class.java)
                .putExtra(KEY_MODE, mode)

            ActivityCompat.startActivity(activity, intent, null)
        }
    }

    companion object {
        /** The request code of an activity started for no result (Android's -1). */
        const val NO_REQUEST = -1

        private const val KEY_MODE = "mode"

        /**
         * Key for the process id saved in onSaveInstanceState and read in onCreate.
         */
        private const val KEY_PID = "processPid"
    }
}
