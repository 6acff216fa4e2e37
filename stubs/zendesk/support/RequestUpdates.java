package zendesk.support;

import java.util.Map;

/** Stand-in for Zendesk Support's request updates (not served here): unread updates by request id. */
public final class RequestUpdates {

    private final Map<String, Integer> requestUpdates;

    public RequestUpdates(Map<String, Integer> requestUpdates) {
        this.requestUpdates = requestUpdates;
    }

    public Map<String, Integer> getRequestUpdates() {
        return requestUpdates;
    }
}
