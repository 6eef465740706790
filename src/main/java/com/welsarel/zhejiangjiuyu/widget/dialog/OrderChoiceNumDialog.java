/*
 * Shows a modal quantity picker with minus and plus buttons around an editable number field, and
 * passes the chosen amount as a string to a listener on confirm. Every change, typed or from a
 * button, ends in refreshState. When limitByStock is set, refreshState rejects values above
 * maxStock by restoring the last accepted value, and it also swaps the button icons at zero and at
 * the limit. The one-shot ignoreTextChange flag keeps that restore from being validated again by
 * the text watcher. All wiring happens in initView, which each constructor calls once.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

public class OrderChoiceNumDialog extends Dialog {
    private final String  TAG              = "OrderChoiceNumDialog";
    private       Context mContext;
    private       String  initialNum       = null;
    /**
     * When false, neither the plus button nor refreshState caps the quantity at maxStock.
     */
    boolean limitByStock       = true;
    /**
     * Set just before refreshState writes a restored value into the field, so the next
     * afterTextChanged call only clears it instead of validating again.
     */
    boolean ignoreTextChange     = false;
    int maxStock;
    /**
     * Last value refreshState accepted, put back into the field when input exceeds the stock
     * limit.
     */
    String lastValidNum;
    /**
     * Quantity as currently entered, updated by the watcher and both buttons, and handed to the
     * listener on confirm.
     */
    String currentNum;

    Drawable addIcon;
    Drawable removeIcon;

    private OnNumberConfirmListener confirmListener = null;

    public interface OnNumberConfirmListener {
        void onNumberConfirm(String currentNum);
    }

    /**
     * Stock limiting is on by default here. initialNumIn must not be null, because initView uses
     * its length to place the cursor.
     */
    public OrderChoiceNumDialog(Context context,String initialNumIn,int maxStockIn) {
        super(context, R.style.commonDialogStyle);
        this.initialNum = initialNumIn;
        this.mContext = context;
        this.maxStock = maxStockIn;
        initView();
    }

    /**
     * Same as the other constructor, but passing false for limitByStockIn lets the quantity grow
     * past maxStockIn.
     */
    public OrderChoiceNumDialog(Context context,String initialNumIn,int maxStockIn,boolean limitByStockIn) {
        super(context, R.style.commonDialogStyle);
        this.initialNum = initialNumIn;
        this.mContext = context;
        this.maxStock = maxStockIn;
        this.limitByStock = limitByStockIn;
        initView();
    }

    public void setConfirmListener(OnNumberConfirmListener listenerIn){
        this.confirmListener = listenerIn;
    }

    View rootView;

    ImageView minusView;
    ImageView addView;
    EditText goodsNumEdit;
    TextView cancelButton;
    TextView confirmButton;

    private void initView(){
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_choice_num,null);
        minusView = (ImageView) rootView.findViewById(R.id.iv_minus);
        addView = (ImageView) rootView.findViewById(R.id.iv_add);
        goodsNumEdit = (EditText) rootView.findViewById(R.id.ed_goods_num);
        cancelButton = (TextView) rootView.findViewById(R.id.btn_dialog_cancel);
        confirmButton = (TextView) rootView.findViewById(R.id.btn_dialog_confirm);

        // Both normal icons are tinted with the theme colour once and reused, while the limit
        // icons are set straight from resources in refreshState.
        addIcon = mContext.getResources().getDrawable(R.drawable.icon_order_num_add);
        addIcon = ColorUtil.applyThemeColor(mContext,addIcon);
        removeIcon = mContext.getResources().getDrawable(R.drawable.icon_order_num_remove);
        removeIcon = ColorUtil.applyThemeColor(mContext,removeIcon);

        // The watcher is not attached yet, so this setText does not run refreshState; that is done
        // explicitly at the end of initView.
        goodsNumEdit.setText(initialNum);
        goodsNumEdit.setSelection(initialNum.length());

        // An empty field becomes 0; otherwise adds one, unless stock limiting is on and the value
        // has reached maxStock, e.g. with maxStock 5, 4 becomes 5 but 5 stays 5.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nowNum = goodsNumEdit.getText().toString();
                if (StringUtil.isNull(nowNum)) {
                    goodsNumEdit.setText("0");
                    goodsNumEdit.setSelection(goodsNumEdit.getText().toString().length());
                } else {
                    try {
                        if(limitByStock){
                            if (Integer.valueOf(nowNum) < maxStock) {
                                goodsNumEdit.setText(String.valueOf(Integer.valueOf(nowNum) + 1));
                                goodsNumEdit.setSelection(goodsNumEdit.getText().toString().length());
                            }
                        }else{
                            goodsNumEdit.setText(String.valueOf(Integer.valueOf(nowNum) + 1));
                            goodsNumEdit.setSelection(goodsNumEdit.getText().toString().length());
                        }
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getMessage());
                    }

                }
                // setText above has already run the watcher; reading the field again and calling
                // refreshState also covers the branches where nothing changed, keeping the icons
                // current.
                currentNum = goodsNumEdit.getText().toString();
                refreshState();
            }
        });

        // Decrements only while above zero, so this button never makes the quantity negative; an
        // empty field becomes 0.
        minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nowNum = goodsNumEdit.getText().toString();
                if (StringUtil.isNull(nowNum)) {
                    goodsNumEdit.setText("0");
                    goodsNumEdit.setSelection(goodsNumEdit.getText().toString().length());
                } else {
                    try {
                        if (Integer.valueOf(nowNum) > 0) {
                            goodsNumEdit.setText(String.valueOf(Integer.valueOf(goodsNumEdit.getText().toString()) - 1));
                            goodsNumEdit.setSelection(goodsNumEdit.getText().toString().length());
                        }
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                currentNum = goodsNumEdit.getText().toString();
                refreshState();

            }
        });

        // The dialog can only be closed through this button and confirm, since it is made
        // non-cancelable below.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(goodsNumEdit,mContext);

                cancel();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(confirmListener!=null){
                    // An emptied field is reported as 0; this conversion happens only when a
                    // listener is set.
                    if("".equals(currentNum)){
                        currentNum = "0";
                    }
                    confirmListener.onNumberConfirm(currentNum);
                }
                KeyboardUtils.hideKeyboard(goodsNumEdit,mContext);

                cancel();
            }
        });

        // Only afterTextChanged matters: it feeds each edit into refreshState, unless the flag
        // marks the edit as refreshState's own restore.
        goodsNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(ignoreTextChange){
                    ignoreTextChange = false;
                }else{
                    currentNum = editable.toString();
                    refreshState();
                }
            }
        });

        // Runs the first validation and icon setup for initialNum, because the earlier setText
        // came before the watcher was added.
        currentNum = initialNum;
        refreshState();
        // Opens the soft keyboard on the number field once the dialog is shown.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                KeyboardUtils.showKeyboard(mContext,goodsNumEdit);
            }
        });
        setContentView(rootView);
        // The back key and outside touches do not close the dialog; cancel and confirm call
        // cancel() themselves.
        setCancelable(false);
    }

    /**
     * Validates currentNum and updates the icons. Returns false only when the value exceeded
     * maxStock and was rolled back. Empty input, and any exception such as from non-numeric text,
     * return true without changing the field.
     */
    private boolean refreshState(){
        try{
            if(!StringUtil.isNull(currentNum)){
                if(limitByStock) {
                    if (Integer.valueOf(currentNum) > maxStock) {
                        // 超出库存
                        ignoreTextChange = true;
                        // With maxStock 5 and lastValidNum "3", typing "7" sets the flag and
                        // writes "3" back. The watcher call this triggers only clears the flag,
                        // and a toast shows the stock of 5.
                        currentNum = lastValidNum;
                        goodsNumEdit.setText(currentNum);
                        goodsNumEdit.setSelection(currentNum.length());
                        ToastUtil.showCenterToast(String.format(mContext.getString(R.string.surplus_stock_str), String.valueOf(maxStock)));
                        return false;
                    } else {
                        // 检查加减按钮状态
                        ignoreTextChange = false;
                        lastValidNum = currentNum;
                        if(!StringUtil.isNull(currentNum)) {
                            int intCurrent = Integer.valueOf(currentNum);
                            // Zero shows the limit minus icon; the limit plus icon appears only
                            // when the value equals maxStock.
                            if (intCurrent == 0) {
                                minusView.setImageResource(R.drawable.icon_order_num_remove_limit);
                                addView.setImageDrawable(addIcon);
                            } else {
                                if (maxStock == intCurrent && limitByStock) {
                                    addView.setImageResource(R.drawable.icon_order_num_add_limit);
                                    minusView.setImageDrawable(removeIcon);
                                } else {
                                    addView.setImageDrawable(addIcon);
                                    minusView.setImageDrawable(removeIcon);
                                }
                            }
                        }
                        return true;

                    }
                }else{
                    // 检查加减按钮状态
                    ignoreTextChange = false;
                    lastValidNum = currentNum;
                    if(!StringUtil.isNull(currentNum)) {
                        int intCurrent = Integer.valueOf(currentNum);
                        if (intCurrent == 0) {
                            minusView.setImageResource(R.drawable.icon_order_num_remove_limit);
                            addView.setImageDrawable(addIcon);
                        } else {
                            if (maxStock == intCurrent && limitByStock) {
                                addView.setImageResource(R.drawable.icon_order_num_add_limit);
                                minusView.setImageDrawable(removeIcon);
                            } else {
                                addView.setImageDrawable(addIcon);
                                minusView.setImageDrawable(removeIcon);
                            }
                        }
                    }
                    return true;
                }
            }
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }
        return true;
    }

}
