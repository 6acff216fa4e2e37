package io.bidmachine.protobuf.rendering;

/** Stand-in for BidMachine's rendering protobuf: only its orientation, anchor, view-type and event-name types are used. */
public final class Rendering {
    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }

    public static final class Phase {
        public static final class Event {
            public enum EventName {
                SHOW, CLICK
            }
        }

        public static final class ViewComponent {
            public enum ViewComponentType {
                IMAGE, VIDEO
            }

            public static final class Layout {
                public static final class Constraint {
                    public enum Anchor {
                        TOP, BOTTOM
                    }
                }
            }
        }
    }
}
