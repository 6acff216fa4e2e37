package providerdi

import com.lorrafen.ads.AdPlacement

import controllerdi.ControllerDi

import session.SessionTracker

/** What the post-bid networks' loaders take: the controller's part, and the session tracker that their ads take. */
class ProviderDi(val controllerDi: ControllerDi, val sessionTracker: SessionTracker)

/** A post-bid loader's: its placement, and what the loaders take. */
class PlacementDi(val placement: AdPlacement, val providerDi: ProviderDi)
