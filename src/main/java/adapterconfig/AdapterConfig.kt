package adapterconfig

import fk.TimeProvider

/** A post-bid adapter's settings: its clock. */
class AdapterConfig(val clock: TimeProvider)
