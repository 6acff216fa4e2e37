package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for Unity's player, the host engine, which is not rebuilt here. Only UnitySendMessage:
 * it keeps each message sent to the game's scripts ("object method text") and logs it.
 */
public final class UnityPlayer {

    private static final Logger logger = Logger.getLogger("com.unity3d.player");

    /** The messages sent so far, oldest first. */
    public static final List<String> messages = new ArrayList<>();

    private UnityPlayer() {
    }

    public static synchronized void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + " " + method + " " + message;
        messages.add(line);
        logger.info("UnitySendMessage " + line);
    }
}
