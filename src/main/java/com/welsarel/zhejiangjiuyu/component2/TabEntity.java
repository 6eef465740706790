package com.welsarel.zhejiangjiuyu.component2;

import com.flyco.tablayout.a.a;

/**
 * 切换Tab的Entity
 *
 */
public class TabEntity implements a {

    /**
     * Public and mutable; oo returns whatever it holds at call time.
     */
    public String title;

    public TabEntity(String title){
        this.title = title;
    }

    @Override
    public String oo() {
        return title;
    }

    @Override
    public int op() {
        // Both int getters return 0 for every tab, whatever the title.
        return 0;
    }

    @Override
    public int oq() {
        return 0;
    }

}
