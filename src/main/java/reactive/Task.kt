package reactive

/** RxJava's Action (a task of no argument), as the program's Java lambdas implement it. */
interface Task : io.reactivex.functions.Action
