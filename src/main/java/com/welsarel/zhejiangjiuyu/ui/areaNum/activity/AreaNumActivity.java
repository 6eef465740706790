/*
 * Screen that lists country calling codes, grouped under first letters, with an A–Z side index.
 * initViews wires the RecyclerView, the WordsNavigation bar and the item click, then asks the
 * injected presenter to load the codes. The presenter answers through showAreaNums, which rebuilds
 * areaNums with a current-country row first and the rest ordered by letter. Scrolling the list
 * highlights the first visible row's letter in the index, and touching a letter scrolls to that
 * letter's first row. Picking a row saves it as country:number under the country_code preference,
 * posts it on the event bus and closes the screen.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.ui.areaNum.adapter.AreaNumAdapter;
import com.welsarel.zhejiangjiuyu.ui.areaNum.contract.AreaNumContract;
import com.welsarel.zhejiangjiuyu.ui.areaNum.presenter.AreaNumPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.PinyinUtils;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.WordsNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/*
* 国家区号选择
*/
public class AreaNumActivity extends BaseMvpActivity<AreaNumPresenter> implements AreaNumContract.AreaNumView, WordsNavigation.OnWordsChangeListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    @BindView(R.id.wn_words)
    WordsNavigation wnWords;
    AreaNumAdapter areaNumAdapter;
    LinearLayoutManager layoutManager;
    /**
     * The same list object is handed to the adapter and refilled in showAreaNums. Row positions
     * used by the scroll listener and by onWordChanged index into it.
     */
    List<AreaNumBean> areaNums = new ArrayList<>();

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_area_num;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, getString(R.string.contry_area), true);
        // Field initializers have already run, so letters holds the 26 capitals when the index bar
        // receives them.
        wnWords.setWords(letters);
        areaNumAdapter = new AreaNumAdapter(R.layout.item_area_num, areaNums);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlCommon.setLayoutManager(layoutManager);
        rlCommon.setAdapter(areaNumAdapter);
        wnWords.setOnWordsChangeListener(this);
        rlCommon.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Guards against indexing an empty list with the first visible position.
                if (areaNums != null && areaNums.size() > 0) {
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // Each row carries its letter, so the index follows the top row. The
                    // current-country row sets the index to its own label rather than to a
                    // capital.
                    wnWords.setTouchIndex(areaNums.get(firstVisiblePosition).getLetter());
                }
            }
        });
        areaNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaNumBean areaNum = (AreaNumBean) adapter.getData().get(position);
                // Saved as country, a colon, then number. This is the form showAreaNums splits on
                // ':' to rebuild the current-country row on the next load.
                SharedPrefsUtil.saveString(AreaNumActivity.this, "country_code", areaNum.getCountry() + ":" + areaNum.getNumber());
                // The chosen bean is posted before finish, so subscribers get it while the screen
                // is closing.
                EventBusUtil.post(areaNum);
                finish();
            }
        });
        loadAreaNums();
    }

    /**
     * 请求区号列表
     */
    private void loadAreaNums() {
        presenter.loadAreaNums();
    }

    /**
     * The fixed order serves both the index bar and the row sorting in showAreaNums. A row whose
     * letter is not one of these 26 is left out of the list.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    public void showAreaNums(List<AreaNumBean> areaNumBeen) {
        // An empty result leaves the earlier rows in place; only the empty view below is set.
        if (areaNumBeen.size() > 0) {
            areaNums.clear();
            for (AreaNumBean bean : areaNumBeen) {
                // Each row's letter is taken from its country name by PinyinUtils. That letter
                // decides where the row lands in the loops below.
                bean.setLetter(PinyinUtils.getFirstLetter(bean.getCountry()));
            }
            // Holds the last picked row, in the form saved by the click handler.
            String codeStr = SharedPrefsUtil.getString2(this, "country_code");
            AreaNumBean areaNumBean = new AreaNumBean();
            areaNumBean.setLetter(getString(R.string.current_country));
            // With nothing saved, the row falls back to China and is saved at once, so every later
            // load takes the else branch.
            if (StringUtil.isNull(codeStr)) {
                areaNumBean.setCountry(getString(R.string.china));
                areaNumBean.setNumber(getString(R.string.china_code));
                SharedPrefsUtil.saveString(this, "country_code", areaNumBean.getCountry() + ":" + areaNumBean.getNumber());
            } else {
                // Splitting on ':' yields the country at index 0 and the number at index 1. For
                // example, Name:+44 gives country Name and number +44.
                String[] codeStrs = codeStr.split(":");
                areaNumBean.setCountry(codeStrs[0]);
                areaNumBean.setNumber(codeStrs[1]);
            }
            areaNums.add(areaNumBean);
            // The outer loop runs over letters and the inner loop over rows, so rows are grouped A
            // to Z and keep the server's order within a letter. For 200 rows this costs 26 × 200 =
            // 5,200 comparisons.
            for (String letter : letters) {
                for (AreaNumBean areaNum : areaNumBeen) {
                    if (letter.equals(areaNum.getLetter())) {
                        areaNums.add(areaNum);
                    }
                }
            }
            areaNumAdapter.setNewData(areaNums);
        }
        View emptyView = View.inflate(this, R.layout.item_empty_view, null);
        areaNumAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onWordChanged(String word) {
        // Takes the first row whose letter matches and puts it at the top with zero offset. If no
        // row has that letter, the list does not move.
        for (int i = 0; i < areaNums.size(); i++) {
            if (word.equals(areaNums.get(i).getLetter())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }
}
