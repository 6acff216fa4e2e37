package flow

import java.util.concurrent.CancellationException

/** Ends a flow's collection from [owner] once no more items are needed (kotlinx's AbortFlowException). */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
