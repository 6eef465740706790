/*
 * An empty serializable class with no fields or methods of its own.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class WelcomeBean implements Serializable {
}
