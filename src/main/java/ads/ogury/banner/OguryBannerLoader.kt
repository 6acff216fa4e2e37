package ads.ogury.banner

import dalvavel.BannerDalvaVelLoader
import dalvavel.DalvaVelDeps

import time.TimeProvider

/**
 * Ogury's post-bid banner loader, the kind of loader that BannerCancelHandler's other branch serves.
 * The ads config has no Ogury post-bid, so no such loader is made.
 */
internal abstract class OguryBannerLoader(deps: DalvaVelDeps<Any>, calendar: TimeProvider) :
    BannerDalvaVelLoader<String, Any>(deps, calendar)
