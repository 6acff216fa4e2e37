package handlers

import pipeline.Pipeline

/** Told of each stage of a pipeline (DelegatingCallback implements it); nothing hands one a stage. */
fun interface StageHandler {
    fun onStage(stage: Pipeline.Stage)
}
