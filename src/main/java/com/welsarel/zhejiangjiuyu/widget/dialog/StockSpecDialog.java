/*
 * Lists a product's specifications, one row per SpecBean with the attribute name beside its values
 * joined by "/". The constructor binds the spec area and fills it once from the given list;
 * getView and setViewClickListener reach views inside the inflated layout.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.SpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.SpecItemBean;

import java.util.ArrayList;
import java.util.List;

public class StockSpecDialog extends Dialog {

    @BindView(R.id.spec_area)
    LinearLayout mSpecArea;

    List<SpecBean> specs = new ArrayList<>();

    private Context mContext;
    private final View contentView;

    public StockSpecDialog(Context context, List<SpecBean> data) {
        super(context, R.style.commonDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stock_spec_detail, null);
        setContentView(contentView);
        // Binding must precede addSpecRows because mSpecArea is null until bound, and mContext
        // must be set before it because createSpecView inflates with it.
        ButterKnife.bind(this);
        mContext = context;
        specs = data;
        addSpecRows(data);
    }

    private void addSpecRows(List<SpecBean> data) {
        // Clears the area so it holds only the rows built from this list.
        mSpecArea.removeAllViews();

        for (SpecBean specBean : data) {
            StringBuilder sb = new StringBuilder();
            String attrName = specBean.getAttr_name();
            List<SpecItemBean> itemBeans = specBean.getElement();
            // Values S, M and L give "S/M/L"; a null or empty element list gives an empty value
            // text while the row is still added.
            if (itemBeans != null && itemBeans.size() > 0) {
                for (SpecItemBean item : itemBeans) {
                    sb.append(item.getVname() + "/");
                }
            }
            // 去掉末尾的分隔符
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            mSpecArea.addView(createSpecView(attrName, sb.toString()));
        }
    }

    private View createSpecView(String attrName, String attrValue) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_stock_spec, null);
        TextView tvName = (TextView) v.findViewById(R.id.tv_spec_name);
        TextView tvValue = (TextView) v.findViewById(R.id.tv_spec_detail);
        tvName.setText(attrName);
        tvValue.setText(attrValue);
        return v;
    }

    /**
     * Unchecked cast: the caller's expected type decides T; a missing id returns null.
     */
    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }

    public void setViewClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

}
