/*
 * An unchecked exception that carries only a message and no cause.
 */
package app.device2

class DeviceInfoException(
    message: String,
) : RuntimeException(message)
