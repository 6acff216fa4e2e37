package consentsource

/** The consent sources of the privacy settings screen, each once. */
class ConsentSourceSet(val sources: Set<ConsentSource>)
