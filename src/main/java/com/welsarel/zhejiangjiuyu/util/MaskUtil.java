package com.welsarel.zhejiangjiuyu.util;

/**
 * 第三方支付与分享的账号配置（微信 appid、商户号、支付宝合作者与私钥），取自业务配置 BusinessBean
 * <p>
 * The name says the server masks these values by extra characters that the app takes out. The
 * positions of those characters are not in the code that came with this app, and the project does
 * not reconstruct hidden values, so the values are used as the server sends them: a server (such as
 * the stand-in) that wants these to work sends them plain. Only surrounding blanks are removed, and
 * a missing value becomes "".
 */
public class MaskUtil {

    public static String removeCharsAt(String value) {
        return value == null ? "" : value.trim();
    }
}
