/*
 * Loads login, area, version, banner, reminder, message-count, team-member, user-log and other
 * settings data through DataManager, and forwards each result to the home view. Most methods build
 * the same chain: a DataManager stream, then RxTransformers.applySchedulers, then
 * RxTransformers.handleCommonResponse to reach the typed payload, then a CommonSubscriber whose
 * onNext calls one mView method. Each subscription is handed to BasePresenter.addSubscription.
 * loadBannerData differs: it combines three banner requests with Flowable.zip and unwraps their
 * CommonResponse values itself. The methods are independent; only refreshLoginData writes shared
 * state, namely the LoginBean holder and LoginDao.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessConfigBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerBusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerTeamBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageReadNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.HomeContract;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function3;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class MainPagePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    /**
     * Set once from the constructor by MainPagePresenterFactory and used by every load method.
     */
    private DataManager dataManager;

    public MainPagePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void refreshLoginData() {
        // The data is persisted, then published: the stored login row is replaced and LoginBean is
        // updated before showLogin, in the same order as HomePresenter.refreshLoginData.
        addSubscription(dataManager.refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView, false) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // The base onNext runs first, so CommonSubscriber's own handling happens
                        // before the view update.
                        super.onNext(loginBean);
                        LoginDao.deleteAndInsert(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        mView.showLogin(loginBean);
                    }
                })
        );
    }

    public void loadArea() {
        addSubscription(dataManager.getArea()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<JsonObject>>(mView, false) {
                    @Override
                    public void onNext(List<JsonObject> result) {
                        super.onNext(result);
                        // The area list arrives as Gson JsonObject elements and is turned back
                        // into a JSON string with GsonUtil, so the view receives text rather than
                        // the parsed list.
                        mView.showArea(GsonUtil.toJson(result));
                    }
                })
        );
    }

    public void checkVersion(Map<String, Object> params) {
        // The params map goes to DataManager unchanged, and the view receives the VersionBean as
        // it arrives.
        addSubscription(dataManager.checkVersion(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<VersionBean>(mView, false) {
                    @Override
                    public void onNext(VersionBean result) {
                        super.onNext(result);
                        mView.showVersion(result);
                    }
                })
        );

    }

    public void loadCancelState() {
        // The Integer from getHaveCancel is handed to showUnreadCount.
        addSubscription(dataManager.getHaveCancel()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<Integer>(mView, false) {
                    @Override
                    public void onNext(Integer result) {
                        super.onNext(result);
                        mView.showUnreadCount(result);
                    }
                })
        );
    }

    public void loadDownloadUrl() {
        // The String from getDownloadUrl is passed to showShareUrl.
        addSubscription(dataManager.getDownloadUrl()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<String>(mView, false) {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        mView.showShareUrl(result);
                    }
                })
        );
    }

    /**
     * showLoading goes straight to CommonSubscriber. This is the only load in this class where the
     * caller chooses the flag; the others pass false.
     */
    public void loadBannerData(final boolean showLoading) {
        // Flowable.zip waits for one item from each of the three banner streams and pairs them in
        // order. Nothing reaches the view until all three have emitted, and an error from any one
        // of them ends the combined stream.
        addSubscription(Flowable.zip(
                dataManager.getBannerGoodsData(),
                dataManager.getBannerBusinessData(),
                dataManager.getBannerTeamData(),
                new Function3<CommonResponse<MainBannerGoodsBean>, CommonResponse<MainBannerBusinessBean>, CommonResponse<MainBannerTeamBean>, MainBannerDataBean>() {
                    @Override
                    public MainBannerDataBean apply(
                            CommonResponse<MainBannerGoodsBean> goodsResponse,
                            CommonResponse<MainBannerBusinessBean> businessResponse,
                            CommonResponse<MainBannerTeamBean> teamResponse) throws Exception {
                        MainBannerDataBean mainBannerDataBean = new MainBannerDataBean();
                        // The zip receives raw CommonResponse wrappers, so each payload is
                        // unwrapped here with getData(); RxTransformers.handleCommonResponse is
                        // not applied on this chain.
                        mainBannerDataBean.setGoodsBean(goodsResponse.getData());
                        mainBannerDataBean.setBusinessBean(businessResponse.getData());
                        mainBannerDataBean.setTeamBean(teamResponse.getData());
                        return mainBannerDataBean;
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<MainBannerDataBean>(mView, showLoading) {
                    @Override
                    public void onNext(MainBannerDataBean result) {
                        super.onNext(result);
                        mView.showBanners(result);
                    }
                })
        );
    }

    public void loadOrderCancelOptions(Map<String, Object> params) {
        // The String[] of order cancel options is passed to showDomains.
        addSubscription(dataManager.getOrderCancelOptions(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<String[]>(mView, false) {
                    @Override
                    public void onNext(String[] result) {
                        super.onNext(result);
                        mView.showDomains(result);
                    }
                })
        );
    }

    public void loadUserRemind() {
        // Same route as HomePresenter.loadUserRemind, delivered to this presenter's view.
        addSubscription(dataManager.getUserRemind()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<UserRemind>(mView, false) {
                    @Override
                    public void onNext(UserRemind userRemind) {
                        super.onNext(userRemind);
                        mView.showUserRemind(userRemind);
                    }
                })
        );
    }

    public void loadMessageReadNum(Map<String, Object> params) {
        // The params map goes to getMessageReadNumInfo unchanged, and the whole list is forwarded
        // to showMessageReadNums.
        addSubscription(dataManager.getMessageReadNumInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<MessageReadNumBean>>(mView, false) {
                    @Override
                    public void onNext(List<MessageReadNumBean> messageReadNumBeans) {
                        super.onNext(messageReadNumBeans);
                        mView.showMessageReadNums(messageReadNumBeans);
                    }
                })
        );
    }

    public void loadBusinessConfig(Map<String, Object> params) {
        // The params map is forwarded to getBusinessConfigInfo, and the result is shown with
        // showBusinessConfig.
        addSubscription(dataManager.getBusinessConfigInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<BusinessConfigBean>(mView, false) {
                    @Override
                    public void onNext(BusinessConfigBean businessConfigBean) {
                        super.onNext(businessConfigBean);
                        mView.showBusinessConfig(businessConfigBean);
                    }
                })
        );
    }

    public void loadTeamMembers() {
        // getYourIntimate supplies the list that showTeamMembers displays.
        addSubscription(dataManager.getYourIntimate()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<TeamMemberBean>>(mView, false) {
                    @Override
                    public void onNext(List<TeamMemberBean> teamMemberBeans) {
                        super.onNext(teamMemberBeans);
                        mView.showTeamMembers(teamMemberBeans);
                    }
                })
        );
    }

    public void loadUserLogList(Map<String, Object> map) {
        // The map goes to getUserLogList unchanged, and the PagerBean result is passed whole to
        // showUserLogs.
        addSubscription(dataManager.getUserLogList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PagerBean<UserLogBean>>(mView, false) {
                    @Override
                    public void onNext(PagerBean<UserLogBean> result) {
                        super.onNext(result);
                        mView.showUserLogs(result);
                    }
                })
        );
    }

}
