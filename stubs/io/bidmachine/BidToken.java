package io.bidmachine;

/** Stand-in for BidMachine's bid token (not served here): a value handed on. */
public class BidToken {
}
