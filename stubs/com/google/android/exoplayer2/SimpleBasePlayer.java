package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's SimpleBasePlayer (not served here). Only the member the program
 * calls (consent.callbacks.CallbackAdapter kind 3): f keeps the last state and listener.
 */
public abstract class SimpleBasePlayer {
    public static Object[] last;

    public static final class State {
    }

    public static void f(State state, Player.Listener listener) {
        last = new Object[] {state, listener};
    }
}
