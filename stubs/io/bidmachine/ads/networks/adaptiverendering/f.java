package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

/** Stand-in for an obfuscated BidMachine adaptive-rendering internal: b, c, e (and a) and j give the orientation's, view type's, anchor's or event's name. */
public final class f {
    public static Object b(Rendering.Orientation orientation) {
        return orientation == null ? null : orientation.name();
    }

    public static Object c(Rendering.Phase.ViewComponent.ViewComponentType type) {
        return type == null ? null : type.name();
    }

    public static Object j(Rendering.Phase.Event.EventName name) {
        return name == null ? null : name.name();
    }

    public static Object e(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return anchor == null ? null : anchor.name();
    }

    public static Object a(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return e(anchor);
    }
}
