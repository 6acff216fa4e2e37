/*
 * Callable that, for kind 0, returns IdGenerator.b applied to the owner and, for any other kind,
 * reports whether a crash was left by an earlier run. That second path looks for the crash marker
 * file under the file store's root directory and deletes it once found; when there is no marker,
 * it asks the native reports whether the current session id has crash data. The answer is returned
 * as a Boolean.
 */
package androidx.work.impl.utils;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Callable;

import crashfiles.CrashFileStore;

import crashreport.CrashMarker;
import crashreport.CrashReportController;
import crashreport.CrashReportCore;

import crashthreads.WorkerThreads;

public final class CrashMarkerCallable implements Callable {
    public final int kind;
    public final Object owner;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return IdGenerator.b((IdGenerator) this.owner);
            default:
                // Reports whether the previous run left a crash marker, or crash data for the current session id.
                CrashReportController controller = ((CrashReportCore) this.owner).controller;
                WorkerThreads.checkBackgroundThread();
                CrashMarker crashMarker = controller.crashMarker;
                String markerName = crashMarker.name;
                CrashFileStore fileStore = crashMarker.fileStore;
                boolean previousCrash = false;
                if (new File(fileStore.rootDir, markerName).exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    markerName = crashMarker.name;
                    // After this deletion a repeat call takes the else branch, so it returns true
                    // only if native reports hold data for the current session.
                    new File(fileStore.rootDir, markerName).delete();
                    previousCrash = true;
                } else {
                    String sessionId = controller.getCurrentSessionId();
                    // A null session id skips the native lookup, so the result stays false.
                    if (sessionId != null && controller.nativeReports.hasCrashData(sessionId)) {
                        previousCrash = true;
                    }
                }
                return Boolean.valueOf(previousCrash);
        }
    }

    public CrashMarkerCallable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
