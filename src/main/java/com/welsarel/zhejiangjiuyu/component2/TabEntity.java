package com.welsarel.zhejiangjiuyu.component2;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 切换Tab的Entity
 *
 */
public class TabEntity implements CustomTabEntity {

    /**
     * Public and mutable; getTabTitle returns whatever it holds at call time.
     */
    public String title;

    public TabEntity(String title){
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Both int getters return 0 for every tab, whatever the title.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

}
