package app.rewarded

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Maps incoming state codes onto callback states 0 to 5, which AdCallbackHandler(0) logs. Starts
 * at 0 (IDLE).
 */
class VisibilityController {
    @JvmField
    val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    @JvmField
    var visibility: Int = 8
    @JvmField
    var pendingVisibility: Int = 8
    init {
        // AdCallbackHandler(0) logs each state once its file is in the build (it waits for the consent
        // screens' ui.binding.WebViewBinding): stateSubject.subscribe(AdCallbackHandler(0)::invoke)
    }

    fun onStateChanged(state: Int) {
        when (state) {
            0 -> {
                // Skips a repeated CACHED so subscribers see it once.
                if (stateSubject.value != 1) {
                    stateSubject.onNext(1)
                }
            }
            3 -> {
                stateSubject.onNext(2)
            }
            4,
            7 -> {
                stateSubject.onNext(5)
            }
            5 -> {
                stateSubject.onNext(3)
            }
            6 -> {
                stateSubject.onNext(4)
            }
            8 -> {
                // Goes back to IDLE only when neither visibility is 0. Otherwise it reports
                // CACHED.
                if (visibility != 0
                    && pendingVisibility != 0
                ) {
                    stateSubject.onNext(0)
                } else {
                    stateSubject.onNext(1)
                }
            }
        }
    }

    fun setVisibility(visibility: Int) {
        this.visibility = visibility
        // The visibility value itself is used as a state code. It is ignored while
        // pendingVisibility is anything but 0 or 8.
        if (pendingVisibility == 0
            || pendingVisibility == 8
        ) {
            onStateChanged(visibility)
        }
    }
}
