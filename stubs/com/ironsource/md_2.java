package com.ironsource;

import java.util.logging.Logger;

/** Stand-in for an ironSource SDK internal (not served here): logs the request it is handed. */
public class md_2 {

    public static y_2 j(md_2 target, z_2 request) {
        Logger.getLogger("com.ironsource").info("md_2.j(" + target + ", " + request + ")");
        return new y_2();
    }
}
