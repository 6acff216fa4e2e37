/*
 * A thread pool that passes every task given to execute() through zzdi.zza().zza(...) and queues
 * the Runnable that call returns in place of the original.
 */
package analytics.wrap;

import com.google.android.gms.internal.measurement.zzdi;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * {@link ThreadPoolExecutor}, оборачивающий каждый {@link Runnable} перед выполнением
 */
public final class WrappingThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * submit() in AbstractExecutorService ends up calling execute(), so tasks sent through
     * submit() are wrapped as well.
     */
    @Override
    public final void execute(Runnable runnable) {
        super.execute(zzdi.zza().zza(runnable));
    }

    /**
     * Passes straight to the matching ThreadPoolExecutor constructor, which supplies the default
     * thread factory and rejection handler.
     */
    public WrappingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
