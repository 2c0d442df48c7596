// Stand-in for the share SDK's platform settings: keeps each platform's app id, by the package of
// the app that serves it, to go with every request to that app.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    static final Map<String, String> appIds = new HashMap<>();

    public static void setQQZone(String id, String key) {
        appIds.put(SHARE_MEDIA.QQ.app, id);
    }

    /**
     * Drops the secret, which Umeng's PlatformConfig keeps.
     */
    public static void setWeixin(String id, String secret) {
        appIds.put(SHARE_MEDIA.WEIXIN.app, id);
    }
}
