// Stand-in for the share SDK's platforms: each knows the package of the app that serves it.
package com.umeng.socialize.bean;

/**
 * Holds only four of Umeng's platforms.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    public final String app;

    SHARE_MEDIA(String app) {
        this.app = app;
    }
}
