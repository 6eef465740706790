/*
 * Shows a full-width dialog anchored to the bottom of the screen that lays choices out as a grid.
 * It closes when a cell is tapped or the cancel button is pressed. Callers set the title, adapter
 * and item listener through setters before show(), and show() applies that stored state to the
 * views each time it runs. Cells come from the caller's ListAdapter when one is set, otherwise
 * from ChoiceAdapter over the choices list.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.WrapHeightGridView;

import java.util.ArrayList;

public class GridChoiceDialog extends Dialog {

    private Button cancelButton=null;
    private TextView mTitle=null;
    private WrapHeightGridView gridContent=null;

    private ArrayList<String> choices=null;
    private AdapterView.OnItemClickListener itemClickListener=null;

    private ListAdapter adapter=null;
    private boolean titleVisible=false;
    private String titleText=null;
    private boolean flag=false;

    /**
     * The context is cast to Activity to register it as owner, so passing any other Context throws
     * ClassCastException.
     */
    public GridChoiceDialog(Context context,boolean flag) {
        super(context, R.style.Transparent);
        setOwnerActivity((Activity)context);
        this.flag=flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grid_choice);
        initViews();
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Width fills the screen and height wraps the grid, so together with bottom gravity the
        // dialog sits along the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        mTitle=(TextView)findViewById(R.id.tv_dialog_title);
        cancelButton=(Button)findViewById(R.id.btn_choice_dialog_cancel);
        gridContent=(WrapHeightGridView)findViewById(R.id.whg_dialog_content);
        // Taps go through the inner listener rather than straight to the caller's, so the dialog
        // can dismiss itself after forwarding.
        gridContent.setOnItemClickListener(innerItemClickListener);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs first because on the first call it triggers onCreate, which looks up
        // mTitle and gridContent; touching them earlier would hit null fields.
        super.show();
        // A hidden title takes precedence over any text; when the title is visible and titleText
        // is null or empty, the layout's own text stays.
        if (!titleVisible) {
            mTitle.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(titleText)) {
            mTitle.setText(titleText);
        }
        if (adapter!=null) {
            gridContent.setAdapter(adapter);
            // With a caller adapter every item goes in one row, one column per item.
            gridContent.setNumColumns(adapter.getCount());
        }else {
            if(choices!=null) {
                // Up to four choices fit in one row; more are split over two rows, rounding the
                // column count up, e.g. 7 choices give 7/2+1 = 4 columns and 6 give 3.
                if (choices.size()>4) {
                    gridContent.setNumColumns(choices.size()/2+(choices.size()%2==0?0:1));
                }else {
                    gridContent.setNumColumns(choices.size());
                }
                gridContent.setAdapter(new ChoiceAdapter());
            }
        }
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible=titleVisible;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stores the text for the next show(); title must be non-null because toString() is
        // called on it.
        titleText=title.toString();
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter=adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener=listener;
    }

    class ChoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return choices==null?0:choices.size();
        }

        @Override
        public Object getItem(int position) {
            return choices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv=null;
            // The cell's TextView is kept in the view tag, so recycled cells skip findViewById.
            if (convertView==null) {
                convertView= LayoutInflater.from(getContext()).inflate(R.layout.item_choice_dialog, null);
                tv=(TextView)convertView.findViewById(R.id.tv_choice_dialog_item);
                convertView.setTag(tv);
            }else {
                tv=(TextView)convertView.getTag();
            }
            tv.setText(choices.get(position));
            return convertView;
        }
    }

    AdapterView.OnItemClickListener innerItemClickListener=new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (itemClickListener!=null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
            // Dismisses after every tap, even when no caller listener is set.
            dismiss();
        }
    };
}
