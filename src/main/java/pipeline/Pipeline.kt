package pipeline

/** A pipeline of stages, as DelegatingCallback names it; nothing builds one yet. */
interface Pipeline {

    /** One stage of it, handed on by DelegatingCallback's onStage. */
    interface Stage
}
