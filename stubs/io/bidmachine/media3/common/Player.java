package io.bidmachine.media3.common;

/** Stand-in for BidMachine's shaded media3 Player: only its listener type is used. */
public interface Player {
    interface Listener {
    }
}
