package consent.applies

import io.reactivex.Completable

/**
 * The applies source as CallbackInvoker's and ActionCallback's consent kinds call it: a state
 * stream and a repository to refresh or retry. The program's own is session.AppliesProvider,
 * which the consent server's answer updates; nothing hands this one to those kinds.
 */
interface AppliesProvider {
    val state: State
    val repository: Repository

    interface State {
        fun d(state: AppliesState)
    }

    interface Repository {
        fun refresh(): Completable
        fun retry()
    }
}
