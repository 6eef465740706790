/*
 * Presents a team hierarchy as an expandable tree inside a RecyclerView, loading each level on
 * demand. loadAgents sends a paged request with flag 1 for the owner's top-level agents or flag 2
 * for one node's children. showAgentList turns each returned list into TeamNode objects, either
 * replacing the roots or attaching children under the id that expandNode queued in pendingIds.
 * allNodes caches every loaded node while visibleNodes holds the rows on screen, and both share
 * the same objects. Clicks reach the adapter's expand listener, which compares the clicked node
 * with the current selection to open, close or fetch branches, and refreshLines then recomputes
 * connector-line slots and refreshes the adapter.
 */
package com.welsarel.zhejiangjiuyu.ui.team.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.fragment.LazyLoadRefreshFragment;
import com.welsarel.zhejiangjiuyu.event.AgentListEmptyEvent;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamNode;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamMemberAllAdapter2;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamMemberListContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamMemberPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Fragment side of TeamMemberListContract.View2, where only showAgentList does work; showShareUrl,
 * showMemberList and showMemberTabs are empty. Flag 1 means the top-level list for uid and flag 2
 * means the children of one node, both in requests and in results.
 */
public class TeamMemberAllFragment2 extends LazyLoadRefreshFragment<TeamMemberPresenter> implements TeamMemberListContract.View2{

    /**
     * Map keys for the paging parameters that loadAgents puts into each request; the page value
     * comes from getNextPage and the limit is fixed at 12.
     */
    public final String pageKey = "page";
    public final String limitKey = "limit";
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.easyRefreshLayout)
    EasyRefreshLayout mEasyRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView mEmptyImage;
    /**
     * Created anew by each non-empty showAgentList call. setNodeExpand and refreshLines call it
     * directly, so they depend on a first non-empty result having been shown.
     */
    TeamMemberAllAdapter2 adapter=null;
    /**
     * Rows currently shown, top to bottom, each parent followed by its expanded children. It holds
     * the same TeamNode objects as allNodes, so changing a node's expand or loading state here
     * changes it there too.
     */
    LinkedList<TeamNode> visibleNodes = new LinkedList<TeamNode>();
    /**
     * Every node loaded since the last flag-1 reset, including nodes collapsed out of
     * visibleNodes. expandNode looks nodes up here so that children fetched once are inserted
     * again without a new request.
     */
    LinkedList<TeamNode> allNodes = new LinkedList<TeamNode>();
    /**
     * True before the first non-empty list is shown and again after onRefresh; while true, flag-1
     * nodes get pid 0 instead of the server's puid.
     */
    boolean firstLoad2 = true;
    /**
     * Owner id read from the arguments in loadData. onRefresh and onLoadMore request the top-level
     * list for it, while child requests pass a node id in its place.
     */
    long uid=0;
    /**
     * Adapter position of the last clicked row; the spinner turned on there by the click is turned
     * off there after a non-empty list arrives.
     */
    int selectedPosition;
    /**
     * 0 means no selection. It is the initial value, and onRefresh and a flag-1 list reset to it.
     * The flag-2 branch of showAgentList falls back to this id when expandNode recorded no request.
     */
    int selectedId = 0;
    /**
     * Id of the most recently clicked root (pid 0) node. Flag-2 children take it as their topPId,
     * and the click handler compares topPId values to decide whether two nodes belong to the same
     * tree.
     */
    int topId = 0;
    /**
     * Queue of node ids whose children were requested, in request order. expandNode appends, each
     * flag-2 result removes the head to find its parent, and showError and onRefresh empty it.
     * Example: opening nodes 7 and then 9 queues [7, 9], so the first flag-2 list is attached
     * under 7.
     */
    List<Integer> pendingIds = new ArrayList<>();
    int pendingPosition;
    /**
     * Node of the last click, set before the user_count check and not cleared afterwards.
     * refreshLines and the cached branch of expandNode read its id.
     */
    TeamNode selectedNode = null;
    /**
     * Scratch list filled by collectDescendants; collapseNode clears it before each use.
     */
    List<TeamNode> descendants = new ArrayList<>();
    /**
     * Replaced together with the adapter on each non-empty result.
     */
    LinearLayoutManager layoutManager = null;

    /**
     * Stores uid in the arguments Bundle under the key "uid", which loadData reads back after the
     * fragment is attached.
     */
    public static TeamMemberAllFragment2 newInstance(long uid) {
        TeamMemberAllFragment2 fragment = new TeamMemberAllFragment2();
        Bundle args = new Bundle();
        args.putLong("uid",uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_member;
    }

    @Override
    protected void loadData() {
        // getArguments returns the Bundle set by newInstance; an instance made without it has no
        // arguments to read.
        uid=getArguments().getLong("uid");
        setRefreshLayout(mEasyRefreshLayout);
        mEmptyImage.setImageResource(R.drawable.icon_achievement_empty);
    }

    @Override
    public void showShareUrl(String url) {
    }

    /**
     * A non-empty flag-1 list becomes the new set of roots and a non-empty flag-2 list becomes the
     * children of the node at the head of pendingIds. After either, the adapter and layout manager
     * are rebuilt around visibleNodes and the list scrolls to the clicked node. An empty flag-2
     * list closes the requested node, and any other empty or null list posts AgentListEmptyEvent.
     */
    @Override
    public void showAgentList(List<AgentlistBean> agentlistBeans, int flag) {
        //得到查询数据之后，放入树型节点数据结构中
        if (agentlistBeans!=null&&agentlistBeans.size()>0){
            if (1==flag){//1为本次加载的是第一个节点
                // Both lists are cleared, so any non-empty flag-1 result, including one from
                // onLoadMore, replaces the list rather than extending it. The selection goes
                // with it, so the next click starts a new one.
                visibleNodes.clear();
                allNodes.clear();
                selectedId = 0;
                // Each bean becomes one root node, added to both lists in the order the server
                // returned them.
                for(AgentlistBean agentlistBean:agentlistBeans){
                    // Example: right after a refresh firstLoad2 is true, so a bean with puid 3
                    // gets pid 0; on a later flag-1 load it keeps pid 3. pid 0 is what the click
                    // handler treats as a root when it sets topId, and what the flag-2 branch
                    // matches as a direct parent.
                    int pid = !firstLoad2?agentlistBean.getPuid():0;//pid等于puid的值从第二次加载开始赋值，因为第一次不用展开
                    TeamNode node = new TeamNode(agentlistBean.getUid(),pid,agentlistBean.getShowName());
                    node.setUser_count(agentlistBean.getUser_count());
                    node.setAvatar(agentlistBean.getAvatar());
                    node.setSex(agentlistBean.getSex());
                    node.setGroup_img(agentlistBean.getGroup_img());
                    node.setGroup(agentlistBean.getGroup());
                    // A root's topPId is its own uid, so each root starts its own tree for the
                    // same-tree test in the click handler.
                    node.setTopPId(agentlistBean.getUid());
                    node.setId(agentlistBean.getUid());
                    node.setStatus(agentlistBean.getStatus());
                    visibleNodes.add(node);//加入到可用节点列表中
                    allNodes.add(node);//加入到所有节点当中
                }
            }else if (2==flag){//2为本次加载的不是第一个节点
                //拼装对象，拼装成树型结构的列表
                List<TeamNode> childrenNodes = new ArrayList<>();
                // The parent id is the one expandNode recorded when it sent the request, taken in
                // request order. The current selection is used only when none is recorded.
                int parentId = pendingIds.isEmpty()?selectedId:pendingIds.remove(0);
                // Looked up in allNodes, so the parent is found even when its row is collapsed; if
                // the id is absent, the children get a null parent.
                TeamNode parentNode = findAllNode(parentId);
                for(AgentlistBean agentlistBean:agentlistBeans){
                    // The child's pid is the parent id, which is what removeChildrenOf matches on
                    // later, and its topPId is topId, the root clicked most recently.
                    TeamNode node = new TeamNode(agentlistBean.getUid(),parentId,agentlistBean.getShowName());
                    node.setUser_count(agentlistBean.getUser_count());//该值为团队人数统计
                    node.setAvatar(agentlistBean.getAvatar());
                    node.setSex(agentlistBean.getSex());
                    node.setGroup_img(agentlistBean.getGroup_img());
                    node.setGroup(agentlistBean.getGroup());
                    node.setParent(parentNode);
                    node.setTopPId(topId);
                    node.setId(agentlistBean.getUid());
                    node.setStatus(agentlistBean.getStatus());
                    childrenNodes.add(node);
                }
                //搜索当前用户处于哪个树分支当中
                for(TeamNode node:visibleNodes){
                    if (0==node.getpId()&&node.getId()==parentId){//为第一个树节点
                        node.setChildren(childrenNodes);//将子节点列表加入到父节点中
                    }else {
                        attachChildren(node,childrenNodes);
                    }
                }
                // Inserts the children right after the open row with the parent id. The break
                // keeps them from being inserted twice.
                for (int i = 0;i<visibleNodes.size();i++){//遍历visibleNodes加上childrenNodes
                    TeamNode openNode = visibleNodes.get(i);
                    // The isExpand test picks the row that expandNode marked open before sending
                    // the request. If that row has been closed or removed since, nothing is
                    // inserted here, though the children are still cached in allNodes below.
                    if (parentId==openNode.getId()&&openNode.isExpand()){
                        visibleNodes.addAll(i+1,childrenNodes);
                        break;
                    }
                }
                // allNodes also holds nodes collapsed off screen, so the same linking is repeated
                // over it to reach a parent that is not a visible row.
                for (TeamNode allNode:allNodes){//遍历allNodes设置子节点
                    if (0==allNode.getpId()&&allNode.getId()==parentId){//为第一个树节点
                        allNode.setChildren(childrenNodes);//将子节点列表加入到父节点中
                    }else {
                        attachChildren(allNode,childrenNodes);
                    }
                }
                // Placed right after the first node with the parent id, with no expand check, so
                // the cache keeps the children next to their parent.
                for (int i = 0;i<allNodes.size();i++){//遍历allNodes加上childrenNodes
                    TeamNode openNode = allNodes.get(i);
                    if (parentId==openNode.getId()){
                        allNodes.addAll(i+1,childrenNodes);
                        break;
                    }
                }
                // Recomputes the connector lines and pushes the rows to the current adapter before
                // that adapter is replaced below.
                refreshLines();
            }
            // Turns off the spinner that the click turned on at selectedPosition.
            setNodeLoading(selectedPosition,false);
            // A new adapter and listener are created for every non-empty result, each given
            // visibleNodes.
            adapter =new TeamMemberAllAdapter2(visibleNodes);
            adapter.setExpandListener(new TeamMemberAllAdapter2.OnExpandListener() {
                @Override
                public void onExpand(TeamNode model, int Position) {
                    // From the previous selection (selectedId) and the clicked node, the handler
                    // decides whether to toggle the node, fetch its children, or first close
                    // another branch. A row with user_count 0 only updates selectedPosition and
                    // selectedNode.
                    selectedPosition = Position;
                    selectedNode = model;
                    if (model.getUser_count()>0){//展开或者折叠该条，因为大于0才展示箭头（无箭头就表示以及到尽头了，不用进行下一步处理）
                        setNodeLoading(selectedPosition,true);//将该加载状态展示等待图标
                        // Only a root click moves topId, so children fetched afterwards are tagged
                        // with that root's tree.
                        if (selectedNode.getpId()==0){
                            topId = selectedNode.getId();//如果当前所点击的为根节点则保存到topId当中，表示为当前树的第一个节点，以免使用pid查询子节点出现问题
                        }
                        // With no selection the click is a plain toggle: an open node loses its
                        // direct child rows and is marked closed, and a closed one is opened by
                        // expandNode from cache or by a request.
                        if (0==selectedId){//上次没选中项,但这次选中了，那么直接显示展开即可
                            selectedId=selectedNode.getId();
                            if (isNodeExpanded(selectedId)){
                                removeChildrenOf(selectedId);
                                setNodeExpand(selectedId,false);
                            }else {
                                expandNode(selectedId);
                            }

                        }else {//否则上次选中项在本次展开中为父节点
                            // If the previous selection is no longer a visible row, nothing more
                            // happens for this click and the spinner turned on above is left as it
                            // is.
                            TeamNode temporary = findVisibleNode(selectedId);

                            if (temporary!=null){
                                // Equal topPId values mean both nodes hang under the same root;
                                // the branch then depends on comparing their levels.
                                if (temporary.getTopPId()==selectedNode.getTopPId()){//表示处于同一个树形结构当中
                                    // A deeper node in the same tree: the previous selection stays
                                    // open and the clicked node is expanded as well.
                                    if (selectedNode.getLevel()>temporary.getLevel()){//当前展开的树节点小于当前点击的节点，可以直接加载树节点
                                        selectedId=selectedNode.getId();
                                        expandNode(selectedId);
                                    }else if (selectedNode.getLevel()==temporary.getLevel()){//当前展开的树节点等于当前点击的节点，有两种情况，一开始加载的根节点不一样/加载过一次后根节点一样
                                        // Same id means the selected node was clicked again, so
                                        // the click toggles it; model.isExpand is the clicked
                                        // node's own flag.
                                        if (temporary.getId()==selectedNode.getId()){//已经有展开过一次了
                                            if (model.isExpand()){//已经被展开，那么直接折叠即可,不用再加载树节点
                                                setNodeExpand(selectedId,false);
                                                removeChildrenOf(selectedId);
                                            }else {//存在展开过但是被折叠了的树节点
                                                setNodeExpand(selectedId,true);
                                                expandNode(selectedId);
                                            }
                                        }else {//切换跟节点
                                            // Another node at the same level: the previous node is
                                            // closed and its direct child rows removed before the
                                            // new one opens, so the two are not open together.
                                            setNodeExpand(selectedId,false);//首先要将刚才的节点折叠
                                            removeChildrenOf(selectedId);//然后再删除他的子节点
                                            selectedId = selectedNode.getId();//然后再重新展开
                                            expandNode(selectedId);
                                        }
                                    }else {//切换到本树中更上一层的树节点，本次点击节点比已展开的节点层级小
                                        // The clicked node is higher up. findAncestorAtLevel walks
                                        // up from the previous selection to its ancestor at the
                                        // clicked level. Example: selection at level 3 and click
                                        // at level 1, the walk visits levels 3, 2 and 1 and
                                        // returns the level-1 ancestor.
                                        TeamNode choiceNode = findAncestorAtLevel(selectedNode.getLevel(),findVisibleNode(selectedId));
                                        if (choiceNode!=null){
                                            if (selectedNode.getId()==choiceNode.getId()){//当前点击的节点正好在已展开的树节点的上两级，直接折叠即可
                                                // The clicked node is that ancestor: collapseNode
                                                // removes every visible descendant it can reach and
                                                // the node is marked closed, so the whole branch
                                                // shuts.
                                                collapseNode(choiceNode.getId());
                                                selectedId = selectedNode.getId();
                                                setNodeExpand(selectedId,false);
                                            }else {//否则本次点击的是上一级的树节点
                                                if (choiceNode.isExpand()){
                                                    // The clicked node is a different node at the
                                                    // ancestor's level: the open ancestor's branch is
                                                    // removed and the ancestor marked closed before the
                                                    // clicked node is expanded.
                                                    collapseNode(choiceNode.getId());//先折叠公共的根节点，再重新开始展开
                                                    setNodeExpand(choiceNode.getId(),false);
                                                    selectedId = selectedNode.getId();
                                                    setNodeExpand(selectedId,false);
                                                    expandNode(selectedId);
                                                }else {//公共树节点没有被折叠，则不影响他，直接展开当前点击的节点即可
                                                    selectedId = selectedNode.getId();
                                                    setNodeExpand(selectedId,false);
                                                    expandNode(selectedId);
                                                }
                                            }
                                        }
                                    }
                                }else {//不处于同一个树形结构当中
                                    // The nodes are in different trees. When the previous
                                    // selection is a root, its tree is closed only if it is open,
                                    // and then the clicked node becomes the selection and is
                                    // expanded.
                                    if (temporary.getpId()==0){//树节点处于父节点当中，如只展开了一个树节点
                                        if (temporary.isExpand()){
                                            collapseNode(temporary.getTopPId());//折叠原来处于同一树中的所有树节点
                                            setNodeExpand(temporary.getTopPId(),false);
                                            selectedId=selectedNode.getId();
                                            expandNode(selectedId);
                                        }else {//根本没展开该树节点，则不影响他
                                            selectedId=selectedNode.getId();
                                            expandNode(selectedId);
                                        }
                                    }else {//否则该点击的树节点处于其中
                                        // The previous selection lies inside another tree, so that
                                        // tree is closed from its root, the selection's topPId,
                                        // before the clicked node opens.
                                        collapseNode(temporary.getTopPId());
                                        setNodeExpand(temporary.getTopPId(),false);
                                        selectedId=selectedNode.getId();
                                        expandNode(selectedId);
                                    }
                                }
                            }
                        }
                    }
                }
            });//将展开监听传入树形适配器当中
            //创建并设置管理器
            layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setEmptyView(llEmpty);
            // Keeps the clicked row on screen after the rebuild; before any click the list stays
            // at its start. indexOfNode gives -1 when the node is no longer a visible row.
            if (selectedNode!=null){
                int selectNodePostion = indexOfNode(selectedNode.getId());
                mRecyclerView.scrollToPosition(selectNodePostion);//选中当前点击的列表项
            }
            // From now on flag-1 roots keep the server's puid as their pid, until onRefresh sets
            // the flag back.
            firstLoad2=false;
        }else if (2==flag){
            // An empty child list leaves the requested node closed and without its spinner.
            int parentId = pendingIds.isEmpty()?selectedId:pendingIds.remove(0);
            // indexOfNode returns -1 when the node is not visible, and setNodeLoading then changes
            // no row.
            setNodeLoading(indexOfNode(parentId),false);
            setNodeExpand(parentId,false);
        }else {
            // Reached for an empty or null list with any flag other than 2, including an empty
            // onLoadMore page.
            EventBusUtil.post(new AgentListEmptyEvent());
        }

    }


    @Override
    public void showMemberList(List<TeamMemberBean> teamMemberBeanList) {

    }



    @Override
    public void showMemberTabs(List<TeamMemberTabBean> list) {

    }

    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showError(Throwable error) {
        // super.showError runs first; the queue is then emptied so that a later flag-2 result
        // falls back to selectedId instead of pairing with an id whose request failed.
        super.showError(error);
        // A failed request brings no list, so the ids recorded for it are dropped.
        pendingIds.clear();
    }

    @Override
    protected void onRefresh() {//下拉刷新
        // Returns the selection state to its start before the reload: roots get pid 0 again, no
        // selection, no root tree and no queued child requests. The node lists themselves are
        // cleared only when a non-empty flag-1 result arrives.
        firstLoad2 =true;//首次加载标志设为true
        pendingIds.clear();
        selectedId =0;
        topId = 0;
        selectedPosition = pendingPosition = 0;
        pendingPosition = 0;
        loadAgents(uid,1, false);//刷新的时候重新加载第一个用户展开，都是刷新成初始化的列表状态
    }

    @Override
    protected void onLoadMore() {//上拉加载
        // Also flag 1, so a non-empty page replaces the current roots and closes every branch
        // rather than appending; an empty page posts AgentListEmptyEvent.
        loadAgents(uid,1, false);

    }

    /**
     * 加载用户下一级代理信息
     * @param uid 用户id
     * @param flag 标志位
     */
    public void loadAgents(long uid,int flag, boolean showLoading){
        // For flag 1 the uid is the owner, and for flag 2 it is the node whose children are
        // wanted. showLoading and flag are passed to the presenter unchanged.
        Map<String,Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put(this.pageKey, getNextPage());//获取下一个页数
        params.put(this.limitKey, 12);//每次加载12个
        ((TeamMemberPresenter) presenter).loadAgencyListAtPosition(params,flag, showLoading);
    }

    /**
     * @param node 循环遍历确认的父节点
     * @param childrenNodes 子节点列表
     */
    private void attachChildren(TeamNode node,List<TeamNode> childrenNodes){
        // Depth-first search through node's loaded children for the one whose id equals the new
        // children's pid, which then receives the list. A node without children ends the
        // recursion.
        if (null!=node.getChildren()&&node.getChildren().size()>0){
            for (TeamNode tempNode:node.getChildren()){
                // childrenNodes must be non-empty because its first element supplies the parent
                // id; the only caller reaches here after a non-empty result. Every match in the
                // subtree receives the same list object.
                if (childrenNodes.get(0).getpId()==tempNode.getId()){
                    tempNode.setChildren(childrenNodes);
                }else {
                    attachChildren(tempNode,childrenNodes);
                }
            }
        }
    }

    /**
     * 折叠树形数据
     * @param id 父节点的id
     */
    private void removeChildrenOf(int id){
        // Removes only direct children, the rows whose pid equals id, and leaves deeper rows in
        // place; collapseNode is the variant that removes a whole branch.
        if (visibleNodes!=null&&visibleNodes.size()>0){
            Iterator<TeamNode> it = visibleNodes.iterator();
            while (it.hasNext()){
                TeamNode removeNode= it.next();
                if (removeNode.getpId()==id){
                    // Iterator.remove deletes during the walk without a
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
            refreshLines();
        }
    }

    /**
     * Result holder for findAncestorAtLevel. It is written only when a node at the requested level
     * is found and is not cleared between calls, so a search with no match returns the value from
     * an earlier call, or null before any match.
     */
    TeamNode foundNode = null;
    //获取level指定的祖先节点
    private TeamNode findAncestorAtLevel(int level,TeamNode parentNode){
        // Follows parent links upward from parentNode until a node's level equals level; the
        // recursive call's return value is not used because the match is kept in foundNode.
        if (parentNode!=null) {
            if (parentNode.getLevel() == level) {
                foundNode =parentNode;
            } else {
                findAncestorAtLevel(level, parentNode.getParent());
            }
        }
        return foundNode;
    }

    //移除树形数据节点
    private void removeNodeById(int id){
        // Removes every visible row with this id, not only the first.
        if (visibleNodes!=null&&visibleNodes.size()>0){
            Iterator<TeamNode> it = visibleNodes.iterator();
            while (it.hasNext()){
                if (it.next().getId()==id){
                    it.remove();
                }
            }
        }
    }
    //折叠树形数据
    private void collapseNode(int id){
        // Clears the scratch list, gathers the branch under id, then removes each gathered node's
        // row; refreshLines runs only when something was gathered.
        descendants.clear();
        collectDescendants(id);
        if (descendants.size()>0){
            for (TeamNode childNode:descendants){
                removeNodeById(childNode.getId());
            }
            refreshLines();//刷新树形节点连接线
        }
    }

    //搜索父节点下的所有子孙节点
    private void collectDescendants(int parentId){
        // A node's children are reached only while that node is a visible row: a child that is not
        // visible is still gathered, but its own children are not.
        TeamNode parentNode = findVisibleNode(parentId);
        if (null!=parentNode&&null!=parentNode.getChildren()){
            // Children are added after their own descendants, so for a parent with child A whose
            // child is A1 the list reads A1, A.
            for (TeamNode childNode:parentNode.getChildren()){
                collectDescendants(childNode.getId());
                descendants.add(childNode);
            }
        }
    }

    //在可见节点列表中找id相等的节点
    private TeamNode findVisibleNode(int id){
        // Linear search that returns the first visible row with this id, or null.
        for (TeamNode node:visibleNodes){
            if (node.getId()==id){
                return node;
            }
        }
        return null;
    }

    //在所有节点中找到id相等的节点
    private TeamNode findAllNode(int id){
        // The same search over allNodes, which also finds nodes collapsed off screen.
        for (TeamNode node:allNodes){
            if (node.getId()==id){
                return node;
            }
        }
        return null;
    }

    //根据节点id从可见节点列表中找到节点在列表中的索引位置
    private int indexOfNode(int id){
        // Index in visibleNodes, the list the adapter was given; -1 when no visible row has this
        // id.
        for (int i = 0;i<visibleNodes.size();i++){
            if (visibleNodes.get(i).getId()==id){
                return i;
            }
        }
        return -1;
    }

    //设置可见节点列表中可见节点的isExpand属性，展开和折叠才行
    private void setNodeExpand(int id,boolean isExpand){
        // Only the first row with the id is updated. setNewData runs even when no row matched, so
        // adapter must already exist.
        for (TeamNode node:visibleNodes){
            if (node.getId()==id){
                node.setExpand(isExpand);
                break;
            }
        }
        adapter.setNewData(visibleNodes);//重新设置可见树形节点
    }


    //判断节点的展开状态，true为展开节点，false为折叠节点
    private boolean isNodeExpanded(int id){
        // An id with no visible row counts as closed.
        for (TeamNode node:visibleNodes){
            if (node.getId()==id){
                return node.isExpand();
            }
        }
        return false;
    }

    //设置父节点的加载动画状态
    private void setNodeLoading(int position,boolean isLoading){
        // Matches by list index, so an index of -1 or past the end changes nothing. This method
        // does not notify the adapter itself.
        if (visibleNodes!=null&&visibleNodes.size()>0){
            for (int i = 0;i<visibleNodes.size();i++){
                TeamNode node = visibleNodes.get(i);
                if (i==position){
                    node.setShowLoading(isLoading);
                }
            }
        }
    }

    //插入树形数据
    private void expandNode(int id){
        // Opens node id from the cache when allNodes already holds its children, otherwise marks
        // it open and requests them; an id missing from allNodes is ignored.
        TeamNode expandNode = findAllNode(id);
        //设置父节点的加载状态
        if (expandNode!=null){
            if (null!=expandNode.getChildren()&&expandNode.getChildren().size()>0){
                //按照树形结构加载数据
                int indexOfExpand = indexOfNode(id);
                // The cached path needs the node to be a visible row; if it is not, nothing is
                // inserted and the node is not marked open.
                if (indexOfExpand>=0){
                    // The spinner is turned off on the clicked node's row, found by its id rather
                    // than by selectedPosition.
                    setNodeLoading(indexOfNode(selectedNode.getId()),false);
                    setNodeExpand(id,true);
                    // Only the direct children are inserted; grandchildren already in the cache
                    // are not added back here.
                    visibleNodes.addAll(indexOfExpand + 1,expandNode.getChildren());
                    refreshLines();
                }
            }else {//其实是否展开树形节点的关键在于isExpand为true就代表已经展开了，会直接显示树节点，否则就不显示
                // Marked open before the request because the flag-2 result finds this row by its
                // isExpand flag; an empty result marks it closed again.
                setNodeExpand(id,true);
                // The queued id is what pairs the coming flag-2 result with this node.
                pendingIds.add(id);
                // The node id takes the place of the owner uid in the request, and the page still
                // comes from getNextPage.
                loadAgents(id,2, false);//当本节点的子节点不存在时进行网络请求去加载树型数据
            }
        }
    }

    //判断节点id是否是父节点的最后一个子节点，是返回true，不是返回false，来判断横线的形状
    private boolean isLastChildWithId(int id,TeamNode parentNode){
        // True only when id is the last entry of parentNode's children, and false when parentNode
        // is null. Example: children ids [5, 8, 9] give true for 9 and false for 5 and 8. A
        // non-null parentNode must have a children list.
        boolean isLast = false;
        if (parentNode!=null){
            for (int i = 0;i<parentNode.getChildren().size();i++){
                if (parentNode.getChildren().get(i).getId()==id&&i==parentNode.getChildren().size()-1){
                    isLast=true;
                }
            }
        }
        return isLast;
    }

    //判断节点的直属父节点是祖父节点的最后一个子节点，并且节点本身也是直属父节点的最后一个子节点
    private boolean isLastBranch(TeamNode choiceNode){
        boolean isLast;
        // choiceNode needs a parent; a missing grandparent makes the result false through
        // isLastChildWithId. Example: C is last of P's children [A, B, C] and P is last of G's
        // children [X, P], so C is on the last branch; with G's children [P, X] it would not be.
        TeamNode lastParentNode = choiceNode.getParent();//取出用户选择节点的直属父节点
        TeamNode lastAncestorNode = lastParentNode.getParent();//取出用户选择节点直属父节点的直属父节点
        isLast = isLastChildWithId(lastParentNode.getId(),lastAncestorNode);
        //如果选择的是此级中最后的分支树节点，则此级分支树按照最后一个判断，否则按照其他的一般情况判断
        return isLast&&isLastChildWithId(choiceNode.getId(),lastParentNode);
    }

    //获取节点在父节点子列表中的位置：1为第一个，2为最后一个，3为中间，4为唯一子节点，未找到为0
    private int getLinePosition(int id){
        // Reads the first visible row with this id and its parent's children list. Example:
        // siblings [A, B, C] give A 1, B 3 and C 2, and an id with no visible row gives 0. The
        // found row must have a parent.
        int position = 0;
        TeamNode testNode = null;
        for (TeamNode node:visibleNodes){
            if (node.getId()==id){
                testNode = node;
                break;
            }
        }
        if (testNode!=null&&testNode.getParent().getChildren()!=null){
            // The size-1 test comes before the index checks, so a lone child gets 4 rather than 1.
            if (1==testNode.getParent().getChildren().size()){//表示该父节点下只有一个子节点树，返回值设为4，强制更改为直线
                position = 4;
            }else {
                for (int i = 0;i<testNode.getParent().getChildren().size();i++){
                    if (testNode.getParent().getChildren().get(i).getId()==id){
                        if (i==0){
                            position = 1;
                        }else if (i==testNode.getParent().getChildren().size()-1){
                            position = 2;
                        }else {
                            position = 3;
                        }
                    }
                }
            }
        }
        return position;
    }
    //刷新树节点之间横向展开的连接线
    private void refreshLines(){
        // Recomputes connector slots for every visible row at levels 1 to 5; rows at level 0 or
        // above 5 keep their values. It then turns off the spinner on the clicked row, hands
        // visibleNodes to the adapter and scrolls to that row, so selectedNode and adapter must
        // already be set.
        for (TeamNode parentNode:visibleNodes){
            if (parentNode.getLevel()>0){
                if (1==parentNode.getLevel()){
                    setLevel1Lines(parentNode);
                }else if (2==parentNode.getLevel()){
                    setLevel2Lines(parentNode);
                }else if (3==parentNode.getLevel()){
                    setLevel3Lines(parentNode);
                }else if (4==parentNode.getLevel()){
                    setLevel4Lines(parentNode);
                }else if (5==parentNode.getLevel()){
                    setLevel5Lines(parentNode);
                }
            }
        }
        int selectNodePostion = indexOfNode(selectedNode.getId());
        setNodeLoading(selectNodePostion,false);
        adapter.setNewData(visibleNodes);
        mRecyclerView.scrollToPosition(selectNodePostion);//选中当前点击的列表项
    }
    /**
     * 一级树节点的展开连接线
     * 直线，顶端竖线，底端竖线
     * */
    @SuppressLint("WrongConstant")
    private void setLevel1Lines(TeamNode node){
        // A level-1 row uses only slot 1, and slots 2 to 5 are GONE. Style numbers pair with icons
        // as 1 top, 2 middle, 3 bottom and 4 plain line, the same pairing used at every level
        // below.
        int position = getLinePosition(node.getId());
        if (1==position){
            // First sibling: the line starts here with the top piece.
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_top);
            node.setLeftLine1Style(1);
            node.setIsShowLeftLine2(View.GONE);
            node.setIsShowLeftLine3(View.GONE);
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else if (2==position){
            // Last sibling: an open row keeps a middle piece so the line runs on into its
            // children, while a closed one ends with the bottom piece.
            node.setIsShowLeftLine1(View.VISIBLE);
            if (node.isExpand()){//如果为展开状态，则线段为中间的线裁
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine1Style(2);
            }else {
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_bottom);
                node.setLeftLine1Style(3);
            }
            node.setIsShowLeftLine2(View.GONE);
            node.setIsShowLeftLine3(View.GONE);
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else if (3==position){
            // Middle sibling: the line passes straight through.
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            node.setIsShowLeftLine2(View.GONE);
            node.setIsShowLeftLine3(View.GONE);
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else{
            // Lone child, or position 0 when the row was not found: the top piece when open and a
            // plain line when closed.
            if (isNodeExpanded(node.getId())){
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_top);
                node.setLeftLine1Style(1);
                node.setIsShowLeftLine2(View.GONE);
                node.setIsShowLeftLine3(View.GONE);
                node.setIsShowLeftLine4(View.GONE);
                node.setIsShowLeftLine5(View.GONE);
            }else {
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line);
                node.setLeftLine1Style(4);
                node.setIsShowLeftLine2(View.GONE);
                node.setIsShowLeftLine3(View.GONE);
                node.setIsShowLeftLine4(View.GONE);
                node.setIsShowLeftLine5(View.GONE);
            }
        }
    }
    /**
     * 二级树节点的展开连接线
     * 直线，顶端竖线，底端竖线
     * */
    @SuppressLint("WrongConstant")
    private void setLevel2Lines(TeamNode node){
        // For a row at level N from 2 to 5, slot N follows the row's own position (first top, last
        // bottom, middle middle, lone child top when open and plain when closed), and each slot k
        // from 2 to N is INVISIBLE when the ancestor N-k+1 levels up is the last child of its
        // parent. Slot 1 and the slots between use middle pieces, switching to bottom pieces in
        // some cases when isLastBranch holds.
        boolean isLastOneChild = isLastChildWithId(node.getParent().getId(),node.getParent().getParent());
        // Both flags read the grandparent link; isLastOneChild asks whether the parent is the last
        // child of the grandparent, and it hides slot 2.
        boolean isLastBranch = isLastBranch(node);
        int position = getLinePosition(node.getId());
        // Example: row C is last of [A, B, C] under P, and P is the last child of G. position is 2
        // and isLastBranch holds, so slot 1 gets the bottom piece, slot 2 is INVISIBLE because P
        // is last, and slots 3 to 5 are GONE.
        if (1==position){
            // First sibling: slot 1 continues from above with a middle piece and slot 2 starts
            // with the top piece.
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_top);
                node.setLeftLine2Style(1);
            }
            node.setIsShowLeftLine3(View.GONE);
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else if (2==position){
            if (isLastBranch){
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_bottom);
                node.setLeftLine1Style(3);
            }else {
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine1Style(2);
            }
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                node.setLeftLine2Style(3);
            }
            node.setIsShowLeftLine3(View.GONE);
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else if (3==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine2Style(2);
            }
            node.setIsShowLeftLine3(View.GONE);
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else{
            // Lone child: when open, slot 2 leads into the children with the top piece; when
            // closed, slot 1 follows isLastBranch and slot 2 is a plain line.
            if (isNodeExpanded(node.getId())){
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine1Style(2);
                if (isLastOneChild){
                    node.setIsShowLeftLine2(View.INVISIBLE);
                }else {
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_top);
                    node.setLeftLine2Style(1);
                }
                node.setIsShowLeftLine3(View.GONE);
                node.setIsShowLeftLine4(View.GONE);
                node.setIsShowLeftLine5(View.GONE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine1(View.VISIBLE);
                    node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine1Style(3);
                }else {
                    node.setIsShowLeftLine1(View.VISIBLE);
                    node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine1Style(2);
                }
                if (isLastOneChild){
                    node.setIsShowLeftLine2(View.INVISIBLE);
                }else {
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line);
                    node.setLeftLine2Style(4);
                }
                node.setIsShowLeftLine3(View.GONE);
                node.setIsShowLeftLine4(View.GONE);
                node.setIsShowLeftLine5(View.GONE);
            }
        }
    }
    /**
     * 三级树节点的展开连接线
     * 直线，顶端竖线，底端竖线
     * */
    @SuppressLint("WrongConstant")
    private void setLevel3Lines(TeamNode node){
        // The parent and grandparent links must be set, while a missing great-grandparent only
        // makes isLastOneChild false. isLastOneChild hides slot 2 for the grandparent and
        // isLastTwoChild hides slot 3 for the parent.
        boolean isLastOneChild = isLastChildWithId(node.getParent().getParent().getId(),node.getParent().getParent().getParent());
        boolean isLastTwoChild = isLastChildWithId(node.getParent().getId(),node.getParent().getParent());
        boolean isLastBranch = isLastBranch(node);
        int position = getLinePosition(node.getId());
        if (1==position){
            // First sibling: slots 1 and 2 pass through as middle pieces and slot 3 starts with
            // the top piece.
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine2Style(2);
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine3(View.VISIBLE);
                node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_top);
                node.setLeftLine3Style(1);
            }
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else if (2==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            // Last sibling: slot 2 ends with the bottom piece only on the last branch and
            // otherwise continues as a middle piece, while slot 3 ends with the bottom piece.
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine2Style(3);
                }else {
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine2Style(2);
                }
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine3(View.VISIBLE);
                node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_bottom);
                node.setLeftLine3Style(3);
            }
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else if (3==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine2Style(2);
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine3(View.VISIBLE);
                node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine3Style(2);
            }
            node.setIsShowLeftLine4(View.GONE);
            node.setIsShowLeftLine5(View.GONE);
        }else{
            // Open lone child: slot 3 leads into the children with the top piece while slot 1
            // stays a middle piece. Closed lone child: slots 1 and 2 follow isLastBranch and slot
            // 3 is a plain line.
            if (isNodeExpanded(node.getId())){
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine1Style(2);
                if (isLastOneChild){
                    node.setIsShowLeftLine2(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine2Style(3);
                    }else {
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine2Style(2);
                    }
                }
                if (isLastTwoChild){
                    node.setIsShowLeftLine3(View.INVISIBLE);
                }else {
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_top);
                    node.setLeftLine3Style(1);
                }
                node.setIsShowLeftLine4(View.GONE);
                node.setIsShowLeftLine5(View.GONE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine1(View.VISIBLE);
                    node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine1Style(3);
                }else {
                    node.setIsShowLeftLine1(View.VISIBLE);
                    node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine1Style(2);
                }
                if (isLastOneChild){
                    node.setIsShowLeftLine2(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine2Style(3);
                    }else {
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine2Style(2);
                    }

                }
                if (isLastTwoChild){
                    node.setIsShowLeftLine3(View.INVISIBLE);
                }else {
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line);
                    node.setLeftLine3Style(4);
                }
                node.setIsShowLeftLine4(View.GONE);
                node.setIsShowLeftLine5(View.GONE);
            }
        }
    }
    /**
     * 四级树节点的展开连接线
     * 直线，顶端竖线，底端竖线
     * */
    @SuppressLint("WrongConstant")
    private void setLevel4Lines(TeamNode node){
        // Parent, grandparent and great-grandparent must be set, and a missing fourth ancestor
        // only makes isLastOneChild false. isLastOneChild, isLastTwoChild and isLastThreeChild
        // hide slots 2, 3 and 4 for the ancestors three, two and one levels up.
        boolean isLastOneChild = isLastChildWithId(node.getParent().getParent().getParent().getId(),node.getParent().getParent().getParent().getParent());
        boolean isLastTwoChild = isLastChildWithId(node.getParent().getParent().getId(),node.getParent().getParent().getParent());
        boolean isLastThreeChild = isLastChildWithId(node.getParent().getId(),node.getParent().getParent());
        boolean isLastBranch = isLastBranch(node);
        int position = getLinePosition(node.getId());
        if (1==position){
            // First sibling: slots 1 to 3 pass through as middle pieces and slot 4 starts with the
            // top piece.
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine2Style(2);
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine3(View.VISIBLE);
                node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine3Style(2);
            }
            if (isLastThreeChild){
                node.setIsShowLeftLine4(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine4(View.VISIBLE);
                node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_top);
                node.setLeftLine4Style(1);
            }
            node.setIsShowLeftLine5(View.GONE);
        }else if (2==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            // Last sibling: slots 2 and 3 end with the bottom piece on the last branch, and slot 4
            // ends with it whenever it is shown.
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine2Style(3);
                }else {
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine2Style(2);
                }
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine3Style(3);
                }else {
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine3Style(2);
                }
            }
            if (isLastThreeChild){
                node.setIsShowLeftLine4(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine4(View.VISIBLE);
                node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_bottom);
                node.setLeftLine4Style(3);
            }
            node.setIsShowLeftLine5(View.GONE);
        }else if (3==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine2Style(2);
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine3(View.VISIBLE);
                node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine3Style(2);
            }
            if (isLastThreeChild){
                node.setIsShowLeftLine4(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine4(View.VISIBLE);
                node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine4Style(2);
            }
            node.setIsShowLeftLine5(View.GONE);
        }else {
            if (isNodeExpanded(node.getId())){
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine1Style(2);
                if (isLastOneChild){
                    node.setIsShowLeftLine2(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine2Style(3);
                    }else {
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine2Style(2);
                    }
                }
                if (isLastTwoChild){
                    node.setIsShowLeftLine3(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine3(View.VISIBLE);
                        node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine3Style(3);
                    }else {
                        node.setIsShowLeftLine3(View.VISIBLE);
                        node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine3Style(2);
                    }
                }
                if (isLastThreeChild){
                    node.setIsShowLeftLine4(View.INVISIBLE);
                }else {
                    // Unlike levels 2 and 3, an open lone child at level 4 ends slot 4 with the
                    // bottom piece on the last branch, and leads into the children with the top
                    // piece otherwise.
                    if (isLastBranch){
                        node.setIsShowLeftLine4(View.VISIBLE);
                        node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine4Style(3);
                    }else {
                        node.setIsShowLeftLine4(View.VISIBLE);
                        node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_top);
                        node.setLeftLine4Style(1);
                    }
                }
                node.setIsShowLeftLine5(View.GONE);
            }else {
                // Closed lone child: slot 1 and the shown middle slots end with the bottom piece
                // on the last branch, and slot 4 is a plain line.
                if (isLastBranch){
                    node.setIsShowLeftLine1(View.VISIBLE);
                    node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine1Style(3);
                }else {
                    node.setIsShowLeftLine1(View.VISIBLE);
                    node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine1Style(2);
                }
                if (isLastOneChild){
                    node.setIsShowLeftLine2(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine2Style(3);
                    }else {
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine2Style(2);
                    }
                }
                if (isLastTwoChild){
                    node.setIsShowLeftLine3(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine3(View.VISIBLE);
                        node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine3Style(3);
                    }else {
                        node.setIsShowLeftLine3(View.VISIBLE);
                        node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine3Style(2);
                    }
                }
                if (isLastThreeChild){
                    node.setIsShowLeftLine4(View.INVISIBLE);
                }else {
                    node.setIsShowLeftLine4(View.VISIBLE);
                    node.setLeftLine4Icon(R.drawable.icon_team_vertical_line);
                    node.setLeftLine4Style(4);
                }
                node.setIsShowLeftLine5(View.GONE);
            }
        }
    }
    /**
     * 五级树节点的展开连接线
     * 直线，顶端竖线，底端竖线
     * */
    @SuppressLint("WrongConstant")
    private void setLevel5Lines(TeamNode node){
        // The deepest level given lines: the parent through the fourth ancestor must be set, and
        // the fifth may be missing. The four flags hide slots 2 to 5 for the ancestors four,
        // three, two and one levels up, and slot 1 takes the middle piece in every case.
        boolean isLastOneChild = isLastChildWithId(node.getParent().getParent().getParent().getParent().getId(),node.getParent().getParent().getParent().getParent().getParent());
        boolean isLastTwoChild = isLastChildWithId(node.getParent().getParent().getParent().getId(),node.getParent().getParent().getParent().getParent());
        boolean isLastThreeChild = isLastChildWithId(node.getParent().getParent().getId(),node.getParent().getParent().getParent());
        boolean isLastFourChild = isLastChildWithId(node.getParent().getId(),node.getParent().getParent());
        boolean isLastBranch = isLastBranch(node);
        int position = getLinePosition(node.getId());
        if (1==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine2Style(2);
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine3(View.VISIBLE);
                node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine3Style(2);
            }
            if (isLastThreeChild){
                node.setIsShowLeftLine4(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine4(View.VISIBLE);
                node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine4Style(2);
            }
            // First sibling: slot 5 starts with the top piece, and the outer slots show middle
            // pieces unless hidden.
            if (isLastFourChild){
                node.setIsShowLeftLine5(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine5(View.VISIBLE);
                node.setLeftLine5Icon(R.drawable.icon_team_vertical_line_top);
                node.setLeftLine5Style(1);
            }
        }else if (2==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine2Style(3);
                }else {
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine2Style(2);
                }
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine3Style(3);
                }else {
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine3Style(2);
                }
            }
            if (isLastThreeChild){
                node.setIsShowLeftLine4(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine4(View.VISIBLE);
                    node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine4Style(3);
                }else {
                    node.setIsShowLeftLine4(View.VISIBLE);
                    node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine4Style(2);
                }
            }
            // Last sibling: slot 5 ends with the bottom piece, and slots 2 to 4 end there too on
            // the last branch.
            if (isLastFourChild){
                node.setIsShowLeftLine5(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine5(View.VISIBLE);
                node.setLeftLine5Icon(R.drawable.icon_team_vertical_line_bottom);
                node.setLeftLine5Style(3);
            }
        }else if (3==position){
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine2(View.VISIBLE);
                node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine2Style(2);
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine3(View.VISIBLE);
                node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine3Style(2);
            }
            if (isLastThreeChild){
                node.setIsShowLeftLine4(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine4(View.VISIBLE);
                node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine4Style(2);
            }
            if (isLastFourChild){
                node.setIsShowLeftLine5(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine5(View.VISIBLE);
                node.setLeftLine5Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine5Style(2);
            }
        }else if (isNodeExpanded(node.getId())){
                // Open lone child: slot 5 takes the bottom piece on the last branch and the top
                // piece otherwise, while slots 2 to 4 follow isLastBranch.
                node.setIsShowLeftLine1(View.VISIBLE);
                node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
                node.setLeftLine1Style(2);
                if (isLastOneChild){
                    node.setIsShowLeftLine2(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine2Style(3);
                    }else {
                        node.setIsShowLeftLine2(View.VISIBLE);
                        node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine2Style(2);
                    }
                }
                if (isLastTwoChild){
                    node.setIsShowLeftLine3(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine3(View.VISIBLE);
                        node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine3Style(3);
                    }else {
                        node.setIsShowLeftLine3(View.VISIBLE);
                        node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine3Style(2);
                    }
                }
                if (isLastThreeChild){
                    node.setIsShowLeftLine4(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine4(View.VISIBLE);
                        node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine4Style(3);
                    }else {
                        node.setIsShowLeftLine4(View.VISIBLE);
                        node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_middle);
                        node.setLeftLine4Style(2);
                    }
                }
                if (isLastFourChild){
                    node.setIsShowLeftLine5(View.INVISIBLE);
                }else {
                    if (isLastBranch){
                        node.setIsShowLeftLine5(View.VISIBLE);
                        node.setLeftLine5Icon(R.drawable.icon_team_vertical_line_bottom);
                        node.setLeftLine5Style(3);
                    }else {
                        node.setIsShowLeftLine5(View.VISIBLE);
                        node.setLeftLine5Icon(R.drawable.icon_team_vertical_line_top);
                        node.setLeftLine5Style(1);
                    }
                }
        }else {
            // Closed lone child: slots 2 to 4 follow isLastBranch and slot 5 is a plain line.
            node.setIsShowLeftLine1(View.VISIBLE);
            node.setLeftLine1Icon(R.drawable.icon_team_vertical_line_middle);
            node.setLeftLine1Style(2);
            if (isLastOneChild){
                node.setIsShowLeftLine2(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine2Style(3);
                }else {
                    node.setIsShowLeftLine2(View.VISIBLE);
                    node.setLeftLine2Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine2Style(2);
                }
            }
            if (isLastTwoChild){
                node.setIsShowLeftLine3(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine3Style(3);
                }else {
                    node.setIsShowLeftLine3(View.VISIBLE);
                    node.setLeftLine3Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine3Style(2);
                }
            }
            if (isLastThreeChild){
                node.setIsShowLeftLine4(View.INVISIBLE);
            }else {
                if (isLastBranch){
                    node.setIsShowLeftLine4(View.VISIBLE);
                    node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_bottom);
                    node.setLeftLine4Style(3);
                }else {
                    node.setIsShowLeftLine4(View.VISIBLE);
                    node.setLeftLine4Icon(R.drawable.icon_team_vertical_line_middle);
                    node.setLeftLine4Style(2);
                }
            }
            if (isLastFourChild){
                node.setIsShowLeftLine5(View.INVISIBLE);
            }else {
                node.setIsShowLeftLine5(View.VISIBLE);
                node.setLeftLine5Icon(R.drawable.icon_team_vertical_line);
                node.setLeftLine5Style(4);
            }
        }
    }


}
