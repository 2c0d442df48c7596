/*
 * Holds the app's push-message permission name as a compile-time string constant.
 */
package com.tencent.tmgp.rennoza;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.tencent.tmgp.rennoza.permission.JPUSH_MESSAGE";
    }
}
