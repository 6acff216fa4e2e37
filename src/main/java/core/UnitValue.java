package core;

/** Kotlin's Unit, under the name that the program's Java lambdas return. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
