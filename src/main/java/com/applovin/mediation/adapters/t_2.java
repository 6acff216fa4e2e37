/*
 * Invokable that, depending on a, runs one of five jobs on a captured target: parent teardown for
 * a MintegralMediationAdapterS, a renderer call, starting connectivity monitoring, building a
 * loader cache, or assembling a vendor list task. The connectivity branch seeds a state holder
 * with the current status before registering a network callback. The last branch chains a stream
 * pipeline and wraps it in a cached task.
 */
package com.applovin.mediation.adapters;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import com.renlarix.sdk.mraid.MraidAdRenderer;

import app.dalvavel.auction.ConcurrentDalvaVelLoader;
import app.dalvavel.auction.DalvaVelLoaderCacheImpl;

import callbacks.SwitchCallback;

import connectivity.ConnectivityInfo;
import connectivity.ConnectivityMonitor;
import connectivity.DefaultNetworkCallback;
import connectivity.RequestNetworkCallback;

import function.Invokable;

import mappers.IndexedMapper;
import mappers.MapperWrapper;

import network.NetworkStatus;

import app.errors.ErrorReporter;

import state.StateHolder;
import state.StateHolders;

import streams.CallableStream;
import streams.CallbackFunction;
import streams.ComposedStream;
import streams.TransformingStream;
import streams.ValueStream;

import tasks.CachedTask;
import tasks.StreamTask;

import threads.Workers;

import vendorlist.EmbeddedVendorListLoader;
import vendorlist.VendorListProviderImpl;

// Produces the value selected by {@code a} from the captured target.
public final class t_2 implements Invokable {
    
    public final int a;
    
    public final Object b;

    
    public t_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    
    @Override
    public final Object invoke() {
        switch(a) {
            case 0: return MintegralMediationAdapterS.superOnDestroy((MintegralMediationAdapterS)this.b);
            case 1: return MraidAdRenderer.i((MraidAdRenderer)this.b);
            case 2:
                ConnectivityMonitor ad = (ConnectivityMonitor)this.b;
                ConnectivityManager connectivityManager = ad.connectivityManager;
                // The holder is seeded with the status read now, so it has a value before the
                // first callback; both reads use the same connectivity manager.
                StateHolder future = StateHolders.create(new NetworkStatus(ConnectivityInfo.isConnected(ad.connectivityManager), ConnectivityInfo.getConnectionType(connectivityManager)));
                // API level 30 and above uses the default-network callback, while older levels
                // register a callback for a built request; only that older path is wrapped in
                // error reporting.
                if(Build.VERSION.SDK_INT >= 30) {
                connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback(ad));
                } else {RequestNetworkCallback callback = new RequestNetworkCallback(ad);
                try {NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(12);
                NetworkRequest request = builder.build();
                connectivityManager.registerNetworkCallback(request, callback);
                } catch (Throwable e) {Exception ex = new Exception("AAM-3987");
                ex.initCause(e);
                ErrorReporter.report(ex);
                throw e;}
                }
                return future;
            case 3: return new DalvaVelLoaderCacheImpl<>(((ConcurrentDalvaVelLoader)this.b).attemptTracker);
            default:
                VendorListProviderImpl provider = (VendorListProviderImpl)this.b;
                EmbeddedVendorListLoader loader = new EmbeddedVendorListLoader(provider);
                CallableStream source = new CallableStream<>(loader);
                SwitchCallback switchCallback = new SwitchCallback(provider, 7);
                CallbackFunction transform = new CallbackFunction(switchCallback, 15);
                // runOn applies to the transforming stream, so the mapper added next is composed
                // on top of the scheduled stream.
                ValueStream scheduled = new TransformingStream<>(source, transform).runOn(Workers.BACKGROUND);
                IndexedMapper indexedMapper = new IndexedMapper(1);
                MapperWrapper mapperWrapper = new MapperWrapper(indexedMapper, 2);
                ComposedStream composed = new ComposedStream<>(scheduled, mapperWrapper);
                StreamTask task = new StreamTask<>(composed);
                return new CachedTask(task);
        }
    }
}
