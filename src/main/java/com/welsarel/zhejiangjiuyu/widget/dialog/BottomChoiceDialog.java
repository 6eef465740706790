/*
 * Shows a full-width list of choices pinned to the bottom of the screen, with a cancel text that
 * dismisses it. The constructor inflates dialog_list, fills its ListView through ChoiceAdapter
 * from the given beans and sizes the window. setShowIcon and setListTextColor change values that
 * every row bind reads, and all three setters ask the adapter to rebind. A subclass must implement
 * onItemClick, which a row's click calls with that row's position.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StateDrawableFactory;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;

import java.util.List;

public abstract class BottomChoiceDialog extends Dialog {
    /**
     * Created in the constructor and used by the setters, so a setter called after construction
     * also rebinds rows already on screen.
     */
    ChoiceAdapter adapter;//选择列表适配器

    private boolean showIcon = false;//是否显示选择项图标
    private int gravity = Gravity.BOTTOM;//显示位置
    /**
     * Starts as the black_222 color resource; each row bind applies whatever value is current.
     */
    private int textColor;//文字颜色
    private final View contentView;

    public BottomChoiceDialog(Context context, List<BottomChoiceDialogBean> choiceList) {
        super(context, R.style.bottom_dialog);
        textColor = context.getResources().getColor(R.color.black_222);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        ((TextView) ViewUtils.findView(contentView, R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adapter = new ChoiceAdapter(context, choiceList);
        listView.setAdapter(adapter);
        setContentView(contentView);
        setCancelable(true);
        // The window spans the full width, takes its content's height and is anchored at the
        // bottom; alpha 1.0 keeps it fully opaque.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);

    }

    /**
     * Returns this so calls can be chained, e.g. dialog.setShowIcon(true).setListTextColor(color);
     * the rebind makes visible rows show or hide their icons at once.
     */
    public BottomChoiceDialog setShowIcon(boolean show) {
        showIcon = show;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        return this;
    }

    public BottomChoiceDialog setListGravity(int g) {
        gravity = g;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        return this;
    }

    public BottomChoiceDialog setListTextColor(int color) {
        textColor = color;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        ImageView icon; //选择项图标
        TextView chooseText; //选择项
        LinearLayout llContent; //选择项布局
    }

    //选择列表适配器
    class ChoiceAdapter extends BaseAdapter {
        private Context context;
        private List<BottomChoiceDialogBean> list;

        public ChoiceAdapter(Context context, List<BottomChoiceDialogBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows rather than failing.
            return null == list ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // convertView is null only for a new row; a recycled row already carries its holder as
            // tag.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_bottom_choice_dialog, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.imageView);
                holder.chooseText = (TextView) convertView.findViewById(R.id.tv_chose);
                holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The icon is loaded from the bean's titleUrl only when icons are on; otherwise it is
            // GONE so the text takes its space.
            if (showIcon) {
                holder.icon.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithPlaceholder(context, list.get(position).titleUrl, holder.icon);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            holder.chooseText.setText(list.get(position).text);
            holder.chooseText.setTextColor(textColor);
            holder.llContent.setGravity(Gravity.CENTER);
            // The background is rebuilt on every bind from the white and white_f0f0f0 color
            // resources.
            holder.llContent.setBackgroundDrawable(StateDrawableFactory.createStateDrawable(R.color.white, R.color.white_f0f0f0, R.color.white_f0f0f0, R.color.white_f0f0f0));
            // The listener is set again on every bind because a recycled row may now show a
            // different position; the final position captured here is what onItemClick receives.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, v);
                }
            });
            return convertView;
        }
    }

    //列表选项点击时触发
    public abstract void onItemClick(int position, View v);
}
