/*
 * Holds the FLASHLIGHT permission string as a constant in a nested class.
 */
package com.ht.appslock;

public final class Manifest {
    public static final class permission {
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
