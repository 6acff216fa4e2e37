package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Stand-in for Fyber's ad spot, which is not served here: it keeps the request it is handed, logs
 * it and answers on the main thread, as the SDK does: filled, unless the setting (system property)
 * fyber.nofill names the spot (comma-separated) or is "true".
 */
public class InneractiveAdSpot {

    private static final Logger logger = Logger.getLogger("com.fyber.inneractive.sdk");

    /** Told how a request ended. */
    public interface RequestListener {

        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    public InneractiveAdRequest request;

    public boolean destroyed;

    private InneractiveAdViewUnitController unitController;

    private RequestListener listener;

    public void addUnitController(InneractiveAdViewUnitController controller) {
        unitController = controller;
        controller.spot = this;
    }

    public InneractiveAdViewUnitController getSelectedUnitController() {
        return unitController;
    }

    public void setRequestListener(RequestListener listener) {
        this.listener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        this.request = request;
        String noFill = System.getProperty("fyber.nofill", "");
        boolean filled = !noFill.equals("true") && !Arrays.asList(noFill.split(",")).contains(request.spotId);
        logger.info("Fyber: request spot " + request.spotId + (filled ? "" : ": no fill"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (filled) {
                listener.onInneractiveSuccessfulAdRequest(this);
            } else {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
