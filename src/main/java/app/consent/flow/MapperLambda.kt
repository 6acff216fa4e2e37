package app.consent.flow

import app.rate.RateManager

import ratedialog.RateDialogPresenter

/**
 * One-argument functions, one [kind] each. Kind 3 names a rate dialog event for the game.
 */
class MapperLambda(private val kind: Int) : (Any) -> Any {

    override fun invoke(value: Any): Any = when (kind) {
        3 -> when (value) {
            RateManager.DIALOG_SHOW -> "shown"
            RateDialogPresenter.DIALOG_POSITIVE -> "positive"
            RateDialogPresenter.DIALOG_NEGATIVE -> "negative"
            RateDialogPresenter.DIALOG_DISMISS -> "dismissed"
            else -> "UNKNOWN"
        }
        else -> error("No function of kind $kind in the build")
    }
}
