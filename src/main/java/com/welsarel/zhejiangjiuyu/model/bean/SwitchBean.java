/*
 * Stores the app's feature switches as one SwitchItemBean per feature and keeps a single shared
 * copy in a static field. setSwitchBean replaces that copy, getInstance returns it, and callers
 * then test a feature with the matching getter followed by isDisable. Nothing here builds a
 * default, so a read before the first set, or of a switch the loaded copy lacks, meets null.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * The function switches (/Index/getFuncSwitchs). getInstance is null until a copy is set.
 */
public class SwitchBean implements Serializable {
    /**
     * Static, so the stored copy is shared process-wide and is not part of the Java serialization
     * of a SwitchBean; a deserialized bean becomes the shared one only when passed to
     * setSwitchBean.
     */
    private static SwitchBean instance;

    /**
     * Each switch is an object, not a boolean; a null entry means the switch was absent, so check
     * it before calling isDisable.
     */
    private SwitchItemBean account_deposit;
    private SwitchItemBean author;
    private SwitchItemBean cash_deposit;
    private SwitchItemBean compel_cash_deposit;
    private SwitchItemBean itemprice;
    private SwitchItemBean matter;
    private SwitchItemBean offline_order;
    private SwitchItemBean overseas_buy;
    private SwitchItemBean product_authorization;
    private SwitchItemBean team_ranking;
    private SwitchItemBean team_top;
    private SwitchItemBean user_certification;

    public static SwitchBean getInstance() {
        return instance;
    }

    /**
     * Replaces the shared copy outright; passing null clears it, and later getInstance calls then
     * return null.
     */
    public static void setSwitchBean(SwitchBean bean) {
        instance = bean;
    }

    public SwitchItemBean getAccount_deposit() {
        return account_deposit;
    }

    public SwitchItemBean getAuthor() {
        return author;
    }

    public SwitchItemBean getCash_deposit() {
        return cash_deposit;
    }

    public SwitchItemBean getCompel_cash_deposit() {
        return compel_cash_deposit;
    }

    public SwitchItemBean getItemprice() {
        return itemprice;
    }

    public SwitchItemBean getMatter() {
        return matter;
    }

    public SwitchItemBean getOffline_order() {
        return offline_order;
    }

    public SwitchItemBean getOverseas_buy() {
        return overseas_buy;
    }

    public SwitchItemBean getProduct_authorization() {
        return product_authorization;
    }

    public SwitchItemBean getTeam_ranking() {
        return team_ranking;
    }

    public SwitchItemBean getTeam_top() {
        return team_top;
    }

    public SwitchItemBean getUser_certification() {
        return user_certification;
    }

    /**
     * One switch: {"disable": true|false}.
     */
    public static class SwitchItemBean implements Serializable {
        /**
         * Primitive, so an object with no value reads as false, meaning not disabled.
         */
        private boolean disable;

        public boolean isDisable() {
            return disable;
        }
    }
}
