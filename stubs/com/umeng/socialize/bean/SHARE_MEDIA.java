// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), WXWORK("企业微信"), QQ("QQ"), QZONE("QQ空间"), EMAIL("邮件"), MORE("更多");

    private final String label;

    SHARE_MEDIA(String label) { this.label = label; }

    public String getName() { return label; }
}
