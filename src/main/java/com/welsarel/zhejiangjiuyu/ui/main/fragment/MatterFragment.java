/*
 * Runs a screen with two modes, picked by a server switch: a paged feed of posts with likes,
 * shares, comments and deletion, or a tabbed pager of category fragments. loadData registers for
 * bus events and asks the presenter for the switch. showSwitch then builds whichever mode is
 * needed, once each, and after that switchPage only flips which one is visible. Presenter
 * callbacks edit the adapter's items in place. Entering a comment opens a bottom dialog, and a
 * layout listener measures the keyboard and scrolls the list so the post being answered stays
 * above the dialog. setupMatterList must run before any feed callback, because it creates the
 * adapter, layout manager and comment views those callbacks use.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.commonlibrary.util.ScreenUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.BusinessRefreshEvent;
import com.welsarel.zhejiangjiuyu.event.CommentEvent;
import com.welsarel.zhejiangjiuyu.event.EnabledFlag;
import com.welsarel.zhejiangjiuyu.event.PicSaveEvent;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseRefreshFragment;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ClipboardUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.GlideImageLoader;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.ImageSaveUtils;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.MatisseUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.SweetAlertFactory;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentCountBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownFileUtil;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.FileDownLoadSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.main.activity.CameraActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentMessageListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterCenterFragmentPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterDetailContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;
import com.welsarel.zhejiangjiuyu.ui.media.PlayVideoActivity;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.CommentListView;
import com.welsarel.zhejiangjiuyu.widget.ExpandTextView;
import com.welsarel.zhejiangjiuyu.widget.MatterFunctionPopup;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.EditTextDialogFragment;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the matter presenter and as the send listener of EditTextDialogFragment;
 * onSend repeats the work of the inline send button so both entry paths post the same request.
 */
public class MatterFragment extends BaseRefreshFragment<MatterListPresenter> implements MatterDetailContract.MatterDetailView, EditTextDialogFragment.OnSendListener {

    @BindView(R.id.rl_matter)
    RecyclerView rlMatter;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;

    /**
     * Starts as the list handed to the adapter; after each page it is pointed at
     * adapter.getData(), so indexes used by the send button and onSend address the same items the
     * adapter shows.
     */
    List<MatterBean> matterList = new ArrayList<>();
    MatterItemAdapter matterAdapter;

    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Holds the config passed to the latest showCommentConfig; the send button, onSend and the
     * keyboard listener all read it, and it is null until the first comment panel opens.
     */
    MatterCommentConfig commentConfig;

    @BindView(R.id.rl_title_view)
    RelativeLayout mTitleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * tvName, ivLogo and logoCircleImage live in the list header inflated by setupMatterList, not
     * in the bound layout, so they stay null until that method has run.
     */
    TextView tvName;
    ImageView ivLogo;
    CircleImageView logoCircleImage;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;

    /**
     * Found in loadData only when the skin is "1"; every later use sits under the same skin check.
     */
    ImageView matterCenterIcon;

    /**
     * Found in loadData only for skins other than "1", the counterpart of matterCenterIcon.
     */
    TextView matterCenterText;

    /**
     * 动态标题栏背景
     */
    View titleBgView;
    /**
     * 动态标题栏发布图标按钮
     */
    ImageView publishHeadIcon;
    /**
     * 动态标题栏素材中心图标按钮
     */
    ImageView matterCenterHeadIcon;

    /**
     * 头部背景图
     */
    ImageView headerBgImage;
    @BindView(R.id.ll_matter_circle)
    LinearLayout llMatterCircle;
    @BindView(R.id.vp_matter_center)
    ViewPager mViewPager;
    @BindView(R.id.tab_matter_center)
    TabLayout mTabLayout;
    @BindView(R.id.rl_body)
    RelativeLayout mBodyLayout;
    @BindView(R.id.mPopView)
    View mPopView;

    /**
     * 输入评论内容
     */
    EditText commentEditText;
    /**
     * Part of commentView; showCommentConfig uses its presence to decide whether to focus the edit
     * text.
     */
    Button sendCommentButton;
    /**
     * messageHeadImage, messageCountText and messageArea belong to the list header and show the
     * unread comment count set by showCommentCount.
     */
    ImageView messageHeadImage;
    TextView messageCountText;

    LinearLayout messageArea;



    /**
     * 评论输入框布局
     */
    View commentView;
    /**
     * 发表评论的dialog
     */
    AlertDialog commentDialog;

    /**
     * 底部评论dialog的高度, 根视图高度, 键盘高度
     */
    int dialogHeight;
    /**
     * Root view height recorded by the keyboard listener each time the covered height changes;
     * used by both offset methods.
     */
    int rootHeight;
    /**
     * Starts at 0, so the first layout pass whose covered height is non-zero counts as a change
     * and records it.
     */
    int lastKeyboardHeight;
    /**
     * 当前操作的素材item的高度
     */
    int commentItemHeight;
    /**
     * 当前回复的评论view距所处素材item底部的距离
     */
    int replyOffset;
    /**
     * showCommentPopup and hideCommentPopup only act on it when it is non-null; this class leaves
     * it null.
     */
    PopupWindow commentPopup = null;
    /**
     * Created in setupMatterList; the keyboard listener checks it for null, while scrollToComment
     * requires it to be set.
     */
    LinearLayoutManager layoutManager = null;

    /**
     * SUCCESS and FAILED are the message codes the image download callback posts to handler.
     */
    private final int SUCCESS = 0;
    private final int FAILED = 1;

    /**
     * Receives results from the background image download so the toast and hideLoading run on the
     * handler's looper, not on the download thread.
     */
    private Handler handler;

    /**
     * Text of the post most recently chosen for sharing; downloadImages copies it into a final
     * local so a later share cannot change the text saved with an earlier download.
     */
    private String copyText = "";

    /**
     * Recreated on every tap of a post's function button; its listener callbacks dismiss it
     * through this field.
     */
    MatterFunctionPopup functionPopup = null;

    /**
     * 为Item添加评论时  需要增加额外的轮廓高度
     */
    int extraCommentOffset = 0;

    /**
     * tabAdapter shares classifyFragments and tabBeans by reference, so showTabs refills those
     * lists in place and then only notifies the adapter.
     */
    MatterCenterFragmentPagerAdapter tabAdapter = null;
    List<MatterCenterClassifyFragment> classifyFragments = new ArrayList<>();
    List<MatterCenterTabBean> tabBeans = new ArrayList<>();

    /**
     * firstDisabledShown and firstEnabledShown make each mode's one-time setup run at most once;
     * lastDisabled holds the switch's last value, starts as disabled, and also gates comment count
     * polling.
     */
    private boolean firstDisabledShown = true;
    private boolean firstEnabledShown = true;
    private boolean lastDisabled = true;

    ACache cacheManager = null;
    /**
     * Set in loadData so the first onRefresh asks for a loading indicator and later ones do not.
     */
    boolean firstResume = false;

    {
        // Built in an instance initializer, so the Handler binds to the looper of the thread that
        // constructs the fragment.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESS:
                        break;
                    case FAILED:
                        // The fragment may have been detached while the download ran; getString
                        // needs an attached fragment, so the toast is skipped then.
                        if (!isDetached()) {
                            ToastUtil.showCenterToast(getString(R.string.share_failed));
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every message code, closing the loading indicator that downloadImages
                // opened whether the download worked or not.
                hideLoading();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Running total of vertical scroll in pixels from the feed's scroll listener, clamped at 0;
     * the skin "1" title bar fades by it.
     */
    int scrollOffset = 0;

    @Override
    protected int getLayoutId() {
        // Skin "1" selects the alternate layout; the same check picks matching header views, item
        // layout and title behaviour throughout the class.
        if("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            return R.layout.fragment_matter2;
        } else {
            return R.layout.fragment_matter;
        }
    }

    /**
     * Runs before any page exists: it registers for bus events (undone in onDestroy), sets up the
     * cache and asks for the switch, whose answer reaches showSwitch and builds the page.
     */
    @Override
    protected void loadData() {
        //注册事件订阅
        EventBusUtil.register(this);

        firstResume = true;

        cacheManager = ACache.get(mContext);
        presenter.loadSwitch(true);


        // Both branches open the material center and log the same analytics event; only the view
        // that carries the click differs by skin.
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            matterCenterIcon = rootView.findViewById(R.id.iv_matter_center);
            matterCenterIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MatterCenterActivity.class);
                    getActivity().startActivity(intent);
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.goToSucaiCenter);
                }
            });
        } else {
            matterCenterText = rootView.findViewById(R.id.matter_center);
            matterCenterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MatterCenterActivity.class);
                    getActivity().startActivity(intent);
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.goToSucaiCenter);
                }
            });
        }


    }

    @Override
    protected void setupComponent() {
        // Dependency injection supplies the presenter before loadData uses it.
        getFragmentComponent().inject(this);
    }

    /**
     * Refreshes the header avatar and nickname from the login singleton on each page, then lets
     * the base class update paging before handing the items to the adapter along with the
     * inherited refresh flag.
     */
    @Override
    public void showMatterPage(PagerBean<MatterBean> matters) {
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            logoCircleImage.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            ImageLoaderUtil.loadImage(getActivity(), LoginBean.getInstance().getAvatar(), logoCircleImage);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
            logoCircleImage.setVisibility(View.GONE);
            ImageLoaderUtil.loadImage(getActivity(), LoginBean.getInstance().getAvatar(), ivLogo);
        }
        tvName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getNickname()));
        onDataLoaded(matters);
        matterAdapter.refreshData(matters.getData(), refresh);
        // Repoints matterList at the adapter's own list so index lookups in the send paths match
        // what is shown.
        matterList = matterAdapter.getData();
        matterAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the like locally instead of reloading. With likes 5 and islike 1, the item becomes
     * likes 4 and islike 0; with islike 0 it becomes likes 6 and islike 1. The position indexes
     * adapter data without the header.
     */
    @Override
    public void showLikeState(String msg, int position) {
        int isLike = matterAdapter.getData().get(position).getIslike();
        MatterBean bean = matterAdapter.getData().get(position);
        bean.setLikes(isLike == 1 ? bean.getLikes() - 1 : bean.getLikes() + 1);
        bean.setIslike(isLike == 1 ? 0 : 1);
        matterAdapter.setData(position, bean);
    }

    @Override
    public void showCollectState(String msg, int position) {
        // Drops the item at the given data position from the adapter.
        matterAdapter.remove(position);
    }

    @Override
    public void showShareState(String msg, int position) {
        // Bumps the share count by one locally after the presenter reports a share.
        MatterBean bean = matterAdapter.getData().get(position);
        bean.setShare(bean.getShare() + 1);
        matterAdapter.setData(position, bean);
    }

    /**
     * Appends the new comment to the post's list and rebinds that row, then clears the input and
     * closes the dialog; it needs commentDialog to have been created by showCommentConfig.
     */
    @Override
    public void showCommentItem(CommentItemBean commentItem, int position) {
        ToastUtil.showCenterToast(getActivity().getResources().getString(R.string.comment_success));
        if (commentEditText != null) {
            commentEditText.setText("");
        }
        MatterBean matter = matterAdapter.getData().get(position);
        matter.getComment_list().add(commentItem);

        matterAdapter.setData(position, matter);
        commentDialog.dismiss();
        hideCommentPopup();
    }

    /**
     * Stores the config, sets the hint, measures the target row through scrollToComment, and then
     * shows or hides the bottom comment dialog and keyboard. The keyboard listener later reads the
     * stored measurements to position the list.
     */
    @Override
    public void showCommentConfig(boolean show, MatterCommentConfig config) {
        this.commentConfig = config;
        // A reply hint carries the replied user's name after the reply prefix; a public comment
        // gets the prefix alone.
        if (MatterCommentConfig.Type.REPLY.equals(config.commentType)) {
            commentEditText.setHint("回复：" + config.replyUser.getName());
        } else {
            commentEditText.setHint("回复：");
        }

        int moreComment = matterAdapter.getItem(config.matterPosition).getComment_more();
        extraCommentOffset = 0;
        // A post with comment_more equal to 1 adds 18dp to the dialog height used in the offset
        // math; any other value leaves the extra at 0.
        if(1 == moreComment) {
            extraCommentOffset = DensityUtils.dp2px(mContext, 18);
        }
        scrollToComment(config);
        if (show) {
            // The dialog is created once and reused. commentView is set as its content after
            // show(), so it replaces the layout the dialog installs when first shown.
            if (commentDialog == null) {
                commentDialog = new AlertDialog.Builder(getActivity(), R.style.commonDialogNoBackground).create();
                commentDialog.setCanceledOnTouchOutside(true);
                commentDialog.show();
                Window window = commentDialog.getWindow();
                window.setContentView(commentView);
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                // FLAG_DIM_BEHIND together with a dimAmount of 0 keeps the list behind the dialog
                // undimmed.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            } else {
                commentDialog.show();
            }
            showCommentPopup();

            // Focus is requested only once commentView's button has been found, that is, after
            // setupMatterList inflated the view.
            if (sendCommentButton != null) {
                commentEditText.requestFocus();
            }
            KeyboardUtils.showKeyboard(getContext(), commentEditText);
        } else {
            hideCommentPopup();
            KeyboardUtils.hideKeyboard(getContext(), commentEditText);
        }
    }

    @Override
    public void showMatterDetail(MatterBean matter) {
        // The detail screen receives the whole post as a Serializable under the key "matterBean".
        Intent intent = new Intent(getActivity(), MatterCommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("matterBean", matter);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void showCommentCount(MatterCommentCountBean commentCount) {
        // A count above 0 shows the header message area with the latest avatar and the count text;
        // 0 or less hides it.
        if(commentCount.getCount() > 0) {
            messageArea.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadCircleImage(mContext, commentCount.getAvatar(), messageHeadImage, 20);
            messageCountText.setText(commentCount.getCount() + "条新消息");
        } else {
            messageArea.setVisibility(View.GONE);
        }
        return;
    }

    @Override
    public void showRange(int matterPosition, int commentPosition) {
        // Removes the comment at commentPosition from the post's list and rebinds the row.
        ToastUtil.showCenterToast(getActivity().getResources().getString(R.string.delete_comment_success));
        MatterBean matter = matterAdapter.getData().get(matterPosition);
        matter.getComment_list().remove(commentPosition);
        matterAdapter.setData(matterPosition, matter);
    }

    @Override
    public void showSwitch(SwitchBean switchBean) {
        // A null switch keeps whatever page is shown.
        if(null == switchBean) {
            return;
        }

        llNoNetwork.setVisibility(View.GONE);

        // Caches the whole switch under "all_switch_btn" each time one arrives.
        cacheManager.put("all_switch_btn", switchBean);

        boolean isDisabled = switchBean.getMatter().isDisable();

        // Enabled: the first time builds the feed and loads it; later, the feed is only switched
        // back and refreshed when the previous value was disabled. Disabled: the first time builds
        // the tabs, and any change from enabled shows the tabs and reloads them. For example,
        // enabled then disabled runs setupMatterList, then setupCircleTabs, then switchPage(true).
        if(!isDisabled) {
            //运营开关该功能有效
            if(firstEnabledShown) {
                //显示素材首页
                firstEnabledShown = false;
                setupMatterList();
                refresh();
            } else {
                if(lastDisabled != isDisabled) {
                    //切换到素材首页
                    switchPage(isDisabled);
                    refresh();
                }
            }
        } else {
            if(firstDisabledShown) {
                firstDisabledShown = false;
                setupCircleTabs();
                reloadData();
            }

            if(lastDisabled != isDisabled) {
                lastDisabled = isDisabled;
                //切换到素材中心
                switchPage(isDisabled);
                reloadData();
            }
        }

        // Recorded last, so the next call compares against this value; the polling in
        // startPeriodicRefresh also reads it.
        lastDisabled = isDisabled;
    }

    @Override
    public void onEmpty() {
        // Shows the no-network view; tapping it calls onViewReloadClick, which asks for the switch
        // again.
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTabs(List<MatterCenterTabBean> tabList) {
        // A null or empty list keeps the current tabs. Otherwise tabs, tab beans and fragments are
        // all rebuilt in list order, so index i in each refers to the same category.
        if(tabList != null && tabList.size() > 0) {
            mTabLayout.removeAllTabs();
            classifyFragments.clear();
            tabBeans.clear();
            tabBeans.addAll(tabList);
            for(int i = 0; i < tabList.size(); i ++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(tabList.get(i).getName()));
            }

            for(MatterCenterTabBean bean : tabList) {
                MatterCenterClassifyFragment fragment = MatterCenterClassifyFragment.newInstance(bean);
                classifyFragments.add(fragment);
            }
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置素材首页
     */
    private void setupMatterList() {
        // Sets the static image loader for nine-grid images before any row binds.
        NineGridView.setImageLoader(new GlideImageLoader());

        // Shows the feed body and hides the tab area before the list is filled.
        switchPage(false);

        setRefreshLayout(easyRl);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlMatter.setLayoutManager(layoutManager);
        if("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            matterAdapter = new MatterItemAdapter(matterList, presenter, R.layout.item_matter_list2);
        } else {
            matterAdapter = new MatterItemAdapter(matterList, presenter, R.layout.item_matter_list);
        }


        //创建头部视图
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_matter_header, (ViewGroup) rlMatter.getParent(), false);
        headerBgImage = view.findViewById(R.id.iv_bg);
        publishHeadIcon = view.findViewById(R.id.iv_head_publish);
        matterCenterHeadIcon = view.findViewById(R.id.iv_head_matter_center);
        RelativeLayout.LayoutParams ivBgLayoutParams = (RelativeLayout.LayoutParams) headerBgImage.getLayoutParams();
        // The header background spans the screen width with a height of 0.75 times that width; on
        // a 1080px wide screen it is 1080 by 810.
        ivBgLayoutParams.width = ScreenUtils.getScreenWidth(getActivity());
        ivBgLayoutParams.height = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.75);
        headerBgImage.setLayoutParams(ivBgLayoutParams);

        ImageLoaderUtil.loadImage(getActivity(), BusinessBean.getInstance().getMatter_bg(), headerBgImage);

        tvName = view.findViewById(R.id.tv_name);
        tvName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getNickname()));

        ivLogo = view.findViewById(R.id.iv_logo);
        logoCircleImage = view.findViewById(R.id.iv_logo2);
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header avatar opens the list of the logged-in user's own posts.
                MatterListActivity.start(getActivity(), LoginBean.getInstance().getUid(), LoginBean.getInstance().getName());
            }
        });
        logoCircleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatterListActivity.start(getActivity(), LoginBean.getInstance().getUid(), LoginBean.getInstance().getName());
            }
        });
        if("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            logoCircleImage.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            ImageLoaderUtil.loadImage(getActivity(), LoginBean.getInstance().getAvatar(), logoCircleImage);

            view.findViewById(R.id.iv_matter_bg).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_head_top2).setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
            logoCircleImage.setVisibility(View.GONE);
            ImageLoaderUtil.loadImage(getActivity(), LoginBean.getInstance().getAvatar(), ivLogo);

            view.findViewById(R.id.iv_matter_bg).setVisibility(View.GONE);
            view.findViewById(R.id.ll_head_top2).setVisibility(View.GONE);
        }

        messageArea = view.findViewById(R.id.ll_message_area);
        messageArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MatterCommentMessageListActivity.class);
                getActivity().startActivity(intent);
                // Hides the badge on tap; the next count poll can show it again.
                messageArea.setVisibility(View.GONE);
            }
        });
        messageHeadImage = view.findViewById(R.id.iv_head);
        messageCountText = view.findViewById(R.id.tv_message);

        matterAdapter.addHeaderView(view);
        // Keeps the header visible together with the empty view when there are no posts.
        matterAdapter.setHeaderAndEmpty(true);

        rlMatter.setAdapter(matterAdapter);
        // Without an item animator, the many in-place setData updates redraw rows with no change
        // animation.
        rlMatter.setItemAnimator(null);

        matterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_logo:
                    case R.id.iv_logo2:
                        // The avatar on a row opens that author's post list.
                        MatterListActivity.start(getActivity(), matterAdapter.getData().get(position).getUid(), matterAdapter.getData().get(position).getName());
                        break;
                    case R.id.iv_play:
                        // Passes the first photo URL as the video cover, so video posts need a
                        // non-empty photo list.
                        PlayVideoActivity.start(getActivity(), matterAdapter.getData().get(position).getVideo_url(), true, true, matterAdapter.getData().get(position).getPhoto_url().get(0));
                        break;
                    case R.id.tv_del:
                        // Deletes only after the user confirms in the warning dialog.
                        SweetAlertFactory.createConfirmDialog(getActivity(), SweetAlertDialog.WARNING_TYPE, getString(R.string.confirm_delete))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        deleteMatter(matterAdapter.getData().get(position).getId(), position);
                                    }
                                }).show();
                        break;
                    case R.id.iv_function:
                        // The popup receives the post's current like state so it can show like or
                        // unlike.
                        functionPopup = new MatterFunctionPopup(mContext, matterAdapter.getData().get(position).getIslike());
                        functionPopup.setOnFunctionClickListener(new MatterFunctionPopup.MatterFunctionListener() {
                            @Override
                            public void onLikeClick() {
                                functionPopup.dismiss();
                                MatterBean matterBean = matterAdapter.getData().get(position);
                                // Sends the current islike as the cancel flag, so an already liked
                                // post (1) is unliked.
                                likeMatter(matterBean.getId(), matterBean.getIslike(), position);
                            }

                            @Override
                            public void onShareClick() {
                                functionPopup.dismiss();

                                // Items of type "4" take the video branch: the video is downloaded
                                // into the camera directory under a name built from the current
                                // time in milliseconds plus ".mp4", and the share is reported only
                                // after the download succeeds.
                                if ("4".equals(matterAdapter.getData().get(position).getType())) {
                                    addDisposable(DownFileUtil.getInstance().downloadFile(matterAdapter.getData().get(position).getVideo_url(), StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis() + ".mp4", new FileDownLoadSubscriber() {
                                        @Override
                                        public void onDownLoadSuccess(Object t) {
                                            saveDownloadedFile((File) t);
                                        }

                                        @Override
                                        public void onDownLoadStart() {
                                            ToastUtil.showCenterToast(getString(R.string.download_start));
                                        }

                                        // Not an override; onDownLoadSuccess calls it to log the
                                        // download, report the share, and ask the media scanner to
                                        // index the file when it exists.
                                        public void saveDownloadedFile(File file) {
                                            AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.download);
                                            ToastUtil.showCenterToast(getString(R.string.save_video_tips) + StoragePaths.CAMERA_DIR);
                                            shareMatter(matterAdapter.getData().get(position).getId(), position);
                                            if (file != null && file.exists()) {
                                                FileUtil.scanMediaFile(getActivity(), file);
                                            }
                                        }

                                        @Override
                                        public void onDownLoadFail(Throwable t) {
                                            if (!isDetached()) {
                                                ToastUtil.showCenterToast(getString(R.string.download_failed));
                                            }
                                        }

                                        @Override
                                        public void onProgress(int progress, long total) {
                                            LogUtil.logError("progress", "" + progress);
                                        }
                                    }));
                                } else {
                                    // Other types first copy the post text. With photos, the URLs
                                    // are copied into a new list and downloaded, and the share is
                                    // reported on success; without photos, the text goes to the
                                    // clipboard and the share is reported at once.
                                    copyText = ((ArrayList<MatterBean>) adapter.getData()).get(position).getContent();

                                    ArrayList<String> imageUrlList = (ArrayList<String>) ((ArrayList<MatterBean>) adapter.getData()).get(position).getPhoto_url();
                                    if (imageUrlList != null && imageUrlList.size() > 0) {
                                        ArrayList<String> urlList = new ArrayList<>();
                                        for (String s : imageUrlList) {
                                            urlList.add(s);
                                        }
                                        downloadImages(urlList, matterAdapter.getData().get(position).getId(), position);
                                    } else {
                                        ClipboardUtil.copyToClipboard(copyText, getActivity());
                                        ToastUtil.showCenterToast(getString(R.string.copy_text_tips));
                                        shareMatter(matterAdapter.getData().get(position).getId(), position);
                                    }
                                }
                            }

                            @Override
                            public void onCommentClick() {
                                functionPopup.dismiss();
                                // Opens a public comment on this post through the presenter, then
                                // measures the row with scrollToComment so the keyboard listener
                                // can place it above the dialog.
                                MatterCommentConfig config = new MatterCommentConfig();
                                config.matterPosition = position;
                                config.commentType = MatterCommentConfig.Type.PUBLIC;
                                presenter.showCommentPanel(config);
                                scrollToComment(config);
                            }
                        });
                        functionPopup.toggle(view);

                        break;
                }
            }
        });

        matterAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        // Adds the header count to the data position to get the RecyclerView
                        // position of the row's content view; the text is copied and the long
                        // click is consumed by returning true.
                        ExpandTextView exp = (ExpandTextView) adapter.getViewByPosition(rlMatter, position + adapter.getHeaderLayoutCount(), R.id.tv_content);
                        ClipboardUtil.copyToClipboard(exp.getText(), getActivity());
                        ToastUtil.showCenterToast(getString(R.string.copy_text_tips));
                        break;
                }
                return true;
            }
        });

        //监听软键盘的弹出与收起
        registerKeyboardListener();

        // Inflated without a parent because it becomes the content of the comment dialog's window.
        commentView = LayoutInflater.from(mContext).inflate(R.layout.layout_matter_edit_comment, null);
        commentEditText = commentView.findViewById(R.id.et_comment);
        sendCommentButton = commentView.findViewById(R.id.iv_send_comment);
        sendCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reads the trimmed text, so whitespace-only input is rejected with a
                // toast before any request.
                hideCommentPopup();
                if (presenter != null) {

                    String content = commentEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showCenterToast("评论内容不能为空...");
                        return;
                    }

                    int matterPosition = commentConfig.matterPosition;
                    MatterBean matter = matterList.get(matterPosition);

                    Map<String, Object> params = new HashMap<>();
                    // Posts mid, muid and content; pid is added only for replies so the server can
                    // attach the reply to its parent comment.
                    params.put("mid", matter.getId());
                    params.put("muid", matter.getUid());
                    params.put("content", content);

                    if (MatterCommentConfig.Type.REPLY.equals(commentConfig.commentType)) {
                        params.put("pid", commentConfig.commentId);
                    }
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.sucaiComment);
                    presenter.addMatterComment(params, matterPosition);
                }
            }
        });

        //获取FragmentManager
        fragmentManager = getActivity().getSupportFragmentManager();

        // Loads the unread count once now; startPeriodicRefresh repeats it every minute.
        presenter.loadCommentCount();

        //开启定时刷新评论消息的定时器
        startPeriodicRefresh();

        titleBgView = rootView.findViewById(R.id.v_title_bg);
        if("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            publishHeadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.addMatter);
                    showPublishDialog();
                }
            });
            matterCenterHeadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MatterCenterActivity.class);
                    getActivity().startActivity(intent);
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.goToSucaiCenter);
                }
            });

            // Fades the skin "1" title bar in as the list scrolls. At offset 150, alpha is 150/300
            // = 0.50 with light icons and no title; at 250, alpha rounds to 0.83 with dark icons
            // and the title shown; above 300, alpha is 1. At exactly 0 the bar and its icons hide
            // and the header's own icons come back.
            rlMatter.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollOffset += dy;
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                    // The header icons are hidden on every scroll event and shown again only when
                    // the offset returns to 0.
                    publishHeadIcon.setVisibility(View.GONE);
                    matterCenterHeadIcon.setVisibility(View.GONE);
                    if (scrollOffset > 300) {
                        titleBgView.setVisibility(View.VISIBLE);
                        titleBgView.setAlpha(1f);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        if (scrollOffset > 200) {
                            tvTitle.setVisibility(View.VISIBLE);
                            ivPublish.setImageDrawable(getActivity().getDrawable(R.drawable.icon_sucai_add_black));

                            matterCenterIcon.setImageResource(R.drawable.icon_sucai_center_black);
                        } else {
                            tvTitle.setVisibility(View.GONE);
                            ivPublish.setImageDrawable(getActivity().getDrawable(R.drawable.icon_sucai_add));

                            matterCenterIcon.setImageResource(R.drawable.icon_sucai_center);
                        }
                        // BigDecimal division to two places with half-up rounding gives the alpha,
                        // so 250/300 becomes 0.83.
                        BigDecimal scrolled = new BigDecimal(scrollOffset);
                        BigDecimal fadeDistance = new BigDecimal(300);
                        ivPublish.setVisibility(View.VISIBLE);

                        matterCenterIcon.setVisibility(View.VISIBLE);

                        titleBgView.setVisibility(View.VISIBLE);
                        titleBgView.setAlpha((float) scrolled.divide(fadeDistance, 2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        if (scrollOffset == 0) {
                            titleBgView.setVisibility(View.GONE);

                            ivPublish.setVisibility(View.GONE);

                            matterCenterIcon.setVisibility(View.GONE);

                            publishHeadIcon.setVisibility(View.VISIBLE);
                            matterCenterHeadIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置素材中心标签页
     */
    private void setupCircleTabs() {
        NineGridView.setImageLoader(new GlideImageLoader());

        switchPage(true);

        tabAdapter = new MatterCenterFragmentPagerAdapter(getActivity().getSupportFragmentManager(), classifyFragments, tabBeans);
        mViewPager.setAdapter(tabAdapter);
        // Keeps up to two pages on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        reloadData();
    }

    /**
     * false shows the feed body and its title and publish button; true shows the tab area and
     * hides publishing. Both branches cast the host to HomeActivity to set its title, so the
     * fragment must live in that activity.
     */
    private void switchPage(boolean disable) {
        if (!disable) {
            if("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                matterCenterIcon.setVisibility(View.VISIBLE);
            } else {
                matterCenterText.setVisibility(View.VISIBLE);
                matterCenterText.setText("素材中心");
            }
            tvTitle.setText("素材圈");
            ivPublish.setVisibility(View.VISIBLE);
            llMatterCircle.setVisibility(View.GONE);
            mBodyLayout.setVisibility(View.VISIBLE);

            ((HomeActivity)getActivity()).setMatterTitle("素材圈");
        } else {
            if("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                // Skin "1" has a separate title bar for the tab mode, which is made visible here.
                RelativeLayout layout = rootView.findViewById(R.id.rl_title_view2);
                layout.setVisibility(View.VISIBLE);
            } else {
                matterCenterText.setVisibility(View.GONE);
                tvTitle.setText("素材中心");
            }
            ivPublish.setVisibility(View.GONE);
            llMatterCircle.setVisibility(View.VISIBLE);
            mBodyLayout.setVisibility(View.GONE);

            ((HomeActivity)getActivity()).setMatterTitle("素材中心");
        }
    }

    /**
     * 分享图片
     */
    private void downloadImages(ArrayList<String> list, long matterId, int position) {
        showLoading();
        final String shareText = copyText;
        DownloadImageService service = new DownloadImageService(getActivity(), list,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(ArrayList<String> urlList) {
                        handler.sendEmptyMessage(SUCCESS);
                        shareMatter(matterId, position);
                        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.share);
                        ImageSaveUtils.saveImages(getActivity(), shareText, urlList);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        handler.sendEmptyMessage(FAILED);
                    }
                }, false);
        new Thread(service).start();
    }

    /**
     * 删除素材item
     */
    private void deleteMatter(long id, int position) {
        // The server identifies the post to delete by its id; the position goes along so the
        // matching row can be updated.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        presenter.deleteMatter(params, position);

        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.sucaiDeleteSucai);
    }

    /**
     * 点赞素材item
     */
    private void likeMatter(long id, int cancelFlag, int position) {
        // cancel carries the post's current like state, so one request both likes and unlikes.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cancel", cancelFlag);
        presenter.praiseMatter(params, position);

        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.sucaiLike);
    }

    /**
     * 分享素材item
     */
    private void shareMatter(long id, int position) {
        // Reports the share for the post id and logs an analytics event.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        presenter.shareMatter(params, position);

        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.sucaiShare);
    }

    /**
     * 刷新标签及内容
     */
    public void reloadData() {
        //获取素材标签页
        presenter.loadMatterTabs();
    }

    /**
     * 显示发布对话框
     */
    private void showPublishDialog() {
        // Option order matters: index 0 becomes mode 0 (camera), index 1 becomes mode 1 (media
        // picker).
        List<BottomChoiceDialogBean> strs = new ArrayList<>();
        strs.add(new BottomChoiceDialogBean(getString(R.string.common_take_pic_or_video)));
        strs.add(new BottomChoiceDialogBean(getString(R.string.common_choose_pic)));
        BottomChoiceDialog dialog = new BottomChoiceDialog(getActivity(), strs) {
            @Override
            public void onItemClick(int position, View view) {
                dismiss();
                switch (position) {
                    case 0:
                        requestMediaPermission(0);
                        break;
                    case 1:
                        requestMediaPermission(1);
                        break;
                }
            }
        };
        dialog.setListTextColor(getResources().getColor(R.color.black_222)).setListGravity(Gravity.BOTTOM).setShowIcon(false).show();
    }

    private void requestMediaPermission(final int mode) {
        // Both modes request camera and audio permissions; RxPermissions emits true only if every
        // requested permission is granted.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (mode == 0) {
                                // Started from the host activity with request code 100, so the
                                // result goes to the activity rather than to this fragment.
                                getActivity().startActivityForResult(new Intent(getActivity(), CameraActivity.class), 100);
                            } else {
                                MatisseUtil.openMediaPicker(getActivity(), 9, 1);
                            }
                        } else {
                            ToastUtil.showCenterToast(getString(R.string.permission_get));
                        }
                    }
                });
    }

    @Override
    protected void onRefresh() {
        // Only the first refresh after loadData shows a loading indicator. Each refresh also asks
        // for the switch again, so a server-side toggle applies on pull-to-refresh.
        if(firstResume) {
            firstResume = false;
            loadMatterList(true);
        } else {
            loadMatterList(false);
        }
        //请求开关配置
        presenter.loadSwitch(false);
    }

    @Override
    protected void onLoadMore() {
        loadMatterList(false);
    }

    private void loadMatterList(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        // The base class supplies the page number, so refresh and load more differ only in which
        // page it returns.
        params.put("page", getNextPage());
        presenter.loadMatterList(params, showLoading);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EnabledFlag flag) {
        // A true flag triggers a full refresh of the feed.
        if (flag.isEnabled()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PicSaveEvent flag) {
        // Reports the outcome of an image save carried by the event.
        if (flag.isSuccess()) {
            ToastUtil.showCenterToast(getString(R.string.pic_save_success));
        } else {
            ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectionFlag flag) {
        // A true flag refreshes the header avatar and nickname, choosing the view to match the
        // skin.
        if (flag.isEnabled()) {
            if("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                logoCircleImage.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.GONE);
                ImageLoaderUtil.loadImage(getActivity(), LoginBean.getInstance().getAvatar(), logoCircleImage);
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                logoCircleImage.setVisibility(View.GONE);
                ImageLoaderUtil.loadImage(getActivity(), LoginBean.getInstance().getAvatar(), ivLogo);
            }
            tvName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getNickname()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(CommentEvent event) {
        // Appends a comment posted on another screen to the post at the event's data position and
        // rebinds that row.
        MatterBean matter = matterAdapter.getData().get(event.getPosition());
        matter.getComment_list().add(event.getComment());
        matterAdapter.setData(event.getPosition(), matter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBussinessData(BusinessRefreshEvent event) {
        //请求开关配置
        presenter.loadSwitch(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in loadData so the bus no longer delivers events to a
        // destroyed fragment.
        EventBusUtil.unregister(this);
    }

    @OnClick({R.id.iv_publish})
    public void onViewClicked() {
        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.addMatter);
        showPublishDialog();
    }

    @OnClick({R.id.ll_no_network})
    public void onViewReloadClick() {
        // Retries from the no-network view by asking for the switch, which rebuilds the page
        // through showSwitch.
        presenter.loadSwitch(true);
    }

    /**
     * Records the height of the target row and, for a reply, the distance from the replied
     * comment's bottom to the row's bottom. If the row is off screen, commentItemHeight keeps its
     * previous value.
     */
    private void scrollToComment(MatterCommentConfig config) {
        if (config == null) {
            return;
        }
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        //列表含一个头部, 所以位置需要 +1
        View selectView = layoutManager.getChildAt(config.matterPosition + 1 - firstPos);
        if (selectView != null) {
            commentItemHeight = selectView.getHeight();
        }
        if (config.commentType == MatterCommentConfig.Type.REPLY) {
            //找到要回复的评论view,计算出该回复距离item底部的距离 replyOffset
            CommentListView commentLv = selectView.findViewById(R.id.commentList);
            if (commentLv != null) {
                View commentItem = commentLv.getChildAt(config.commentPosition);
                if (commentItem != null) {
                    //逐级向上累加到item底部的距离
                    replyOffset = 0;
                    View parentView;
                    // Walks up from the comment view, adding at each level the gap between the
                    // child's bottom and its parent's height. A comment ending at 120 in a list
                    // 200 tall adds 80; that list ending at 500 in a row 600 tall adds 100, giving
                    // 180.
                    do {
                        int subItemBottom = commentItem.getBottom();
                        parentView = (View) commentItem.getParent();
                        if (parentView != null) {
                            replyOffset += parentView.getHeight() - subItemBottom;
                        }
                        commentItem = parentView;
                    } while (parentView != null && parentView != selectView);
                }
            }
        }
    }

    private void registerKeyboardListener() {
        // Global layout fires on every relayout, including when the keyboard opens or closes, so
        // this is where keyboard height is found.
        mBodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //取得当前界面可视区域
                mBodyLayout.getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = getStatusBarHeight();
                //根视图的高度
                int screenHight = mBodyLayout.getRootView().getHeight();
                //可视区域的顶部以状态栏高度为准
                if (rect.top != statusBarHeight) {
                    rect.top = statusBarHeight;
                }
                //被遮挡的高度, 即键盘高度
                int mainInvisibleHeight = screenHight - (rect.bottom - rect.top);
                // Work happens only when the covered height changes, which keeps repeated layout
                // passes from rescrolling.
                if (mainInvisibleHeight != lastKeyboardHeight) {
                    //计算评论 dialog 的顶部和屏幕底部的距离
                    if (commentDialog != null) {
                        // The dialog's decor height plus the extra room for a "more comments" line
                        // gives the height the list must stay clear of.
                        dialogHeight = commentDialog.getWindow().getDecorView().getHeight() + extraCommentOffset;
                    }
                    // Less than 200px covered counts as no keyboard, so the dialog closes along
                    // with the keyboard.
                    if (mainInvisibleHeight < 200) {
                        if (commentDialog != null && commentDialog.isShowing()) {
                            //隐藏键盘的时候dismiss评论dialog
                            commentDialog.dismiss();
                        }
                    }
                    //赋值keyboardHeight,rootHeight
                    lastKeyboardHeight = mainInvisibleHeight;
                    rootHeight = screenHight;
                    if (commentDialog != null) {
                        // On the main thread, dismiss clears isShowing at once, so after the
                        // keyboard closes the else branch runs with the 100dp pull-back. While the
                        // keyboard is up, the reply offset is used. The + 1 skips the header.
                        if (commentDialog.isShowing()) {
                            if (layoutManager != null && commentConfig != null) {
                                layoutManager.scrollToPositionWithOffset(commentConfig.matterPosition + 1, getReplyListOffset(commentConfig));
                            }
                        } else {
                            if (layoutManager != null && commentConfig != null) {
                                layoutManager.scrollToPositionWithOffset(commentConfig.matterPosition + 1, getCommentListOffset(commentConfig));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取状态栏高度
     * @return 状态栏高度的像素值
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension; if the resource is missing the height
        // is 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 计算偏移量 来显示出评论框
     */

    private int getReplyListOffset(MatterCommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // The offset at which the row's top must sit for its bottom to end above the dialog: 1920
        // - 600 (row) - 883 (keyboard) - 150 (dialog) - 144 (title) = 143.
        int listviewOffset = (rootHeight - commentItemHeight - lastKeyboardHeight - dialogHeight - mTitleView.getHeight());
        // For a reply, the row goes lower by replyOffset, so the replied comment rather than the
        // row's bottom sits just above the dialog; with replyOffset 180 the result is 323.
        if (commentConfig.commentType == MatterCommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset += replyOffset;
        }
        Log.i("MatterFragment", "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    /**
     * 提交评论框偏移量
     */

    private int getCommentListOffset(MatterCommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // Uses the same base offset as getReplyListOffset.
        int listviewOffset = (rootHeight - commentItemHeight - lastKeyboardHeight - dialogHeight - mTitleView.getHeight());
        Log.i("MatterFragment", "listviewOffset : " + listviewOffset);
        // Subtracts a further 100dp; on a density of 3, 143 - 300 gives -157, moving the row's top
        // above the list top.
        return listviewOffset - DensityUtils.dp2px(mContext, 100);
    }

    public void showCommentPopup() {
        if(this.commentPopup != null) {
            // Anchors the popup to the bottom of mPopView with no offset.
            commentPopup.showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hideCommentPopup() {
        if(this.commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    /**
     * 轮询消息
     */
    private void startPeriodicRefresh() {
        // Emits every 60 seconds, the first tick one minute after setup. observeOn delivers the
        // ticks on the main thread. The disposable goes to the base class, which ends the polling
        // when it disposes its collection.
        addDisposable(Flowable.interval(60L, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtil.logDebug(aLong + "");
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtil.logDebug(aLong + "");
                        // Polls only while the feed is enabled; the tab mode has no message area.
                        if(!lastDisabled) {
                            presenter.loadCommentCount();
                        }
                    }
                }));
    }

    @Override
    public void onSend(String content) {
        // Sends the text from EditTextDialogFragment with the same parameters as the inline send
        // button, taking the content as given without trimming; commentConfig must have been set
        // by showCommentConfig.
        if(presenter != null) {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showCenterToast("评论内容不能为空...");
                return;
            }

            int matterPosition = commentConfig.matterPosition;
            MatterBean matter = matterList.get(matterPosition);

            Map<String, Object> params = new HashMap<>();
            params.put("mid", matter.getId());
            params.put("muid", matter.getUid());
            params.put("content", content);

            if (MatterCommentConfig.Type.REPLY.equals(commentConfig.commentType)) {
                params.put("pid", commentConfig.commentId);
            }
            AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.sucaiComment);
            presenter.addMatterComment(params, matterPosition);
        }
    }
}
