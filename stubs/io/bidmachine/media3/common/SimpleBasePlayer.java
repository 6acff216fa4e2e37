package io.bidmachine.media3.common;

/** Stand-in for BidMachine's shaded media3 SimpleBasePlayer: its state and the listener call the program hands on. */
public abstract class SimpleBasePlayer implements Player {

    /** A player state. */
    public static final class State {
    }

    /** Hands [state] to [listener]; the stand-in keeps the last pair. */
    public static Object[] last;

    public static void l(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void K(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void B(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void i(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void P(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void notifyListener(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void y(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void k(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void E(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    public static void R(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }

    /** Hands [metadata] to [listener] (DelegatingCallback's invoke); kept as the last pair. */
    public static void n(MediaMetadata metadata, Player.Listener listener) {
        last = new Object[] {metadata, listener};
    }
}
