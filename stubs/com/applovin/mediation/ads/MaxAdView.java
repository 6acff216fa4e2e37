package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Stand-in for AppLovin MAX's banner view, which is not served here. It keeps what the program
 * hands it (ad unit, extra parameters, listeners) and logs the load; loadAd answers on the main
 * thread, as the SDK does. A filled banner is a placeholder: a solid block, as high as the view is
 * let be and 320 dp wide; once shown, it tells the listener of its impression (and the revenue
 * listener what it paid), and its creative renders 100 ms later: the name of the network that
 * served it, in the block. A tap on it is a click.
 * Settings (system properties): applovin.max.nofill, the ad units that have no fill
 * (comma-separated); applovin.max.network, the network that serves ("applovin" unless set);
 * applovin.max.revenue.UNIT, else applovin.max.revenue, what an impression of the unit pays (USD,
 * 0.001 unless set). A price floor (extra parameter jC7Fp, a CPM) above the unit's CPM is a no fill.
 */
public class MaxAdView extends FrameLayout {

    private static final Logger logger = Logger.getLogger("com.applovin.sdk");

    public final String adUnitId;

    public final Map<String, String> extraParameters = new TreeMap<>();

    public boolean autoRefresh = true;

    public boolean destroyed;

    private MaxAdViewAdListener listener;

    private MaxAdRevenueListener revenueListener;

    private MaxAd ad;

    private boolean displayed;

    private TextView block;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void loadAd() {
        String network = System.getProperty("applovin.max.network", "applovin");
        double revenue = Double.parseDouble(System.getProperty("applovin.max.revenue." + adUnitId,
            System.getProperty("applovin.max.revenue", "0.001")));
        String floor = extraParameters.get("jC7Fp");
        boolean noFill = Arrays.asList(System.getProperty("applovin.max.nofill", "").split(",")).contains(adUnitId)
            || (floor != null && Double.parseDouble(floor) > revenue * 1000);
        logger.info("AppLovin MAX: load " + adUnitId + " " + extraParameters + (noFill ? ": no fill" : ": " + network + " pays " + revenue));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (noFill) {
                listener.onAdLoadFailed(adUnitId, new Error());
                return;
            }
            ad = new Ad(network, revenue);
            block = new TextView(getContext());
            block.setGravity(Gravity.CENTER);
            block.setTextColor(Color.WHITE);
            block.setBackgroundColor(Color.rgb(30, 136, 229));
            block.setOnClickListener(view -> listener.onAdClicked(ad));
            float density = getResources().getDisplayMetrics().density;
            addView(block, new LayoutParams(Math.round(320 * density), LayoutParams.MATCH_PARENT));
            listener.onAdLoaded(ad);
        });
    }

    /** As high as it is let be, as a banner of the container's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    /** A filled banner's impression: once it is shown in a layout. */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && ad != null && !displayed && getParent() != null) {
            displayed = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onAdDisplayed(ad);
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                block.setText(ad.getNetworkName());
                block.requestLayout();
            }, 100);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    private final class Ad implements MaxAd {

        private final String network;

        private final double revenue;

        Ad(String network, double revenue) {
            this.network = network;
            this.revenue = revenue;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            return network;
        }

        @Override
        public double getRevenue() {
            return revenue;
        }

        @Override
        public String getCreativeId() {
            return network + "-banner";
        }
    }

    private static final class Error implements MaxError {

        @Override
        public int getCode() {
            return 204;
        }

        @Override
        public String getMessage() {
            return "No Fill";
        }
    }
}
