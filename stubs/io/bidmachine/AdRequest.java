package io.bidmachine;

import java.util.logging.Logger;

/**
 * Stand-in for BidMachine's ad request (BidMachine's SDK is not served here): the price floors it
 * was built with; it logs what the program tells it of the auction after the mediator.
 */
public abstract class AdRequest<SelfType, Params, Result> {

    static final Logger logger = Logger.getLogger("io.bidmachine");

    private final PriceFloorParams priceFloorParams;

    protected AdRequest(PriceFloorParams priceFloorParams) {
        this.priceFloorParams = priceFloorParams == null ? new PriceFloorParams() : priceFloorParams;
    }

    /** The highest floor that the request was given; 0 without one. */
    public double getPriceFloor() {
        return priceFloorParams.highest();
    }

    /** The error's message (consent.sync.SyncCallbackAdapter's get, kind 3). */
    public static Object provideError(io.bidmachine.utils.BMError error) {
        return error == null ? null : error.getMessage();
    }

    public void notifyMediationWin() {
        logger.info("BidMachine: mediation win at floor " + getPriceFloor());
    }

    public void notifyMediationLoss() {
        logger.info("BidMachine: mediation loss at floor " + getPriceFloor());
    }
}
