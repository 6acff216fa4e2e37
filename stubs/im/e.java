package im;

/** Stand-in for Crashlytics' renamed origin event logger (Firebase is not served here). */
public class e {
    public final bm.a_2 connector;

    public e(bm.a_2 connector) {
        this.connector = connector;
    }
}
