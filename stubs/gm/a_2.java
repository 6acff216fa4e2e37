package gm;

import java.util.ArrayList;

/**
 * Stand-in for Crashlytics' renamed analytics deferred proxy (Firebase is not served here): the
 * event logger a, the breadcrumb source b and the breadcrumb handlers c queued until one is there.
 */
public class a_2 {
    public volatile Object a;
    public volatile Object b;
    public final ArrayList<jm.a_2> c = new ArrayList<>();
}
