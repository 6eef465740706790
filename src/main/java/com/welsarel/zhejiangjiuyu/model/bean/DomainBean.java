package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * Answer of /Index/getSellerDomain. The app reads none of its fields.
 */
public class DomainBean implements Serializable {
}
