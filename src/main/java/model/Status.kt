package model

/** The cache's status, the value of app.cache.status.CacheStatusSource's state. */
interface Status
