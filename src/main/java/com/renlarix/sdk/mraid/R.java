package com.renlarix.sdk.mraid;

public final class R {

    public static final class style {
        private style() {
        }
        public static int RenlaRixFullscreenActivityTranslucent = 0x7f14015e;
    }

    public static final class id {
        private id() {
        }
        public static int closeBtn = 0x7f0a00e4;
        public static int mainContainer = 0x7f0a021a;
    }

    public static final class anim {
        private anim() {
        }
        public static int renlarix_bounce_edge_bottom = 0x7f010035;
        public static int renlarix_bounce_edge_left = 0x7f010036;
        public static int renlarix_bounce_edge_right = 0x7f010037;
        public static int renlarix_bounce_edge_top = 0x7f010038;
        public static int renlarix_close_pulltab = 0x7f010039;
    }

    public static final class layout {
        private layout() {
        }
        public static int renlarix_splash_ad_fullscreen = 0x7f0d00e0;
    }

    private R() {
    }
}
