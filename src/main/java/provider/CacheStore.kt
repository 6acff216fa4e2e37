package provider

/** An ad network's cache, as the networks' dependencies hand it on. Nothing in the program provides one yet. */
interface CacheStore
