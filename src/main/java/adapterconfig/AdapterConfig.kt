package adapterconfig

import time.TimeProvider

/** A post-bid adapter's settings: its clock. */
class AdapterConfig(val clock: TimeProvider)
