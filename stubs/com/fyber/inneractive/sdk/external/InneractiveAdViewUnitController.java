package com.fyber.inneractive.sdk.external;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Fyber's banner controller: bindView fills the view it is handed with a placeholder,
 * a solid block (320 dp wide, as high as the view's container) with the network's name, and tells the events listener of the
 * impression; a tap on the block is a click.
 */
public class InneractiveAdViewUnitController {

    InneractiveAdSpot spot;

    private InneractiveAdViewEventsListenerAdapter eventsListener;

    public InneractiveAdViewEventsListenerAdapter getEventsListener() {
        return eventsListener;
    }

    public void setEventsListener(InneractiveAdViewEventsListenerAdapter listener) {
        eventsListener = listener;
    }

    public void bindView(ViewGroup view) {
        TextView block = new TextView(view.getContext());
        block.setText("inneractive");
        block.setGravity(Gravity.CENTER);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.rgb(142, 36, 170));
        block.setOnClickListener(clicked -> eventsListener.onAdClicked(spot));
        float density = view.getResources().getDisplayMetrics().density;
        ViewGroup container = (ViewGroup) view.getParent();
        int height = container != null && container.getLayoutParams() != null ? container.getLayoutParams().height : Math.round(50 * density);
        view.addView(block, new FrameLayout.LayoutParams(Math.round(320 * density), height));
        new Handler(Looper.getMainLooper()).post(() -> eventsListener.onAdImpression(spot));
    }
}
