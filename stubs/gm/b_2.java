package gm;

/**
 * Stand-in for Crashlytics' renamed analytics connector listener (Firebase is not served here):
 * the event logger a and the breadcrumb receiver b it hands events on to.
 */
public class b_2 {
    public Object a;
    public Object b;
}
