package io.bidmachine.media3.common.util;

/** Stand-in for BidMachine's shaded media3 ListenerSet: only its event type is used. */
public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, io.bidmachine.media3.common.FlagSet flags);
    }
}
