package io.bidmachine.utils.lazy;

/** Stand-in for BidMachine's LazyValue: a value made when first asked for. */
public interface LazyValue<T> {
    T get();
}
