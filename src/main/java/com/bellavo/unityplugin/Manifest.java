package com.bellavo.unityplugin;

public final class Manifest {
    public static final class permission {
        /**
         * Uses the game's package name, not com.bellavo.unityplugin, matching the app's
         * permission.
         */
        public static final String C2D_MESSAGE="com.mivaro.knightsofgod_global.permission.C2D_MESSAGE";
    }
}
