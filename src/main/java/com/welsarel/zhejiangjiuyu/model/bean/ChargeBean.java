/*
 * Pairs an out_trade_no string with a url string, exposed read-only through getters only.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class ChargeBean implements Serializable {
    private String out_trade_no;
    private String url;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getUrl() {
        return url;
    }
}
