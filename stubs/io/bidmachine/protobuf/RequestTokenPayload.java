package io.bidmachine.protobuf;

import io.bidmachine.protobuf.sdk.Device;

/** Stand-in for BidMachine's request token protobuf: the builder keeps the device data it is given. */
public final class RequestTokenPayload {

    public static final class Builder {
        public Device.Builder deviceData;

        public Builder setDeviceData(Device.Builder value) {
            deviceData = value;
            return this;
        }
    }
}
