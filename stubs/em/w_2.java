package em;

/** Stand-in for Firebase components' container (renamed em.w_2; not served here): the program only hands it on. */
public interface w_2 {
}
