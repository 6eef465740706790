/*
 * Screen showing a team's location: a header with a blurred logo, title and level above a list of
 * groups. The uid from the launching intent picks the toolbar title, own team or someone else's,
 * and loadLocation sends it to the presenter on start and again from the retry click. The
 * presenter answers through showLocation, which fills whichever parts are present, or through
 * onEmpty, which shows the no-network panel.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamLocationBean;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamLocationAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamLocationContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamLocationPresenter;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamLocationActivity extends BaseMvpActivity<TeamLocationPresenter> implements TeamLocationContract.View2 {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.mHeadquartersLogo)
    ImageView mHeadquartersLogo;
    @BindView(R.id.mHeadquartersName)
    TextView mHeadquartersName;
    @BindView(R.id.mHeadquartersTitle)
    TextView mHeadquartersTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Read from the "uid" extra; compared with the logged-in uid to choose the title and sent with
     * every location request.
     */
    long uid;

    TeamLocationAdapter locationAdapter = null;
    /**
     * Initial backing list for the adapter; showLocation swaps in new data with setNewData rather
     * than editing this list.
     */
    List<TeamLocationBean.GroupBean> groupList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_location;
    }

    @Override
    protected void initViews() {
        uid = getIntent().getExtras().getLong("uid");
        if (LoginBean.getInstance().getUid() == uid) {
            initToolbar(toolBar, getString(R.string.my_team_location_title), true);
        } else {
            initToolbar(toolBar, getString(R.string.team_ta_location_title), true);
        }

        locationAdapter = new TeamLocationAdapter(groupList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(locationAdapter);

        loadLocation();
    }

    /**
     * Retry handler: reloads with the same uid.
     */
    @OnClick
    public void onViewClicked() {
        loadLocation();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    private void loadLocation() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        presenter.loadTeamLocation(params);
    }

    @Override
    public void showLocation(TeamLocationBean location) {
        // Hidden on any reply, even a null one, so a successful retry clears the no-network panel.
        llNoNetwork.setVisibility(View.GONE);
        if (location != null) {
            // Header and group list are updated separately; a missing part keeps whatever was
            // shown before.
            if (location.getSeller() != null) {
                TeamLocationBean.SellerBean seller = location.getSeller();
                ImageLoaderUtil.loadBlurredImage(activity, seller.getLogo(), mHeadquartersLogo);
                mHeadquartersName.setText(seller.getTitle());
                mHeadquartersTitle.setText(seller.getLevel());
            }
            if (location.getGroup() != null) {
                locationAdapter.setNewData(location.getGroup());
            }
        }
    }

    @Override
    public void onEmpty() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }
}
