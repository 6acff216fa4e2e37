/*
 * Supplies a value on demand: kinds 0 and 1 return their static call's result, and any other kind
 * builds the path of a stored events file.
 */
package androidx.room;

public final class f implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;

    public f(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return androidx.room.InvalidationTracker.b((androidx.room.InvalidationTracker) this.target);
                case 1:
                    return com.ogury.ad.internal.d8_2.q((com.ogury.ad.internal.d8_2) this.target);
                default:
                    java.io.File file = new java.io.File(((events.AppClosedEventStore) this.target).context.getCacheDir(), "events");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Only the directory is ensured here. The returned File points at
                    // events/app_closed.json under the cache dir and is not created.
                    return new java.io.File(file, "app_closed.json");
            }
        }

}
