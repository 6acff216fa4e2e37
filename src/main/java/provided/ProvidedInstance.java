package provided;

/**
 * The value that androidx.room.s_2's last kind supplies, a fresh one on each call. Nothing else in
 * the program names it, so it holds nothing.
 */
public final class ProvidedInstance {
}
