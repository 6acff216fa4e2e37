package consentsource

/** One source of the consent state that the privacy settings screen reads (ActionDispatchCallback's kind 6). */
interface ConsentSource
