package em;

/** Stand-in for Firebase components' factory (renamed em.d_2; not served here): b makes the component from the container. */
public interface d_2<T> {
    T b(w_2 container);
}
