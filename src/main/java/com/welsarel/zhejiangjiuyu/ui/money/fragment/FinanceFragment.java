/*
 * Shows the action buttons for one of two accounts, chosen by the "ACCOUNT_DEPOSIT_TYPE" argument
 * with 1 as the default. Kind 1 offers recharge, withdraw, the withdrawable amount and a
 * balance-to-payment transfer; any other kind offers transfer and exchange. Which areas are shown
 * is decided once, from the LoginBean singleton, when the view is created. The permission checks
 * inside the click handlers read the singleton again at tap time. Areas that do not apply to the
 * kind are set to GONE.
 */
package com.welsarel.zhejiangjiuyu.ui.money.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangePaymentGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ExchangeStockActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TopUpActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.WithDrawDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

import java.text.DecimalFormat;

public class FinanceFragment extends Fragment {
  /**
   * Read from the arguments in onCreateView; it must be set before onViewCreated calls initViews,
   * which depends on it.
   */
  private int accountDepositType;

  public static FinanceFragment newInstance(Bundle bundle) {
    FinanceFragment fragment = new FinanceFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With a null parent, the layout root's own layout parameters are not applied.
    View view = inflater.inflate(R.layout.fragment_finance, null);
    // getArguments is used without a null check, so newInstance must be given a bundle.
    accountDepositType = getArguments().getInt("ACCOUNT_DEPOSIT_TYPE",1);
    return  view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
  }

  private void initViews(View view) {
    llCashContent = (LinearLayout) view.findViewById(R.id.ll_cash_content);
    transferArea = (LinearLayout) view.findViewById(R.id.ll_transfer_area);//转货
    rechargeArea = (LinearLayout) view.findViewById(R.id.ll_recharge_area);//充值
    withdrawArea = (LinearLayout) view.findViewById(R.id.ll_withdraw_area);//提现
    canTakeMoneyText = (TextView) view.findViewById(R.id.tv_can_take_money);//可用提现金额
    exchangeArea = (LinearLayout) view.findViewById(R.id.ll_exchange_area);//兑换
    turnPaymentArea = (LinearLayout) view.findViewById(R.id.ll_to_turn_payment_money);//预存款转货款
    llCashContent.setVisibility(View.VISIBLE);
    if (accountDepositType == 1) {
      //账户余额
      transferArea.setVisibility(View.GONE);
      rechargeArea.setVisibility(View.VISIBLE);  //是否充值权限

      // Recharge appears only when is_recharge is exactly 1; otherwise the area is hidden.
      if (1 == LoginBean.getInstance().getIs_recharge()) {
        rechargeArea.setVisibility(View.VISIBLE);
        rechargeArea.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(getContext(), TopUpActivity.class);
            startActivity(intent);
          }
        });
      } else {
        rechargeArea.setVisibility(View.GONE);
      }

      withdrawArea.setVisibility(View.VISIBLE);
      withdrawArea.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Because && binds tighter than ||, withdrawing is allowed when is_agent is non-null and
          // 1, or when id_review is 1. Otherwise id_review -1 shows a rejection toast. id_review 0
          // shows a waiting toast if a name and an id number are already stored, and otherwise
          // opens the verification screen. Any other value opens the verification screen with the
          // complete_data text.
          if (LoginBean.getInstance().getIs_agent() != null &&
              LoginBean.getInstance().getIs_agent() == 1 ||
              LoginBean.getInstance().getId_review() == 1) {
            Intent intent = new Intent(getContext(), WithDrawDepositActivity.class);
            startActivity(intent);
          } else if (LoginBean.getInstance().getId_review() == -1) {
            ToastUtil.showCenterToast("您的实名认证被拒，请重新认证");
          } else if (LoginBean.getInstance().getId_review() == 0) {
            if (!StringUtil.isNull(LoginBean.getInstance().getName()) &&
                !StringUtil.isNull(LoginBean.getInstance().getId_number())) {
              ToastUtil.showCenterToast("请耐心等待实名审核通过");
            } else {
              ApproveNumberDataActivity.start(getContext(),
                  "如要提现，请先进行实名认证",
                  "from_my_author");
            }
          } else {
            ApproveNumberDataActivity.start(getContext(), getString(R.string.complete_data), "from_my_author");
          }

        }
      });
      canTakeMoneyText.setVisibility(View.VISIBLE);

      String canTakeFormat = getString(R.string.can_take_money_format_str);
      // An exact zero becomes "0", and any other value is turned into a string and parsed back, so
      // the double is unchanged; 12.5 is then formatted as "12.50" and placed into the
      // can_take_money format string.
      double money = Double.valueOf(LoginBean.getInstance().getUsable_money() == 0d ? "0" : LoginBean.getInstance().getUsable_money() + "");
      String showText = String.format(canTakeFormat, new DecimalFormat("0.00").format(money));

      canTakeMoneyText.setText(showText);
      exchangeArea.setVisibility(View.GONE);


      turnPaymentArea.setVisibility(View.VISIBLE);
      // is_usebalance is a string, so it is compared with "1" after a null or empty check; any
      // other value hides the area.
      if (!StringUtil.isNull(LoginBean.getInstance().getIs_usebalance()) && LoginBean.getInstance().getIs_usebalance().equals("1")) {
        turnPaymentArea.setVisibility(View.VISIBLE);
        turnPaymentArea.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(getContext(), ChangePaymentGoodsActivity.class);
            startActivity(intent);
          }
        });
      } else {
        turnPaymentArea.setVisibility(View.GONE);
      }


    } else {
      //预存款余额
      transferArea.setVisibility(View.VISIBLE);
      // The is_transfer flag is checked at tap time. When it is 1, the agency chooser opens with
      // the user's uid and the fromTransfer origin; otherwise a toast is shown.
      transferArea.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (1 == LoginBean.getInstance().getIs_transfer()) {
            ChooseAgencyActivity.start(getContext(), LoginBean.getInstance().getUid(), ChooseAgencyActivity.fromTransfer);
          } else {
            ToastUtil.showCenterToast("代理级别不支持此操作");
          }
        }
      });
      rechargeArea.setVisibility(View.GONE);
      withdrawArea.setVisibility(View.GONE);

      // is_agent is an Integer that may be null. Exchange is offered when it is null or not 1, and
      // the is_exchange flag is checked again on each tap.
      if (LoginBean.getInstance().getIs_agent() == null || LoginBean.getInstance().getIs_agent() != 1) {
        //兑换权限
        exchangeArea.setVisibility(View.VISIBLE);
        exchangeArea.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (1 == LoginBean.getInstance().getIs_exchange()) {
              Intent intent = new Intent(getContext(), ExchangeStockActivity.class);
              startActivity(intent);
            } else {
              ToastUtil.showCenterToast("代理级别不支持此操作");
            }
          }
        });
      } else {
        exchangeArea.setVisibility(View.GONE);
      }
      turnPaymentArea.setVisibility(View.GONE);
    }
  }

  /**
   * These are filled by initViews, so they stay null until onViewCreated has run.
   */
  LinearLayout llCashContent;
  LinearLayout transferArea;
  LinearLayout rechargeArea;
  LinearLayout withdrawArea;
  TextView canTakeMoneyText;
  LinearLayout exchangeArea;
  LinearLayout turnPaymentArea;

}
