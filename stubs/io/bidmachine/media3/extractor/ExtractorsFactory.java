package io.bidmachine.media3.extractor;

/** Stand-in for BidMachine's shaded media3 ExtractorsFactory: only its type is used. */
public interface ExtractorsFactory {
}
