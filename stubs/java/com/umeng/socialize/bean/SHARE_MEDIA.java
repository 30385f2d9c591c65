package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's platform names (the SDK is served by no registry).
 */
public enum SHARE_MEDIA {
    /**
     * The SDK lists many more platforms.
     */
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
