/*
 * Adapts a zzed to the zzlm interface by forwarding each call to the single held instance, so code
 * written against zzlm can drive a zzed. The adapter keeps no state beyond that delegate and
 * checks or changes no argument, so nulls and exceptions pass straight through in both directions.
 * Most overrides call the delegate method with the same name and parameter list, but the
 * no-argument getters are mapped onto differently named methods.
 */
package analytics.wrap;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzed;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzjt;
import com.google.android.gms.measurement.internal.zzlm;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzlm {

    /**
     * Assigned once in the constructor and never replaced; every override reads it.
     */
    public final zzed delegate;

    public MeasurementDelegate(zzed delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String name) {
        return delegate.zza(name);
    }

    @Override
    public final void zzb(String name) {
        delegate.zzb(name);
    }

    @Override
    public final void zzc(String name) {
        delegate.zzc(name);
    }

    /**
     * zzf forwards to the delegate's no-argument zza(), not to a zzf, because the names differ
     * between the two types.
     */
    @Override
    public final long zzf() {
        return delegate.zza();
    }

    /**
     * zzg through zzj each call the delegate method one letter earlier: zzg calls zzf, zzh calls
     * zzg, zzi calls zzh and zzj calls zzi.
     */
    @Nullable
    @Override
    public final String zzg() {
        return delegate.zzf();
    }

    @Nullable
    @Override
    public final String zzh() {
        return delegate.zzg();
    }

    @Nullable
    @Override
    public final String zzi() {
        return delegate.zzh();
    }

    @Nullable
    @Override
    public final String zzj() {
        return delegate.zzi();
    }

    /**
     * The int parameter selects this overload, which returns an Object; it is separate from
     * zza(String), which returns an int.
     */
    @Nullable
    @Override
    public final Object zza(int type) {
        return delegate.zza(type);
    }

    @Override
    public final void zzb(String name, String key, Bundle bundle) {
        delegate.zzb(name, key, bundle);
    }

    @Override
    public final List<Bundle> zza(@Nullable String name, @Nullable String key) {
        return delegate.zza(name, key);
    }

    @Override
    public final void zzb(zzjt listener) {
        delegate.zzb(listener);
    }

    @Override
    public final Map<String, Object> zza(@Nullable String name, @Nullable String key, boolean flag) {
        return delegate.zza(name, key, flag);
    }

    @Override
    public final void zza(String name, @Nullable String key, @Nullable Bundle bundle) {
        delegate.zza(name, key, bundle);
    }

    @Override
    public final void zza(String name, String key, Bundle bundle, long timestamp) {
        delegate.zza(name, key, bundle, timestamp);
    }

    @Override
    public final void zza(zzjt listener) {
        delegate.zza(listener);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public final void zza(zzjq interceptor) {
        delegate.zza(interceptor);
    }
}
