package config

/** The consent screens' part of the remote config; none of the screens in the build reads it yet. */
class RemoteConfig
