/*
 * Binds each area-code entry to a list row showing its letter, the country name and the code
 * prefixed with "+". For each row it decides whether to show the letter header and which divider
 * to use, by comparing the item's letter with its neighbours in the adapter's data list, so that
 * consecutive rows sharing a letter form one group under a single header.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaNumAdapter extends BaseQuickAdapter<AreaNumBean, BaseViewHolder> {

    public AreaNumAdapter(int layoutResId, List<AreaNumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaNumBean item) {
        helper.setText(R.id.tv_header, item.getLetter());
        helper.setText(R.id.tv_country_name, item.getCountry());
        helper.setText(R.id.tv_country_code, "+" + item.getNumber());
        //标题可见性
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.ll_header, true);
            helper.setVisible(R.id.v_header_line, true);

            helper.setVisible(R.id.v_agency_level_line, false);
            helper.setVisible(R.id.v_agency_level_line_max, true);
        } else {
            // The header is shown only when the letter differs from the previous item's, so each
            // letter gets one header only if the list is already ordered by letter.
            String lastLetter = mData.get(helper.getPosition() - 1).getLetter();
            String currentLetter = item.getLetter();

            if (currentLetter.equals(lastLetter)) {
                helper.setVisible(R.id.ll_header, false);
                helper.setVisible(R.id.v_header_line, false);
            } else {
                helper.setVisible(R.id.ll_header, true);
                helper.setVisible(R.id.v_header_line, true);
            }

            //短横线
            if (helper.getPosition() < mData.size() - 1) {
                // The short divider separates rows inside a group and the full-width one closes a
                // group. For letters A, A, B: row 1 hides its header because the previous letter
                // is A, and shows the full divider because the next letter is B. Row 2 shows its
                // header and, being last, also gets the full divider.
                String nextLetter = mData.get(helper.getPosition() + 1).getLetter();
                if (currentLetter.equals(nextLetter)) {
                    helper.setVisible(R.id.v_agency_level_line, true);
                    helper.setVisible(R.id.v_agency_level_line_max, false);
                } else {
                    helper.setVisible(R.id.v_agency_level_line, false);
                    helper.setVisible(R.id.v_agency_level_line_max, true);
                }
            } else {
                helper.setVisible(R.id.v_agency_level_line, false);
                helper.setVisible(R.id.v_agency_level_line_max, true);
            }

        }
    }
}
