/*
 * Builds a BrowserViewModel from the URL, title, navigator and resource provider, none of which
 * the viewModels delegate can supply by itself.
 */
package browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import navigation.Navigator
import resource.ResourceProvider

class BrowserViewModelFactory(
    private val url: String,
    private val title: String,
    private val navigator: Navigator,
    private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, which still gets a
        // BrowserViewModel; any unrelated class throws.
        if (modelClass.isAssignableFrom(BrowserViewModel::class.java)) {
            return BrowserViewModel(
                url = url,
                title = title,
                navigator = navigator,
                resourceProvider = resourceProvider
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
