package zendesk.support;

/** Stand-in for Zendesk Support's entry point (not served here): only its providers. */
public enum Support {
    INSTANCE;

    private final ProviderStore providers = new ProviderStore();

    public ProviderStore provider() {
        return providers;
    }
}
