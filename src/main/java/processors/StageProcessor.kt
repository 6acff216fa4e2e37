package processors

import pipeline.Pipeline

/** What DelegatingCallback's onStage hands each stage to; nothing implements it yet. */
fun interface StageProcessor {
    fun process(stage: Pipeline.Stage)
}
