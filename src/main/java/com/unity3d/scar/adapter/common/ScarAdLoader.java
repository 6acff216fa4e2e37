/*
 * Declares the three load operations an ad adapter offers, for banner, interstitial and rewarded
 * formats. Each takes an Android context, the placement metadata and a format-specific handler.
 * The banner call also takes the host banner view and a width and height.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import scarmodel.PlacementMetadata;

public interface ScarAdLoader {
    public void loadBannerAd(Context context, BannerView bannerView, PlacementMetadata metadata, int width, int height, ScarBannerAdHandler handler);

    public void loadInterstitialAd(Context context, PlacementMetadata metadata, ScarInterstitialAdHandler handler);

    public void loadRewardedAd(Context context, PlacementMetadata metadata, ScarRewardedAdHandler handler);
}
