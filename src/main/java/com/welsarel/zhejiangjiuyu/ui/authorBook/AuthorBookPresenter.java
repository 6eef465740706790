/*
 * Runs the three certificate requests for the screen through the DataManager: fetch the
 * certificate page URL, refresh the logged-in user, and delete the certificate image. Each request
 * uses the shared scheduler transformer plus a response-unwrapping transformer and is registered
 * with addSubscription. On success, each forwards its result to the matching view callback.
 */
package com.welsarel.zhejiangjiuyu.ui.authorBook;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

public class AuthorBookPresenter extends BasePresenter<AuthorBookContract.View2> implements AuthorBookContract.Presenter {

    private DataManager dataManager;

    public AuthorBookPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The URL from the server is handed unchanged to showWebUrl.
     */
    public void loadAuthorUrl() {
        addSubscription(
                dataManager.getAuthorUrl()
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<String>(mView) {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                mView.showWebUrl(s);
                            }
                        })
        );
    }

    /**
     * Order matters here: the stored and in-memory copies are updated before showAuthorInfo runs,
     * and the activity's menu actions read the current LoginBean.
     */
    public void refreshLoginData() {
        addSubscription(
                dataManager.refreshLoginData()
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<LoginBean>(mView, false) {
                            @Override
                            public void onNext(LoginBean loginBean) {
                                super.onNext(loginBean);
                                //向数据库中存入登录的user对象
                                LoginDao.deleteAndInsert(loginBean);
                                //向内存中存入user对象
                                LoginBean.setLoginBean(loginBean);
                                mView.showAuthorInfo(loginBean);
                            }
                        })
        );
    }

    public void deleteAuthorImg(){
        addSubscription(
                dataManager.deleteAuthorImg()
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleCommonResponseString())
                        .subscribeWith(new CommonSubscriber<String>(mView) {
                            @Override
                            public void onNext(String string) {
                                super.onNext(string);
                                mView.onAuthorImgDeleted();
                            }
                        })
        );
    }
}
