package com.amazon.aps.ads.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lorrafen.sudoku.match.R;

/**
 * Stand-in for the Amazon APS SDK's interstitial activity, which is not served here; ad services
 * are not rebuilt. Only the member the program calls (app.ads.dispatch.ActionRunnable's kind 0):
 * it shows only its close indicator, which it always finds; c tells whether the indicator is
 * hidden, as the SDK set it through closeHidden.
 */
public class ApsInterstitialActivity extends Activity {

    public boolean closeHidden;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        View indicator = new View(this);
        indicator.setId(R.id.mraid_close_indicator);
        setContentView(indicator);
    }

    @Override
    @androidx.annotation.NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public boolean c() {
        return closeHidden;
    }
}
