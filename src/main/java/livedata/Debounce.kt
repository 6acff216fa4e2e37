package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The values of this LiveData, only the last of those set while the main thread was busy ([scope]'s). */
fun <T> LiveData<T>.debounce(scope: CoroutineScope): LiveData<T> {
    val result = MediatorLiveData<T>()
    var job: Job? = null
    result.addSource(this) { value ->
        job?.cancel()
        job = scope.launch(Dispatchers.Main) { result.value = value }
    }
    return result
}
