package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

/** Stand-in for an obfuscated media3 internal of BidMachine: r keeps the last pair handed on. */
public final class z_2 {
    public static Object[] last;

    public static void r(i0_2 info, Player.Listener listener) {
        last = new Object[] {info, listener};
    }

    public static void c(i0_2 info, Player.Listener listener) {
        last = new Object[] {info, listener};
    }

    public static void n(i0_2 info, Player.Listener listener) {
        last = new Object[] {info, listener};
    }

    /** Nested listener calls: f and g keep the last pair handed on. */
    public static final class c_2 {
        public static void f(io.bidmachine.media3.common.Metadata metadata, Player.Listener listener) {
            last = new Object[] {metadata, listener};
        }

        public static void g(java.util.List<?> items, Player.Listener listener) {
            last = new Object[] {items, listener};
        }

        public static void e(io.bidmachine.media3.common.VideoSize size, Player.Listener listener) {
            last = new Object[] {size, listener};
        }
    }

    /** consent.callbacks.CallbackAdapter's invoke with flags: B keeps the last call. */
    public static void B(z_2 player, Player.Listener listener, io.bidmachine.media3.common.FlagSet flags) {
        last = new Object[] {player, listener, flags};
    }
}
