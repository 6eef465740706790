/*
 * Shows a vertical list of comment messages and opens a message's matter detail when tapped.
 * initViews sets up the toolbar, list and adapter, then asks the injected presenter to load
 * messages. The presenter answers through showCommentMessages, which swaps the adapter's data. The
 * adapter must exist before that callback arrives.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentMessageBean;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterCommentMessageListAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterCommentMessageContract.MatterCommentMessageView;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCommentMessagePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatterCommentMessageListActivity extends BaseMvpActivity<MatterCommentMessagePresenter> implements MatterCommentMessageView {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    LinearLayoutManager layoutManager = null;
    /**
     * Starts as an empty list so the adapter has backing data before any messages are loaded.
     */
    List<MatterCommentMessageBean> messageList = new ArrayList<>();
    MatterCommentMessageListAdapter adapter = null;

    @Override
    public void showCommentMessages(List<MatterCommentMessageBean> list) {
        // Replaces whatever the adapter showed with the presenter's list, so each load shows only
        // the latest result rather than appending.
        adapter.setNewData(list);
    }

    @Override
    protected void setupComponent() {
        // The presenter used in initViews comes from this injection.
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_comment_message_list;
    }

    @Override
    protected void initViews() {
        initToolbar(mToolBar,getResources().getString(R.string.message_str),true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        adapter = new MatterCommentMessageListAdapter(R.layout.item_matter_comment_message_list,messageList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MatterCommentMessageListActivity.this, MatterCommentDetailActivity.class);
                MatterBean bean = new MatterBean();
                // The detail screen gets a bean holding only the message's mid as its id. Position
                // indexes the adapter's current data, which is the last list passed to
                // showCommentMessages.
                bean.setId(((MatterCommentMessageBean)adapter.getData().get(position)).getMid());
                Bundle bundle = new Bundle();
                // The detail activity has to read the bean back under this same key.
                bundle.putSerializable("matterBean",bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();

        // Loading starts only after the adapter is attached, so the results land in a list that is
        // already on screen.
        presenter.loadCommentMessages();
    }
}
