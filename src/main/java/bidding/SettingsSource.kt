package bidding

/** Where an ad network's settings come from, as the networks' dependencies hand it on. Nothing in the program provides one yet. */
interface SettingsSource
