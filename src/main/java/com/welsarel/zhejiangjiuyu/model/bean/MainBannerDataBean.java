/*
 * Represents one row of a multi-type list. getItemType returns the stored itemType through the
 * MultiItemEntity interface, which an adapter uses to choose a layout. Three nullable slots can
 * hold goods, team or business data. Nothing here ties itemType to which slot is filled, so the
 * code that builds the row must set both consistently.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MainBannerDataBean implements MultiItemEntity, Serializable {
        /**
         * Defaults to 0 when setItemType is never called, so such a row reports type 0.
         */
        private int itemType;

        /****广告配置****/
        private MainBannerGoodsBean goodsBean;
        private MainBannerTeamBean teamBean;
        private MainBannerBusinessBean businessBean;

        public void setItemType(int itemType) {
                this.itemType = itemType;
        }

        @Override
        public int getItemType() {
                return this.itemType;
        }

        public MainBannerGoodsBean getGoodsBean() {
                return goodsBean;
        }

        public void setGoodsBean(MainBannerGoodsBean goodsBean) {
                this.goodsBean = goodsBean;
        }

        public MainBannerTeamBean getTeamBean() {
                return teamBean;
        }

        public void setTeamBean(MainBannerTeamBean teamBean) {
                this.teamBean = teamBean;
        }

        public MainBannerBusinessBean getBusinessBean() {
                return businessBean;
        }

        public void setBusinessBean(MainBannerBusinessBean businessBean) {
                this.businessBean = businessBean;
        }
}
