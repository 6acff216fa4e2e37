package banner

/** Ticks while a banner is needed, running [onTick] each time (ActionDispatchCallback's last kind). Nothing creates one yet. */
class BannerNeededTicker(val onTick: () -> Unit)
