package ads.callbacks

import io.reactivex.subjects.BehaviorSubject

/** A subject's last value, under the short name MultiFunction reads. */
internal fun <T : Any> BehaviorSubject<T>.w(): T? = value
