package com.mivaro.knightsofgod_global;

public final class Manifest {
    public static final class permission {
        /**
         * Keep identical to the string in com.bellavo.unityplugin.Manifest.
         */
        public static final String C2D_MESSAGE="com.mivaro.knightsofgod_global.permission.C2D_MESSAGE";
    }
}
