package zendesk.support;

/** Stand-in for Zendesk Support's providers (not served here): only the request provider. */
public final class ProviderStore {

    private final RequestProvider requests = new RequestProvider();

    public RequestProvider requestProvider() {
        return requests;
    }
}
