package mediation

import banner.Banner

/** A post-bid network's request and its load's result, as the Fyber adapter names them. */
typealias AdUnit = dalvavel.BannerDalvaVelRequest

internal typealias LoadResult = loader.LoadResult<Banner>
