package processors

import pipeline.Pipeline

/** What DelegatingCallback's onStage hands each stage to; nothing implements it. */
fun interface StageProcessor {
    fun process(stage: Pipeline.Stage)
}
