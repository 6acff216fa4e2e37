/*
 * Builder's do-not-track flag stays null until set; build passes it on.
 */
package com.renlarix.sdk.privacy;

/** Stand-in for the RenlaRix SDK's privacy preferences: do-not-track, unset (null) by default. */
public final class RenlaRixPrivacyPreferences {

    public final Boolean doNotTrack;

    private RenlaRixPrivacyPreferences(Boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

    public static final class Builder {
        private Boolean doNotTrack;

        public Builder setDoNotTrack(boolean doNotTrack) {
            this.doNotTrack = doNotTrack;
            return this;
        }

        public RenlaRixPrivacyPreferences build() {
            return new RenlaRixPrivacyPreferences(doNotTrack);
        }
    }
}
