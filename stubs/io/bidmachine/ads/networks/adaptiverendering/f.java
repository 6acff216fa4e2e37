package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

/** Stand-in for an obfuscated BidMachine adaptive-rendering internal: b and e give the orientation's or anchor's name. */
public final class f {
    public static Object b(Rendering.Orientation orientation) {
        return orientation == null ? null : orientation.name();
    }

    public static Object e(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return anchor == null ? null : anchor.name();
    }
}
