/*
 * Shared constants: asset path parts, a file extension, a mode flag and app identifiers.
 */
package com.galdavel.fragrance.app;

public interface Config {
    String REGION = "android_asset/region/";
    String PNG = ".png";

    boolean IS_FORMAL = false;

    String EXTENSION = ".amr";

    //微信支付
    String PAY_WECHAT_ID = "YOUR_WECHAT_APP_ID";

    String POST_TRANSFER = "post";
}
