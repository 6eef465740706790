/*
 * Pairs one request, addDownloadCount, with one callback, showActionResult. Both carry an int
 * position next to the map or the action string.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import java.util.Map;

public interface MatterActionContract {
    interface MatterActionView extends MvpView {
        void showActionResult(String action, int position);
    }

    interface MatterActionPresenter extends MvpPresenter {
        void addDownloadCount(Map<String,Object> params, int position);

    }
}
