package dalvavel

import banner.BannerContainerImpl

/** What a post-bid banner loader works with: its network's [adapter] and the container its banners go in. */
internal class DalvaVelDeps<A>(val adapter: A, val container: BannerContainerImpl)
