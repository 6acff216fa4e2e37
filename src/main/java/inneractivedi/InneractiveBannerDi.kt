package inneractivedi

import adapterconfig.AdapterConfig

import ads.inneractive.InneractiveBannerConfig

import dalvavel.DalvaVelDeps

/** What Fyber's post-bid banner adapter is made with: its settings and container, and its adapter settings. */
internal class InneractiveBannerDi(val adapterDi: DalvaVelDeps<InneractiveBannerConfig>, val providerDi: Provider) {

    class Provider(val adapterConfig: AdapterConfig)
}
