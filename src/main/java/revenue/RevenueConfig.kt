package revenue

/** The revenue settings that a post-bid network's provider is given: the config has none, so it holds nothing yet. */
class RevenueConfig
