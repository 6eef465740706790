/*
 * Pages through agent audit records from ProxyListPresenter and shows them in a list; tapping a
 * row opens AgentAuditDetailActivity for a result. initViews registers the refresh layout with the
 * paging base class and asks for the first page. The presenter replies through showAudits, which
 * passes the page to handlePage and then either creates the adapter or feeds it the new data. A
 * RESULT_OK from the detail screen under request code 1001 starts another load.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePageListActivity;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.agency.adapter.AgentAuditListAdapter;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgentAuditListContract;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentAuditListActivity
  extends BasePageListActivity<ProxyListPresenter>
  implements AgentAuditListContract.View2
{
  AgentAuditListAdapter adapter;
  List<AgentAuditBean> auditList;
  @BindView(2131296491)
  LinearLayout llNoNetwork;
  @BindView(2131296544)
  EasyRefreshLayout mEasyRefreshLayout;
  @BindView(2131296810)
  RecyclerView rvAgentAuditList;
  @BindView(2131296757)
  Toolbar toolBar;
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_agent_audit_list;
  }
  
  @Override
  protected void initViews()
  {
    setRefreshLayout(mEasyRefreshLayout);
    initToolbar(toolBar, getString(R.string.agent_audit), true);
    loadAudits(true);
  }
  
  private void loadAudits(boolean refreshing)
  {
    Map<String, Object> params = new HashMap<>();
    // The page number comes from BasePageListActivity's getNextPage, so which page is fetched
    // depends on the paging state the base class keeps.
    params.put("page", getNextPage());
    presenter.loadProxyList(params, refreshing);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // 1001 is the request code used when opening a detail below; a cancelled detail or any other
    // request leaves the list as it is.
    if ((requestCode == 1001) && (resultCode == RESULT_OK)) {
      loadAudits(true);
    }
  }
  
  /**
   * Load-more and pull-to-refresh both request with false; the base class's page state tells them
   * apart.
   */
  @Override
  protected void onLoadMore()
  {
    loadAudits(false);
  }
  
  @Override
  protected void onRefresh()
  {
    loadAudits(false);
  }
  
  @Override
  protected void setupComponent()
  {
    createActivityComponent().inject(this);
  }
  
  @Override
  public void showAudits(PageBean<AgentAuditBean> auditPage)
  {
    // A page that arrives hides the no-network panel.
    llNoNetwork.setVisibility(View.GONE);
    handlePage(auditPage);
    auditList = auditPage.getData();
    if (adapter == null)
    {
      adapter = new AgentAuditListAdapter(R.layout.item_agent_audit, auditPage.getData());
      rvAgentAuditList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
      rvAgentAuditList.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
      {
        @Override
        public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position)
        {
          Intent intent = new Intent(AgentAuditListActivity.this, AgentAuditDetailActivity.class);
          // The id is read from the adapter at click time, so it matches the row shown;
          // concatenating with "" sends it as a String extra.
          intent.putExtra("agentAuditId", "" + adapter.getItem(position).getId());
          startActivityForResult(intent, 1001);
        }
      });
      // The first page is given to the new adapter's constructor, so the return skips refreshData.
      return;
    }
    // The base class's isRefreshing flag is passed with the page data.
    adapter.refreshData(auditPage.getData(), isRefreshing);
  }
}
