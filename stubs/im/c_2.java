package im;

import java.util.concurrent.TimeUnit;

/** Stand-in for Crashlytics' renamed blocking event logger (Firebase is not served here). */
public class c_2 {
    public final e logger;
    public final TimeUnit unit;

    public c_2(e logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
