package timing

/** The load cycle's timing settings: the config has none, so it holds nothing yet. */
class TimingConfig
