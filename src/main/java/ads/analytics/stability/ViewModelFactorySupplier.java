/*
 * Function0 whose invoke returns an object chosen by kind, computed from the source passed to the
 * constructor. Kind 0 builds a CrashMonitor from the AppStartup. Kinds 1 to 3 forward to static
 * helpers of the source's class. Any other kind asks a SettingsScreen for its view-model factory.
 */
package ads.analytics.stability;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import com.applovin.mediation.adapters.IronSourceMediationAdapterS;
import com.renlarix.sdk.mraid.MraidAdRenderer;

import app.device2.DeviceInfo;

import monitoring.CrashMonitor;

import providers.ContextProviders;

import settings.SettingsScreen;

public final class ViewModelFactorySupplier implements Function0<Object> {
    public final int kind;
    public final Object source;

    public ViewModelFactorySupplier(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppStartup appStartup = (AppStartup) this.source;
                // A new CrashMonitor is built on every call. It receives a LazySupplier of kind 0,
                // so it reads the stateHolder only when it invokes that supplier rather than at
                // construction.
                return new CrashMonitor(appStartup.stats, new LazySupplier(appStartup, 0), appStartup.config, appStartup.dataSource, appStartup.options);
            case 1:
                // Kinds 1 to 3 pass the source, cast to the named type, to a static method and
                // return that method's result unchanged.
                return IronSourceMediationAdapterS.superOnDestroy((IronSourceMediationAdapterS) this.source);
            case 2:
                return MraidAdRenderer.c((MraidAdRenderer) this.source);
            case 3:
                return ContextProviders.create(((DeviceInfo) this.source).context);
            default:
                SettingsScreen settingsScreen = (SettingsScreen) this.source;
                // The screen passes itself to its own factoryProducer. The cast fails if the
                // producer returns anything that is not a ViewModelProvider.Factory.
                return (ViewModelProvider.Factory) settingsScreen.factoryProducer.invoke(settingsScreen);
        }
    }
}
