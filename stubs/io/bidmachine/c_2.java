package io.bidmachine;

/** Stand-in for an obfuscated BidMachine internal: b, d, e, f, d_2.b, d, f and m give the object's value. */
public class c_2 {
    public Object value;

    public static Object f(c_2 target) {
        return d_2.b(target);
    }

    public static Object b(c_2 target) {
        return d_2.b(target);
    }

    public static Object e(c_2 target) {
        return d_2.b(target);
    }

    public static Object d(c_2 target) {
        return d_2.b(target);
    }

    public static final class d_2 {
        public static Object b(c_2 target) {
            return target == null ? null : target.value;
        }

        public static Object f(c_2 target) {
            return b(target);
        }

        public static Object m(c_2 target) {
            return b(target);
        }

        public static Object h(io.bidmachine.utils.BMError error) {
            return error == null ? null : error.getMessage();
        }

        public static Object d(c_2 target) {
            return b(target);
        }
    }
}
