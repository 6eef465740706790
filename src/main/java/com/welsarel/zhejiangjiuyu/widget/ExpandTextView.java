/*
 * Text block that collapses to showLines lines with a toggle button labelled "全文" (expand) or "收起"
 * (collapse). setText registers a one-shot pre-draw listener before setting the text, so the line
 * count is read after layout. That listener shows the button only when the text exceeds showLines,
 * and restores the collapsed or expanded state from isExpand. The button's click handler picks the
 * direction from its own current label, updates isExpand and notifies the listener.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

public class ExpandTextView extends LinearLayout {
    /**可折叠文本**/
    private TextView contentView;
    /**展开或关闭文本**/
    private TextView expandButton;
    /**收起前显示行数**/
    private int showLines;
    /**展开或关闭状态监听**/
    private OnExpandStatusListener expandListener;
    /**是否已展开**/
    private boolean isExpand;

    /**
     * Without attrs, showLines takes its default value.
     */
    public ExpandTextView(Context context) {
        super(context);
        // Attributes are read before the views are inflated because initViews applies showLines.
        initAttrs(null);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews(){
        setOrientation(VERTICAL);
        // Inflates into this layout; it must contain the TextViews contentText and textPlus.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_text, this);
        contentView= (TextView) findViewById(R.id.contentText);
        // A non-positive showLines leaves the content's initial max lines as the layout defines
        // them.
        if(showLines>0) {
            contentView.setMaxLines(showLines);
        }
        expandButton= (TextView) findViewById(R.id.textPlus);
        //展开或关闭按钮点击事件
        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Direction follows the trimmed button label, not isExpand, so the label and the
                // flag must be kept in step.
                if("全文".equals(expandButton.getText().toString().trim())){
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    expandButton.setText("收起");
                    setExpand(true);
                }else{
                    contentView.setMaxLines(showLines);
                    expandButton.setText("全文");
                    setExpand(false);
                }
                if(expandListener!=null) {
                    expandListener.onExpandChanged(isExpand());
                }
            }
        });

    }

    /**
     * 初始化属性
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            // Defaults to 3 lines when the attribute is absent.
            showLines = a.getInt(R.styleable.ExpandTextView_showLines, 3);
        } finally {
            a.recycle();
        }
    }

    /**
     * 设置文本数据
     * @param text 文本内容
     */
    public void setText(CharSequence text){
        // Registered before setText so the next pre-draw, after the new text is laid out, sees its
        // line count.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removes itself so it runs once per setText; each call to setText adds a new
                // listener.
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                // With showLines 3, five-line text shows the button with the label for its current
                // state, and two-line text hides it.
                if (contentView.getLineCount() > showLines) {
                    if (isExpand) {
                        contentView.setMaxLines(Integer.MAX_VALUE);
                        expandButton.setText("收起");
                    } else {
                        contentView.setMaxLines(showLines);
                        expandButton.setText("全文");
                    }
                    expandButton.setVisibility(View.VISIBLE);
                } else {
                    expandButton.setVisibility(View.GONE);
                }
                // Returning true lets the pending draw continue.
                return true;
            }
        });
        contentView.setText(text);
    }

    /**
     * 获取文本内容
     */
    public String getText(){
        return contentView.getText().toString();
    }

    /**
     * 设置是否展开
     */
    public void setExpand(boolean isExpand) {
        // Only stores the flag; the display follows it on the next setText or button click.
        this.isExpand = isExpand;
    }

    /**
     * 获取是否已经展开
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 绑定展开折叠监听
     */
    public void setExpandStatusListener(OnExpandStatusListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * 展开或关闭状态监听
     */
    public interface OnExpandStatusListener{
        public void onExpandChanged(boolean isExpand);
    }
}
