/*
 * Invokable that, depending on a, runs the parent teardown of a SmaatoMediationAdapterS, calls
 * d8_2.d, or fires an event trigger.
 */
package com.applovin.mediation.adapters;

import com.ogury.ad.internal.d8_2;

import events.EventTrigger;

import function.Invokable;

import result.Done;

// Produces the value selected by {@code a} from the captured target.
public final class e0_2 implements Invokable {
    
    public final int a;
    
    public final Object b;

    
    public e0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    
    @Override
    public final Object invoke() {
        switch(a) {
            case 0: return SmaatoMediationAdapterS.superOnDestroy((SmaatoMediationAdapterS)this.b);
            case 1: return d8_2.d((d8_2)this.b);
            // Emits Done.INSTANCE on the trigger's subject and returns that same instance, so this
            // branch yields a value like the others.
            default: ((EventTrigger) this.b).subject.emit(Done.INSTANCE); return Done.INSTANCE;
        }
    }
}
