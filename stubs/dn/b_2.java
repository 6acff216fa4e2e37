package dn;

/** Stand-in for Firebase's renamed Provider (not served here). */
public interface b_2<T> {
    T get();
}
