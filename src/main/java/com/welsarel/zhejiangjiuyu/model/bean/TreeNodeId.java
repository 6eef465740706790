/*
 * A marker annotation, kept at runtime and allowed only on fields, that flags a tree node's id
 * field, as on TeamNode.id.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeNodeId {
    //当前ID
}
