package template

/** The layout template of a native ad shown as a banner (BannerNativeDalvaVelConfig's `template`). */
interface BannerTemplate
