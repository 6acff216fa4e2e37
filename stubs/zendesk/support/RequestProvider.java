package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stand-in for Zendesk Support's request provider (not served here): only the device's request
 * updates, the unread updates named by the setting zendesk.request.updates ("ID:COUNT,...";
 * unset, none). A setting it cannot read is the callback's error.
 */
public final class RequestProvider {

    public static final String UPDATES_PROPERTY = "zendesk.request.updates";

    public void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
        Map<String, Integer> updates = new LinkedHashMap<>();
        String setting = System.getProperty(UPDATES_PROPERTY, "");
        try {
            for (String entry : setting.split(",")) {
                if (!entry.isEmpty()) {
                    String[] idAndCount = entry.split(":");
                    updates.put(idAndCount[0], Integer.parseInt(idAndCount[1]));
                }
            }
        } catch (RuntimeException e) {
            Logger.getLogger("zendesk").info("Zendesk Support: updates for device failed: " + e);
            callback.onError(() -> "Can't read " + UPDATES_PROPERTY + " \"" + setting + "\": " + e);
            return;
        }
        Logger.getLogger("zendesk").info("Zendesk Support: updates for device " + updates);
        callback.onSuccess(new RequestUpdates(updates));
    }
}
