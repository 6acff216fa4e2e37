package hm;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for Crashlytics' renamed logger (Firebase is not served here): logs to java.util.logging. */
public class f {
    public static final f a = new f();

    private final Logger logger = Logger.getLogger("FirebaseCrashlytics");

    public void b(String message) {
        logger.fine(message);
    }

    public void d(String message, Throwable error) {
        logger.log(Level.WARNING, message, error);
    }
}
