package io.bidmachine.media3.exoplayer.drm;

/** Stand-in for BidMachine's shaded media3 DRM session (not served here): a value handed on. */
public class DefaultDrmSession {
}
