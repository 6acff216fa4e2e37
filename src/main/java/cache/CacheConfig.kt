package cache

/** The load cycle's post-bid cache settings: the config has none, so it holds nothing yet. */
class CacheConfig
