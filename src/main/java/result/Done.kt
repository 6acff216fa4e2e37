package result

/** What a block run only for its effect gives back (the adapters' blocks for runner.BlockRunner). */
object Done
