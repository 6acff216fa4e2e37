package u5

/** An ad provider's settings, as its dependencies keep them. */
interface ProviderSettings
