/*
 * Only price floors are built in; AdRequest treats null floors as none.
 */
package io.bidmachine.interstitial;

import io.bidmachine.AdRequest;
import io.bidmachine.PriceFloorParams;

/** Stand-in for BidMachine's interstitial request: its price floors. */
public final class InterstitialRequest extends AdRequest<InterstitialRequest, Object, Object> {

    private InterstitialRequest(PriceFloorParams priceFloorParams) {
        super(priceFloorParams);
    }

    public static final class Builder {

        private PriceFloorParams priceFloorParams;

        public Builder setPriceFloorParams(PriceFloorParams priceFloorParams) {
            this.priceFloorParams = priceFloorParams;
            return this;
        }

        public InterstitialRequest build() {
            return new InterstitialRequest(priceFloorParams);
        }
    }
}
