/*
 * Installs a process-wide default uncaught-exception handler. register hands a
 * RegisterCrashHandlerAction to h.f together with t_2.a and the caller's continuation. When the
 * action runs, it swaps in a CrashExceptionHandler built on this service. The handler it replaces
 * is kept in previousHandler, and that field is also the check that stops a second install. A
 * COROUTINE_SUSPENDED from h.f is returned to the caller; otherwise register returns f0_2.a.
 */
package com.moloco.sdk.internal.error.crash;

import gv.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qv.a1_2;
import qv.h;
import qv.k0_2;

import ru.f0_2;
import ru.q_2;

import vv.t_2;

import wu.e;

import yu.i;

public final class CrashDetectorServiceImpl implements CrashDetector {
    @NotNull
    public final CrashDetectorSettings settings;

    /**
     * Stays null until an install finds an existing default handler. If no default handler
     * existed, the field stays null, so the next run installs a fresh CrashExceptionHandler again.
     */
    @Nullable
    public Thread.UncaughtExceptionHandler previousHandler;

    public CrashDetectorServiceImpl(@NotNull CrashDetectorSettings settings) {
        this.settings = settings;
    }

    @Override
    @Nullable
    public final Object register(@NotNull e<? super f0_2> continuation) {
        yv.c_2 dispatcher = a1_2.a;
        Object result = h.f(t_2.a, new RegisterCrashHandlerAction(null), continuation);
        if (result == xu.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return f0_2.a;
    }

    @yu.e(c = "com.moloco.sdk.internal.error.crash.CrashDetectorServiceImpl$register$2", f = "CrashDetectorService.kt", l = {}, m = "invokeSuspend")
    final class RegisterCrashHandlerAction extends i implements p_2 {
        RegisterCrashHandlerAction(e<? super RegisterCrashHandlerAction> completion) {
            super(2, (e) completion);
        }

        @Override
        @NotNull
        public final e<f0_2> create(@Nullable Object obj, @NotNull e<?> completion) {
            return (e<f0_2>) (e) new RegisterCrashHandlerAction((e) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh action for the given completion and runs it at once, with f0_2.a as
            // the resumed value. The body never suspends and finishes in one step.
            return ((RegisterCrashHandlerAction) (Object) create((k0_2) obj, (e) obj2)).invokeSuspend(f0_2.a);
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NotNull Object obj) {
            xu.a_2 suspended = xu.a_2.COROUTINE_SUSPENDED;
            q_2.b(obj);
            CrashDetectorServiceImpl crashDetectorServiceImpl = CrashDetectorServiceImpl.this;
            // Install the crash handler once, remembering the handler it replaces
            if (crashDetectorServiceImpl.previousHandler == null) {
                crashDetectorServiceImpl.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The new handler gets this service instance, and it replaces the default for
                // every thread in the process.
                Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(crashDetectorServiceImpl));
            }
            return f0_2.a;
        }
    }
}
