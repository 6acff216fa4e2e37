package consent2

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Whether a reset of the stored consent is under way (false until one starts). */
class ResetFlow {

    val running: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun observe(): Observable<Boolean> = running
}
