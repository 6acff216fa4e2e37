package jm;

/** Stand-in for Crashlytics' renamed breadcrumb handler (Firebase is not served here). */
public interface a_2 {
}
