package banner

/** What provides a load cycle's banners: the banner manager. */
interface BannerProvider
