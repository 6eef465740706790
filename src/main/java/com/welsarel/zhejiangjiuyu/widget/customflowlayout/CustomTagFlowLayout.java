package com.welsarel.zhejiangjiuyu.widget.customflowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 可选标签的流式布局
 * <p>
 * Shows the adapter's tags, each wrapped in a CheckableTagView (so getChildAt(i) is the
 * CheckableTagView of tag i and its child 0 is the adapter's view). Tapping an unchecked tag
 * checks it and reports onSelected; when tagMaxSelect tags (1 unless set) are checked already,
 * the oldest-placed checked one is unchecked first and reported to onUnselected. Tapping a checked
 * tag unchecks it; tapping a disabled tag does nothing. The states are read from the tags, so a
 * caller may change them through setIsChecked.
 */
public class CustomTagFlowLayout extends FlowLayout {

    private TagAdapter<?> tagAdapter;
    private int maxSelect;

    public CustomTagFlowLayout(Context context) {
        this(context, null);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTagFlowLayout, defStyleAttr, 0);
        maxSelect = a.getInt(R.styleable.CustomTagFlowLayout_tagMaxSelect, 1);
        a.recycle();
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        tagAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final CheckableTagView holder = new CheckableTagView(getContext());
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams instanceof MarginLayoutParams) {
                // The tag's margins space the tags out, so they move to its holder.
                MarginLayoutParams margins = (MarginLayoutParams) tagParams;
                MarginLayoutParams holderParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holderParams.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                holder.setLayoutParams(holderParams);
                margins.setMargins(0, 0, 0, 0);
            } else {
                holder.setLayoutParams(generateDefaultLayoutParams());
            }
            // The tag's view stays clickable for its looks only; the holder takes the taps.
            tagView.setDuplicateParentStateEnabled(true);
            tagView.setClickable(false);
            holder.addView(tagView);
            addView(holder);
            final int position = i;
            holder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(holder, position);
                }
            });
        }
    }

    private void onTagClick(CheckableTagView holder, int position) {
        int state = holder.getIsChecked();
        if (state == CheckableTagView.DISABLED) {
            return;
        }
        if (state == CheckableTagView.CHECKED) {
            holder.setIsChecked(CheckableTagView.UNCHECKED);
            tagAdapter.onUnselected(position, holder.getChildAt(0));
            return;
        }
        if (maxSelect > 0) {
            int checked = 0;
            for (int i = 0; i < getChildCount(); i++) {
                if (((CheckableTagView) getChildAt(i)).getIsChecked() == CheckableTagView.CHECKED) {
                    checked++;
                }
            }
            for (int i = 0; i < getChildCount() && checked >= maxSelect; i++) {
                CheckableTagView other = (CheckableTagView) getChildAt(i);
                if (other.getIsChecked() == CheckableTagView.CHECKED) {
                    other.setIsChecked(CheckableTagView.UNCHECKED);
                    tagAdapter.onUnselected(i, other.getChildAt(0));
                    checked--;
                }
            }
        }
        holder.setIsChecked(CheckableTagView.CHECKED);
        tagAdapter.onSelected(position, holder.getChildAt(0));
    }
}
