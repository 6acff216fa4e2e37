package com.ironsource.mediationsdk.adunit.adapter;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.List;

/**
 * Stand-in for LevelPlay's (IronSource's) base of a custom network adapter, which LevelPlay loads
 * by name and starts (not served here): the calls it makes on the adapter.
 */
public abstract class BaseAdapter {

    public boolean adapterDebug;

    public abstract void init(AdData adData, Context context, NetworkInitializationListener listener);

    public abstract String getAdapterVersion();

    public abstract String getNetworkSDKVersion();

    public abstract void setConsent(boolean consent);

    public abstract void setMetaData(String key, List<String> values);

    public void setAdapterDebug(boolean enabled) {
        adapterDebug = enabled;
    }
}
