package ot

/** What a created Single does when subscribed: it hands its value or error to the emitter. */
interface q_2<T : Any> {
    fun b(emitter: cu.c_2.a_2<T>)
}
