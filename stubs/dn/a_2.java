package dn;

/** Stand-in for Firebase's renamed Deferred (not served here): only its handler type is used. */
public interface a_2<T> {
    interface a_3<T> {
        void a(b_2<T> provider);
    }
}
