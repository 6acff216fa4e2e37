package zendesk.commonui;

import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for Zendesk's photo picker observer (not served here). Only the member the program
 * calls (consent.callbacks.CallbackAdapter's onActivityResult): a logs the picked items.
 */
public class PhotoPickerLifecycleObserver {
    public static void a(PhotoPickerLifecycleObserver observer, List<?> picked) {
        Logger.getLogger("zendesk").info("Zendesk photo picker " + observer + " got " + picked);
    }
}
