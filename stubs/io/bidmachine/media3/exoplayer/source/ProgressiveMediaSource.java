package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.ExtractorsFactory;

/**
 * Stand-in for BidMachine's shaded media3 ProgressiveMediaSource. Only the member the program calls
 * (consent.sync.SyncCallbackAdapter's factory): an extractor that keeps what it was made from.
 */
public final class ProgressiveMediaSource {

    public static final class Factory {

        public static ProgressiveMediaExtractor createExtractor(ExtractorsFactory factory, PlayerId playerId) {
            return new Extractor(factory, playerId);
        }
    }

    /** An extractor of factory's formats for playerId. */
    public static final class Extractor implements ProgressiveMediaExtractor {
        public final ExtractorsFactory factory;
        public final PlayerId playerId;

        Extractor(ExtractorsFactory factory, PlayerId playerId) {
            this.factory = factory;
            this.playerId = playerId;
        }
    }
}
