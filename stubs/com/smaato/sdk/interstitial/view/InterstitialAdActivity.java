package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.view.View;

/** Stand-in for Smaato's interstitial activity (not served here): only its close button is read. */
public class InterstitialAdActivity extends Activity {
    public View closeButton;
}
