package provider

/** An ad provider's settings, as its dependencies keep them. */
interface ProviderSettings
