package core

/** The schedulers that the ads' services hand on. */
interface Schedulers
