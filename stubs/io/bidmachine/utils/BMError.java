package io.bidmachine.utils;

/** Stand-in for BidMachine's error: its message. */
public final class BMError {

    private final String message;

    public BMError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
