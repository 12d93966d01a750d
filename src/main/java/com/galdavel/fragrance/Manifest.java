/*
 * Holds the custom push-message permission name as a compile-time string constant.
 */
package com.galdavel.fragrance;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.galdavel.fragrance.permission.JPUSH_MESSAGE";
    }
}
