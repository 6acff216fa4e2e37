package loader

/** A post-bid network's request, as the loaders name it. */
typealias AdRequest = dalvavel.BannerDalvaVelRequest
