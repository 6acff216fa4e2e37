package io.bidmachine;

/** Stand-in for BidMachine's Executable: a step that takes a value. */
public interface Executable<T> {
    void execute(T value);
}
