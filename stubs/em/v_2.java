package em;

/** Stand-in for Firebase components' qualified type (renamed em.v_2; not served here): the program only hands it on. */
public final class v_2<T> {
}
