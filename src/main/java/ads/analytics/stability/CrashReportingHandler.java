/*
 * Default uncaught-exception handler that reports crash-time diagnostics through the AppStartup's
 * stats before the crash goes on. It reports RAM info first, then the active thread count. After
 * that it passes the exception to the handler that was installed before it, or ends the process if
 * there was none.
 */
package ads.analytics.stability;

import crashinfo.RamInfo;

import devicestate.DeviceState;

import memory.RamReader;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;
    public final AppStartup startup;

    public CrashReportingHandler(AppStartup appStartup, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.startup = appStartup;
        this.previousHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable e) {
        DeviceState state;
        AppStartup appStartup = this.startup;
        state = appStartup.state;
        // RAM figures are read from the device state's memory when the crash happens and are
        // paired with state.details() in a single RamInfo report.
        appStartup.stats.reportRamInfo(new RamInfo(RamReader.readRamInfo(state.memory), state.details()));
        this.startup.stats.reportThreadCount(Thread.activeCount());
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        // Chaining to the earlier handler keeps its crash behaviour. For example, when the
        // platform handler was installed first, it still runs after this report.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, e);
        } else {
            // With no earlier handler the process exits with status 2. The throw on the next line
            // is reached only if System.exit returns.
            System.exit(2);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
