/*
 * Supplies one deferred value per kind: a Gson set up for the settings and crash-data types, the
 * current state value of a StabilityMonitor, or a device description string that falls back to a
 * default.
 */
package app.config;

import ads.analytics.stability.StabilityMonitor;

import app.device2.AdDeviceInfo;

import com.lorrafen.ads.settings.adapters.AdControllerLoadStateAdapter;
import com.lorrafen.ads.settings.adapters.CrashMemoryDataAdapter;
import com.google.gson.GsonBuilder;

import crashdata.CrashMemoryData;

import device.DeviceInfoReader;

import kotlin.jvm.functions.Function0;

import loadstate.AdControllerLoadState;

import settingsdata.SettingsRecord;
import settingsdata.SettingsRecordVariant;

public final class ConfigSupplier implements Function0<Object> {
    public final int kind;
    public final Object source;

    public ConfigSupplier(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // SettingsRecord and SettingsRecordVariant share the holder's single adapter,
                // while the crash and load-state adapters are created new on each call. Every
                // invoke therefore builds a fresh Gson.
                return new GsonBuilder().registerTypeAdapter(SettingsRecord.class, ((SettingsHolder) this.source).sharedAdapter).registerTypeAdapter(SettingsRecordVariant.class, ((SettingsHolder) this.source).sharedAdapter).registerTypeAdapter(CrashMemoryData.class, new CrashMemoryDataAdapter()).registerTypeAdapter(AdControllerLoadState.class, new AdControllerLoadStateAdapter()).create();
            case 1:
                return ((StabilityMonitor) this.source).state.value;
            default:
                String reading = DeviceInfoReader.read(((AdDeviceInfo) this.source).context);
                // A null reading becomes the literal "unknown", so this branch never returns null.
                return reading == null ? "unknown" : reading;
        }
    }
}
