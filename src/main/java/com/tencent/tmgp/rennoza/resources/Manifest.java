/*
 * Exposes the same permission name as a constant under the resources package.
 */
package com.tencent.tmgp.rennoza.resources;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.tencent.tmgp.rennoza.permission.JPUSH_MESSAGE";
    }
}
