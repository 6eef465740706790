/*
 * Screen that lists agents at a chosen layer. It opens with a SameLevelBean passed in the intent:
 * its member list fills a RecyclerView, and its select types feed a day-select filter popup.
 * Picking a filter entry marks it selected, stores its type and asks the RecommendAgentPresenter
 * for data keyed by that type. Results come in through showSameLevel, which swaps the adapter's
 * list. parseIntentData runs first in initViews because the label, the list and the popup all read
 * the fields it sets.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.model.bean.SameLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.SameLevelAgencyAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.SameLevelContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.RecommendAgentPresenter;
import com.welsarel.zhejiangjiuyu.widget.DaySelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamSameLevelAgencyActivity extends BaseMvpActivity<RecommendAgentPresenter> implements SameLevelContract.View2 {


    @BindView(R.id.iv_back)
    ImageView mBackView;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_day_select)
    TextView mDaySelectView;
    @BindView(R.id.rl_title)
    RelativeLayout mTitleViewArea;
    @BindView(R.id.rl_content)
    RecyclerView rlContent;


    SameLevelAgencyAdapter adapter;
    /**
     * Latest bean shown; each non-null response replaces it.
     */
    SameLevelBean sameLevelData;
    /**
     * Built on the first filter tap and reused for later taps.
     */
    DaySelectPopup filterPopup = null;
    /**
     * Type of the selected filter entry, sent as the layer parameter; it stays 0 until the user
     * picks one.
     */
    private int selectedType = 0;
    ArrayList<TeamMemberBean> teamMembers;
    /**
     * Starts as an empty list, so if intent parsing fails before the select types are read, the
     * filter popup does not open.
     */
    List<SelectBean> filterItems = new ArrayList();

    @Override
    public void showSameLevel(SameLevelBean sameLevelData) {
        // A null response leaves the current list untouched; a bean with null data clears the list
        // to empty.
        if (sameLevelData != null) {
            ArrayList<TeamMemberBean> result = new ArrayList<>();
            this.sameLevelData = sameLevelData;
            if (sameLevelData != null && sameLevelData.getData() != null) {
                // The cast requires the bean's list to be an ArrayList; any other List type throws
                // ClassCastException here.
                result = (ArrayList<TeamMemberBean>) sameLevelData.getData();
            }

            adapter.setNewData(result);
        }
    }


    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_level;
    }

    @Override
    protected void initViews() {
        parseIntentData();
        mTitleView.setText(getString(R.string.recommend_level));

        // Shows the title of the entry flagged selected; if several are flagged the last one wins,
        // and if none is, the label is left as it was.
        if (this.filterItems != null && this.filterItems.size() > 0) {
            for (SelectBean bean : filterItems) {
                if (bean.getSelected() == 1) {
                    mDaySelectView.setText(StringUtil.nullToEmpty(bean.getTitle()));
                }
            }
        }
        // If the bundled bean or its data was missing, the list starts empty.
        if (teamMembers == null) {
            teamMembers = new ArrayList<>();
        }
        if(teamMembers != null) {
            adapter = new SameLevelAgencyAdapter(teamMembers);
            rlContent.setLayoutManager(new LinearLayoutManager(AnXinApplication.getContext()));
            rlContent.setAdapter(adapter);
            // An empty view is attached so that a zero-length list shows a placeholder instead of
            // a blank area.
            View nullDataView = View.inflate(this, R.layout.item_empty_view, null);
            adapter.setEmptyView(nullDataView);
        }
    }

    private void showFilterPopup() {
        if (this.filterItems != null && this.filterItems.size() > 0) {

            // On the first tap the arrow flips up and the popup is built once over filterItems;
            // later taps reuse it.
            if (filterPopup == null) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mDaySelectView.setCompoundDrawables(null, null, drawable, null);
                filterPopup = new DaySelectPopup(this, this.filterItems);
                filterPopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {
                    @Override
                    public void onDaySelected(int position) {
                        //记录所选类型，刷新数据
                        filterPopup.dismiss();
                        // Every entry that shares the picked entry's type is flagged 1 and the
                        // rest 0; e.g. types [0,1,2] with position 1 give flags [0,1,0] and
                        // selectedType 1.
                        SelectBean obj = filterItems.get(position);
                        for (SelectBean bean : filterItems) {
                            if (bean.getType() == obj.getType()) {
                                bean.setSelected(1);
                            } else {
                                bean.setSelected(0);
                            }
                        }
                        selectedType = obj.getType();
                        mDaySelectView.setText(obj.getTitle());
                        // The arrow turns back down once a choice closes the popup.
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mDaySelectView.setCompoundDrawables(null, null, drawable, null);
                        // Reloads with the new layer; the list changes only when showSameLevel
                        // receives the result.
                        requestSameLevelData();
                    }

                    @Override
                    public void onAllClick() {
                        // onAllClick only resets the arrow; it changes neither the selection nor
                        // the data.
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mDaySelectView.setCompoundDrawables(null, null, drawable, null);
                    }
                });
            }
            // The arrow points up when the popup is about to appear and down if it was already
            // showing when tapped.
            if (!filterPopup.isShowing()) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mDaySelectView.setCompoundDrawables(null, null, drawable, null);
            } else {

                Drawable drawable = getResources().getDrawable(R.drawable.icon_top_screen_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mDaySelectView.setCompoundDrawables(null, null, drawable, null);
            }
            filterPopup.show(mTitleViewArea, this.filterItems);
        }
    }

    private void requestSameLevelData() {
        // The only request parameter is layer, set to selectedType; e.g. selecting type 2 sends
        // {layer=2}.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("layer", selectedType);
        presenter.loadRecommendAgent(map);
    }

    private void parseIntentData() {
        // Any failure here, such as a missing agency_data extra leaving sameLevelData null, is
        // logged and swallowed. Fields not yet assigned keep their earlier values, so teamMembers
        // may stay null and filterItems may stay the empty list.
        try {
            sameLevelData = (SameLevelBean) getIntent().getSerializableExtra("agency_data");
            teamMembers = (ArrayList<TeamMemberBean>) sameLevelData.getData();
            filterItems = sameLevelData.getSelectType();
        } catch (Exception e) {
            LogUtil.logError("TeamSameLevelAgencyActivity", e.getMessage());
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_day_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day_select:
                showFilterPopup();
                break;
        }
    }

    /**
     * The bean travels as a Serializable extra under agency_data, the key parseIntentData reads
     * back.
     */
    public static void start(Context context, SameLevelBean sameLevelData) {
        Intent intent = new Intent(context, TeamSameLevelAgencyActivity.class);
        intent.putExtra("agency_data", sameLevelData);
        context.startActivity(intent);
    }


}
