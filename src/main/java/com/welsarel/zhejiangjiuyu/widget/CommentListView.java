/*
 * Vertical LinearLayout that rebuilds one child view per comment each time its data changes,
 * without recycling. setData stores the list, style and total count, then notifyDataSetChanged
 * removes all children and inflates fresh rows. With styleType 1, a "..." row is added first and a
 * "共N条评论，查看更多评论 >" row last. Each row's TextView gets a ClickSpanMovementMethod, and clicks and
 * long clicks reach the listeners only when that method's isTouchable() is true. The nickname
 * colour and the pressed colour are read once from styled attributes in the constructors.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends LinearLayout {
    /**
     * Null until setData is first called; setData replaces a null list with an empty one.
     */
    private List<CommentItemBean> items;
    /**
     * Created lazily and shared by the three row builders.
     */
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * Stays -1 until setData. Only the value 1 adds the top and bottom extra rows.
     */
    private int styleType = -1;//0是动态或者不显示 评论list, 1是订阅和题库的评论list
    private int commentCount;//动态或者订阅的总评论数 styleType==1时才会赋值
    private int nicknameColor;//昵称的颜色
    private int selectorColor ;//评论被点击时颜色
    public CommentListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return itemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 传入数据
     * @param datas 数据
     * @param styleType 动态或者不显示 评论传入0, 订阅和题库的评论传入1
     * @param commentCount 动态或者订阅的总评论数 styleType==1时才会赋值
     */
    public void setData(List<CommentItemBean> datas, int styleType, int commentCount) {
        // Stores the caller's list reference itself, so later changes to that list appear after
        // the next notifyDataSetChanged.
        this.items = datas==null ? new ArrayList<CommentItemBean>() : datas;
        this.styleType = styleType;
        this.commentCount = commentCount;
        notifyDataSetChanged();
    }

    public List<CommentItemBean> getDatas() {
        return items;
    }

    /**
     * 读自定义属性
     * @param attrs 属性集
     */
    protected void initAttrs(AttributeSet attrs) {
        // With attrs null (one-argument constructor), both colours fall back to the resource
        // defaults below.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CommentListView, 0, 0);
        try {
            nicknameColor = a.getColor(R.styleable.CommentListView_commentNicknameColor, getResources().getColor(R.color.theme_bg_blue));
            selectorColor = a.getColor(R.styleable.CommentListView_commentSelectorColor, getResources().getColor(R.color.comment_item_selector_default));
        } finally {
            // Recycled in finally so the TypedArray is released even if a colour lookup throws.
            a.recycle();
        }
    }

    /**
     * 刷新 CommentListView
     */
    public void notifyDataSetChanged() {
        // Clearing first keeps repeated calls from stacking duplicate rows; an empty or null list
        // leaves the layout with no children.
        removeAllViews();
        if (items==null || items.size()==0) {
            return;
        }
        // One params object is shared by every row: full width, height wrapping the content.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        if(1 == styleType){
            addView(getMoreTopView(),params);
        }
        for (int i = 0; i < items.size(); i++) {
            View itemView = getView(i);
            if (itemView == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            addView(itemView, params);
        }
        if(1 == styleType){
            // The more row gets items.size() as its position. With 3 comments, clicking it calls
            // onItemClick(3, 1).
            View moreView = createMoreView(items.size());
            addView(moreView,params);
        }
    }

    /**
     * 题库和订阅下「共N条评论，查看更多评论 >」
     */
    private View createMoreView(final int position){
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        // Inflated without a parent; the layout params are applied by addView in
        // notifyDataSetChanged.
        final View contentView = inflater.inflate(R.layout.item_matter_more_comment, null, false);
        final ClickSpanMovementMethod movementMethod = new ClickSpanMovementMethod(selectorColor, selectorColor);

        TextView tvComment = (TextView) contentView.findViewById(R.id.tv_more_comment);
        tvComment.setText("共"+commentCount+"条评论，查看更多评论 >");
        tvComment.setMovementMethod(movementMethod);
        tvComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // targetType 1 tells the listener that the more row was clicked, not a comment.
                if (movementMethod.isTouchable() && itemClickListener != null) {
                    itemClickListener.onItemClick(position, 1);
                }
            }
        });
        return contentView;
    }

    /**
     * 题库和订阅的评论列表顶部省略项
     */
    private View getMoreTopView(){
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // Same layout as the more row, but showing only "..." and with no listeners attached.
        final View contentView = inflater.inflate(R.layout.item_matter_more_comment, null, false);
        TextView tvComment = (TextView) contentView.findViewById(R.id.tv_more_comment);
        tvComment.setText("...");
        return contentView;
    }

    /**
     * 动态的评论
     */
    private View getView(final int position) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        final View contentView = inflater.inflate(R.layout.item_matter_comment, null, false);
        final TextView tvComment = (TextView) contentView.findViewById(R.id.tv_comment);

        //TextView点击后背景色
        final ClickSpanMovementMethod movementMethod = new ClickSpanMovementMethod(selectorColor, selectorColor);

        // Reads the bean at the given index of items.
        final CommentItemBean item = items.get(position);
        final String mnickname = item.getNickname();

        String pnickname = "";
        if(item!=null){
            pnickname=item.getPnickname();
        }
        //添加评论
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Text has the form "nick 回复 pnick: content", or "nick: content" when there is no reply
        // target.
        ssb.append(buildNameSpan(mnickname, item.getMid()+""));

        // TextUtils.isEmpty treats null and "" alike, so both skip the reply part.
        if (!TextUtils.isEmpty(pnickname)) {
            //添加回复
            ssb.append(" 回复 ");
            ssb.append(buildNameSpan(pnickname, item.getPid()+""));
        }
        ssb.append(": ");
        ssb.append(item.getContent());

        tvComment.setText(ssb);
        tvComment.setMovementMethod(movementMethod);
        tvComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movementMethod.isTouchable() && itemClickListener != null) {
                    // targetType 0 marks a comment row; position is the comment's index in items.
                    itemClickListener.onItemClick(position, 0);
                }
            }
        });

        tvComment.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(movementMethod.isTouchable()){
                    if(itemLongClickListener!=null){
                        itemLongClickListener.onItemLongClick(position);
                    }
                    // Returning true consumes the long press so no click follows; returning false
                    // lets normal touch handling continue.
                    return true;
                }
                return false;
            }
        });
        return contentView;
    }

    /**
     * 昵称着色
     */
    private SpannableString buildNameSpan(final String nickname, String mid) {
        // The whole nickname is coloured with nicknameColor; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended after it uncoloured.
        SpannableString ss = new SpannableString(nickname);
        ss.setSpan(new ForegroundColorSpan(nicknameColor), 0, ss.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    //评论点击事件
    public interface OnItemClickListener {
        /**
         * position is the comment index, or items.size() for the more row; targetType is 0 for a
         * comment and 1 for the more row.
         */
        public void onItemClick(int position, int targetType);
    }

    //评论长按事件
    public interface OnItemLongClickListener{
        /**
         * position is the index in items of the long-pressed comment.
         */
        public void onItemLongClick(int position);
    }
}
