package app.action;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;

/**
 * The base of a function reference (as Kotlin's FunctionReferenceImpl), with its constructor.
 * Kotlin source can't extend FunctionReferenceImpl and be a function of another result type too,
 * so this hands the reference's receiver, owner, name and signature to the library's
 * CallableReference alone, and the subclass gives invoke. Reflection answers as the library does
 * without kotlin-reflect.
 */
public abstract class FunctionReferenceBase extends CallableReference {

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
