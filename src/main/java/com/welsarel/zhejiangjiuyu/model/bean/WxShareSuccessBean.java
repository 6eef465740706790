package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * The event of a finished WeChat share, received by the apply screens; it carries nothing.
 */
public class WxShareSuccessBean implements Serializable {
}
