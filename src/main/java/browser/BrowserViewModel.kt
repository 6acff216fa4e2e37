/*
 * Holds the browser's URL, title and screen state for BrowserFragment. The state starts as Loading
 * and is exposed both as the writable state and as the read-only stateData. Retry requests travel
 * as separate events, and showError maps an ErrorType to a message string before setting the Error
 * state.
 */
package browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import navigation.Navigator
import resource.ResourceProvider

class BrowserViewModel constructor(
    val url: String,
    val title: String,
    navigator: Navigator,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<Any>(navigator) {

    val state = MutableLiveData<BrowserState>(BrowserState.Loading)
    val stateData: LiveData<BrowserState> = state

    private val _retryEvent = MutableLiveData<Unit>()
    val retryEvents: LiveData<Unit> = _retryEvent

    override fun retry() {
        // With postValue, retry can be called from any thread; observers still receive the event
        // on the main thread.
        _retryEvent.postValue(Unit)
    }

    fun showError(error: ErrorType) {
        // String resource ids of the error messages
        val message = when (error) {
            ErrorType.CONNECTION_ERROR -> 2131951799
            else -> 2131951813
        }
        val errorMessage = resourceProvider.getString(message)
        state.value = BrowserState.Error(error, errorMessage)
    }

    fun goBack() {
        super.retry()
    }

    /** Closes the browser (the back button with no page left to go back to). */
    fun close() = goBack()

}
