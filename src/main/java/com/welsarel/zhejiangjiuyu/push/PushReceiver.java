/*
 * Handles push callbacks from the OnePush library. When a notification arrives while the app is
 * running, it posts bus events so that open screens can react. When a notification is clicked, it
 * first reloads the cached business and login singletons from their DAOs if they are empty. It
 * then applies an access gate for non-agent users and routes by the message's "type" key through
 * dispatchClickAction. That method either posts a ResultPayload to a target activity already on
 * top, or starts that activity in a new task with the message ids as extras. A failed command of
 * type 2021 with code 400 leads to a new registration.
 */
package com.welsarel.zhejiangjiuyu.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welsarel.zhejiangjiuyu.event.PushNotificationEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.util.AppUtil;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveRealDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageEventChoicenessActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceAccountDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockHistoryActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.ui.welcome.WelcomeActivity;
import com.peng.one.push.OnePush;
import com.peng.one.push.entity.OnePushMsg;
import com.peng.one.push.receiver.BaseOnePushReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Receiver subclass whose overridden callbacks are invoked by BaseOnePushReceiver; it holds no
 * fields, so all shared state lives in the LoginBean, BusinessBean and SwitchBean singletons that
 * it reads and, for the first two, may fill.
 */
public class PushReceiver extends BaseOnePushReceiver {



    /**
     * Calls the base implementation first and then logs. Further work happens only when the app
     * process is running; otherwise nothing beyond the base call and the log takes place.
     */
    @Deprecated
    @Override
    public void onReceiveNotification(Context context, OnePushMsg notificationMessage) {
        super.onReceiveNotification(context, notificationMessage);
        Log.i("PushReceiver", "onReceiveNotification: " + notificationMessage.toString());

        // The running check uses the app's own package name, so a notification that arrives with
        // no running app posts no events at all.
        if(AppUtil.isAppRunning(context, context.getPackageName())){
            String typeStr = notificationMessage.getKeyValue().get("type");
            if(typeStr != null){
                // The "type" value must be a decimal integer string, because Integer.valueOf
                // throws NumberFormatException for anything else, for example "9a".
                int type = Integer.valueOf(typeStr);
                // For types 9 and 12, a VisibilityFlag(true) is posted before the generic
                // PushNotificationEvent, so subscribers to both see the flag first; every other
                // parseable type, and a missing type, posts only the generic event.
                if(9 == type || 12 == type){
                    VisibilityFlag flag = new VisibilityFlag(true);
                    EventBusUtil.post(flag);
                }
            }
            // Posted whenever the app is running, whatever the type, so any subscriber can refresh
            // on every incoming notification.
            PushNotificationEvent event = new PushNotificationEvent();
            EventBusUtil.post(event);
        }

    }



    /**
     * Click handler. It optionally signals a refresh, restores the session singletons, and then
     * either applies the gate and dispatches, or, with no running app, opens WelcomeActivity
     * carrying the clicked message.
     */
    @Override
    public void onReceiveNotificationClick(Context context, OnePushMsg notificationMessage) {
        Log.i("PushReceiver", "onReceiveNotificationClick: " + notificationMessage.toString());
        // The refresh event is posted before the login check, so subscribers may refresh even when
        // the click is later dropped or sent to a login screen.
        if(AppUtil.needRefresh()){
            PushNotificationEvent event = new PushNotificationEvent();
            EventBusUtil.post(event);
        }

        // When the in-memory singleton is null, the first stored row is loaded into it. If the DAO
        // has no row, the singleton stays null and later reads see the same null.
        if (BusinessBean.getInstance() == null) {
            BusinessBean bean = BusinessDao.queryFirstBean();
            BusinessBean.setBusinessBean(bean);
        }
        // Same restore for the login bean. If it is still null afterwards, the running-app branch
        // below does nothing, and the click is dropped without any screen change.
        if (LoginBean.getInstance() == null) {
            LoginBean bean = LoginDao.queryFirstBean();
            LoginBean.setLoginBean(bean);
        }
        // Only a running app goes through the gate; a non-running app skips the gate and the
        // dispatch here and hands the message to WelcomeActivity instead.
        if(AppUtil.isAppRunning(context, context.getPackageName())) {
            if(LoginBean.getInstance() != null){
                // canGo starts true and can only be set to false. The two checks below apply only
                // when is_agent is null or any value other than 1; an agent (is_agent == 1) always
                // keeps canGo true.
                boolean canGo = true;
                // Non-agents with pending certification or deposit may only open the approval page
                if(LoginBean.getInstance().getIs_agent() == null || LoginBean.getInstance().getIs_agent() != 1) {

                    // The certification check runs only when the switch bean exists and user
                    // certification is enabled. An empty ID number blocks, and so does a present
                    // ID number whose id_review is anything but 1, for example 0 or 2.
                    if(SwitchBean.getInstance() != null && !SwitchBean.getInstance().getUser_certification().isDisable()){
                        if (StringUtil.isNull(LoginBean.getInstance().getId_number())) {
                            canGo = false;
                        }else{
                            if(LoginBean.getInstance().getId_review() != 1){
                                canGo = false;
                            }
                        }
                    }


                    // The deposit check needs both the cash_deposit and compel_cash_deposit
                    // switches enabled. Example: cash_deposit = 500 with is_cash_deposit = 0
                    // blocks, because 500 > 0. Cash_deposit = -5 with need_cash_deposit null does
                    // not block, since neither amount is positive.
                    if(SwitchBean.getInstance() != null && !SwitchBean.getInstance().getCash_deposit().isDisable() && !SwitchBean.getInstance().getCompel_cash_deposit().isDisable()) {
                        if (LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() != 0) {
                            if(LoginBean.getInstance().getIs_cash_deposit() == null || LoginBean.getInstance().getIs_cash_deposit() == 0){
                                // The second operand repeats the null test on cash_deposit, but by
                                // this point cash_deposit is already known to be non-null and
                                // non-zero, so only its sign matters.
                                if((LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() > 0)
                                        || (LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() > 0)){
                                    canGo = false;
                                }
                            }
                        }
                    }
                }
                // A blocked user can still open the click targets of types 9 and 12; every other
                // type, and a missing type, is dropped without feedback.
                if(!canGo) {
                    String typeStr = notificationMessage.getKeyValue().get("type");
                    if (typeStr != null) {
                        int type = Integer.valueOf(typeStr);
                        if(9 == type || 12 == type){
                            dispatchClickAction(context, notificationMessage);
                        }
                    }
                }else{
                    dispatchClickAction(context, notificationMessage);
                }

            }

        }else{
            //启动应用页
            Intent i = new Intent(context, WelcomeActivity.class);
            // Starting an activity from a receiver context, which is not an activity, requires
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The whole OnePushMsg travels under the key "msg", so WelcomeActivity can read the
            // clicked message when it starts.
            i.putExtra("msg", notificationMessage);
            context.startActivity(i);
        }


    }

    /**
     * Routes a clicked message by its integer "type". For each known type there are two paths. If
     * the target activity is already on top, it posts a ResultPayload(msgId, extId, args) to it,
     * but only when at least one of the two ids is non-null. Otherwise it starts the activity with
     * FLAG_ACTIVITY_NEW_TASK, "message_id", "message_ext_id" and the same args as extras. Unknown
     * types do nothing, and with no logged-in user it opens a login screen instead.
     */
    public static void dispatchClickAction(Context context, OnePushMsg notificationMessage){
        if(LoginBean.getInstance() != null) {
            // A null message or a null key-value map is ignored without any action, unlike the
            // unguarded getKeyValue() calls in the two callbacks above.
            if(notificationMessage != null && notificationMessage.getKeyValue() != null) {
                String typeStr = notificationMessage.getKeyValue().get("type");
                if(typeStr != null) {
                    int type = Integer.valueOf(typeStr);
                    // ext_id and id are both optional at this level; some branches below require
                    // one of them to be non-empty before they act.
                    String extId = notificationMessage.getKeyValue().get("ext_id");
                    String msgId = notificationMessage.getKeyValue().get("id");
                    // The order types 2, 3, 4 and 13 need a "uuid" key, which becomes "orderNum";
                    // without it the click does nothing.
                    if (2 == type || 3 == type || 4 == type || 13 == type) {
                        String uuid = notificationMessage.getKeyValue().get("uuid");
                        if (uuid != null) {
                            // The target activity is named by a string literal here, while the
                            // launch path uses the class object.
                            if (AppUtil.isTopActivityClass(context, "OrderDetailActivity")) {
                                if(extId != null || msgId != null) {
                                    Map<String, Object> regMap = new HashMap<>();
                                    regMap.put("orderNum", uuid);
                                    // fromPage is 0 on both paths, so an order screen that is
                                    // already open receives the same arguments as a freshly
                                    // started one.
                                    regMap.put("fromPage", 0);
                                    ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                    EventBusUtil.post(payload);
                                }
                            } else {
                                Intent intent = new Intent(context, OrderDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("orderNum", uuid);
                                intent.putExtra("fromPage", 0);
                                intent.putExtra("message_id", msgId);
                                intent.putExtra("message_ext_id", extId);
                                context.startActivity(intent);
                            }
                        }
                    } else if (5 == type) {
                        // Type 5 does not read its argument from the message; it takes the uid of
                        // the logged-in user, which is non-null here because of the outer
                        // LoginBean check.
                        if (AppUtil.isTopActivityClass(context, "TeamSumStockActivity")) {
                            if(extId != null || msgId != null) {
                                Map<String, Object> regMap = new HashMap<>();
                                regMap.put("uid", LoginBean.getInstance().getUid());
                                ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                EventBusUtil.post(payload);
                            }
                        } else {
                            Intent intent = new Intent(context, TeamSumStockActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("uid", LoginBean.getInstance().getUid());
                            intent.putExtra("message_id", msgId);
                            intent.putExtra("message_ext_id", extId);
                            context.startActivity(intent);
                        }
                    } else if (6 == type || 8 == type || 17 == type || 18 == type) {
                        // accountDepositDisabled is true when the account_deposit switch is absent
                        // or disabled, and that case leads to FinanceDetailActivity. Only an
                        // enabled switch leads to FinanceAccountDepositActivity, where
                        // accountDepositDisabled is always false.
                        boolean accountDepositDisabled = false;
                        if (SwitchBean.getInstance() != null && SwitchBean.getInstance().getAccount_deposit() != null) {
                            if (SwitchBean.getInstance().getAccount_deposit().isDisable()) {
                                accountDepositDisabled = true;
                            }
                        } else {
                            accountDepositDisabled = true;
                        }
                        if (accountDepositDisabled) {
                            if (AppUtil.isTopActivityClass(context, "FinanceDetailActivity")) {
                                if(extId != null || msgId != null) {
                                    Map<String, Object> regMap = new HashMap<>();
                                    // The args map is built so that the on-top screen receives the
                                    // same "accountDeposit" key that a fresh launch gets as an
                                    // extra.
                                    regMap.put("accountDeposit", accountDepositDisabled);
                                    ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                    EventBusUtil.post(payload);
                                }
                            } else {
                                Intent intent = new Intent(context, FinanceDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("accountDeposit", accountDepositDisabled);
                                intent.putExtra("message_id", msgId);
                                intent.putExtra("message_ext_id", extId);
                                context.startActivity(intent);
                            }
                        } else {
                            if (AppUtil.isTopActivityClass(context, "FinanceAccountDepositActivity")) {
                                if(extId != null || msgId != null) {
                                    Map<String, Object> regMap = new HashMap<>();
                                    // The map entry is true only for type 6. Types 8, 17 and 18
                                    // yield false, which matches the extras chosen on the launch
                                    // path below.
                                    regMap.put(FinanceAccountDepositActivity.showMoneyExtra, 6 == type);
                                    ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                    EventBusUtil.post(payload);
                                }
                            } else {
                                Intent intent = new Intent(context, FinanceAccountDepositActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Every type that reaches this branch is one of 6, 8, 17 or 18, so
                                // exactly one of these two putExtra calls runs.
                                if (8 == type || 17 == type || 18 == type) {
                                    intent.putExtra(FinanceAccountDepositActivity.showMoneyExtra, false);
                                } else if (6 == type) {
                                    intent.putExtra(FinanceAccountDepositActivity.showMoneyExtra, true);
                                }
                                intent.putExtra("message_id", msgId);
                                intent.putExtra("message_ext_id", extId);
                                context.startActivity(intent);
                            }
                        }
                    } else if (7 == type || 19 == type) {
                        if (AppUtil.isTopActivityClass(context, "FinanceActivity")) {
                            if(extId != null || msgId != null) {
                                Map<String, Object> regMap = new HashMap<>();
                                // Types 7 and 19 carry no arguments, so the payload's map is empty
                                // and only the two ids matter.
                                ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                EventBusUtil.post(payload);
                            }
                        } else {
                            Intent intent = new Intent(context, FinanceActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("message_id", msgId);
                            intent.putExtra("message_ext_id", extId);
                            context.startActivity(intent);
                        }
                    } else if (9 == type || 12 == type) {
                        //个人实名资质
                        if (AppUtil.isTopActivityClass(context, "ApproveRealDataActivity")) {
                            if(extId != null || msgId != null) {
                                Map<String, Object> regMap = new HashMap<>();
                                ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                EventBusUtil.post(payload);
                            }
                        } else {
                            // The same screen is opened for types 9 and 12, the types the click
                            // gate above always lets through.
                            Intent intent = new Intent(context, ApproveRealDataActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("message_id", msgId);
                            intent.putExtra("message_ext_id", extId);
                            context.startActivity(intent);
                        }
                    } else if (10 == type) {
                        // Type 10 sets showStockExtra to true on both paths; type 11 below opens
                        // the same StockHistoryActivity without that extra or key.
                        if (AppUtil.isTopActivityClass(context, "StockHistoryActivity")) {
                            if(extId != null || msgId != null) {
                                Map<String, Object> regMap = new HashMap<>();
                                regMap.put(StockHistoryActivity.showStockExtra, true);
                                ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                EventBusUtil.post(payload);
                            }
                        } else {
                            Intent intent = new Intent(context, StockHistoryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(StockHistoryActivity.showStockExtra, true);
                            intent.putExtra("message_id", msgId);
                            intent.putExtra("message_ext_id", extId);
                            context.startActivity(intent);
                        }
                    } else if (1 == type) {
                        //赛事
                        MessageBean messageBean = new MessageBean();
                        // A null content, title, url or share_img is replaced by an empty string,
                        // so the MessageBean handed over never holds null in these four fields.
                        String content = notificationMessage.getContent();
                        if(content != null){
                            messageBean.setContent(content);
                        }else{
                            messageBean.setContent("");
                        }
                        String title = notificationMessage.getTitle();
                        if(title != null){
                            messageBean.setTitle(title);
                        }else{
                            messageBean.setTitle("");
                        }

                        String url = notificationMessage.getKeyValue().get("url");
                        if(url != null){
                            messageBean.setUrl(url);
                        }else{
                            messageBean.setUrl("");
                        }

                        String share_img = notificationMessage.getKeyValue().get("share_img");
                        if(share_img != null){
                            messageBean.setShare_img(share_img);
                        }else{
                            messageBean.setShare_img("");
                        }
                        // The same MessageBean goes under "msgBean" on both paths, so the on-top
                        // screen gets the object that a fresh launch would receive.
                        if (AppUtil.isTopActivityClass(context, "MessageEventChoicenessActivity")) {
                            if(extId != null || msgId != null) {
                                Map<String, Object> regMap = new HashMap<>();
                                regMap.put("msgBean", messageBean);
                                ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                EventBusUtil.post(payload);
                            }
                        } else {
                            Intent intent = new Intent(context, MessageEventChoicenessActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("msgBean", messageBean);
                            intent.putExtra("message_id", msgId);
                            intent.putExtra("message_ext_id", extId);
                            context.startActivity(intent);
                        }
                    } else if (11 == type) {
                        // Same target as type 10, but the args map stays empty and no
                        // showStockExtra is set, leaving that value to whatever the activity uses
                        // when the key is absent.
                        if (AppUtil.isTopActivityClass(context, "StockHistoryActivity")) {
                            if(extId != null || msgId != null) {
                                Map<String, Object> regMap = new HashMap<>();
                                ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                EventBusUtil.post(payload);
                            }
                        } else {
                            Intent intent = new Intent(context, StockHistoryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("message_id", msgId);
                            intent.putExtra("message_ext_id", extId);
                            context.startActivity(intent);
                        }
                    }  else if (14 == type || 15 == type || 16 == type) {
                        // Types 14, 15 and 16 need a non-empty ext_id, which is also sent as
                        // "agentAuditId"; when ext_id is empty the click is ignored.
                        if(!StringUtil.isNull(extId)) {
                            //代理操作申请,审批节点推送
                            if (AppUtil.isTopActivityClass(context, "AgentAuditDetailActivity")) {
                                if(extId != null || msgId != null) {
                                    Map<String, Object> regMap = new HashMap<>();
                                    regMap.put("agentAuditId", extId);
                                    ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                    EventBusUtil.post(payload);
                                }
                            } else {
                                Intent intent = new Intent(context, AgentAuditDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("message_id", msgId);
                                intent.putExtra("message_ext_id", extId);
                                intent.putExtra("agentAuditId", extId);
                                context.startActivity(intent);
                            }
                        }
                    } else if (23 == type || 21 == type) {
                        // For types 21 and 23, ext_id must be non-empty and doubles as the "id"
                        // argument of the detail screen.
                        if(!StringUtil.isNull(extId)){
                            if (AppUtil.isTopActivityClass(context, "RecommendAwardDetailActivity")) {
                                if(extId != null || msgId != null) {
                                    Map<String, Object> regMap = new HashMap<>();
                                    regMap.put("id", extId);
                                    ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                    EventBusUtil.post(payload);
                                }
                            } else {
                                Intent intent = new Intent(context, RecommendAwardDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("message_id", msgId);
                                intent.putExtra("message_ext_id", extId);
                                intent.putExtra("id", extId);
                                context.startActivity(intent);
                            }
                        }
                    } else if (22 == type) {
                        if(!StringUtil.isNull(extId)){
                            // reward_kind is optional. It is added as "kind" only when non-empty,
                            // on both paths, so the monthly screen can tell a missing kind from a
                            // given one.
                            String kind = notificationMessage.getKeyValue().get("reward_kind");
                            if (AppUtil.isTopActivityClass(context, "RecommendAwardMonthlyActivity")) {
                                if(extId != null || msgId != null) {
                                    Map<String, Object> regMap = new HashMap<>();
                                    regMap.put("id", extId);
                                    if(!StringUtil.isNull(kind)) {
                                        regMap.put("kind", kind);
                                    }
                                    ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                    EventBusUtil.post(payload);
                                }
                            } else {
                                Intent intent = new Intent(context, RecommendAwardMonthlyActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("message_id", msgId);
                                intent.putExtra("message_ext_id", extId);
                                intent.putExtra("id", extId);
                                if(!StringUtil.isNull(kind)){
                                    intent.putExtra("kind", kind);
                                }
                                context.startActivity(intent);
                            }
                        }
                    } else if (24 == type) {
                        //行为授权
                        if(!StringUtil.isNull(msgId)){
                                // Type 24 requires a non-empty message id rather than ext_id; the
                                // optional ext_url is forwarded as "url" only when non-empty.
                                String url = notificationMessage.getKeyValue().get("ext_url");
                                if (AppUtil.isTopActivityClass(context, "WebViewAuthActivity")) {
                                    if(extId != null || msgId != null) {
                                        Map<String, Object> regMap = new HashMap<>();
                                        if(!StringUtil.isNull(url)) {
                                            regMap.put("url", url);
                                        }
                                        ResultPayload payload = new ResultPayload(msgId, extId, regMap);
                                        EventBusUtil.post(payload);
                                    }
                                } else {
                                    // On this launch path only "message_id" and the optional "url"
                                    // are put, with no "message_ext_id" extra, unlike the other
                                    // branches.
                                    Intent intent = new Intent(context, WebViewAuthActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("message_id", msgId);
                                    if(!StringUtil.isNull(url)){
                                        intent.putExtra("url", url);
                                    }
                                    context.startActivity(intent);
                                }

                        }
                    }
                }
            }


        }else {
            // With no login, the skin value "1" selects PhoneLoginActivity and any other
            // value selects LoginActivity. The message is not passed on, so the click's target is
            // not opened after login.
            Intent i= null;
            // The skin string is read from device info on each call, and "1".equals(...) keeps a
            // null skin on the LoginActivity path without throwing.
            String skin = DeviceInfo2.getSkin(context);
            if("1".equals(skin)){
                i = new Intent(context, PhoneLoginActivity.class);
            }else{
                i = new Intent(context, LoginActivity.class);
            }

            // The flag is needed because the caller may pass a non-activity context such as the
            // receiver's.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Pass-through messages are only logged; there is no dispatch or event for them.
     */
    @Override
    public void onReceiveMessage(Context context, OnePushMsg notificationMessage) {
        Log.i("PushReceiver", "onReceiveMessage: " + notificationMessage.toString());
    }

    /**
     * Logging comes after the possible re-registration, so the log line is written in both cases.
     */
    @Override
    public void onCommandResult(Context context, com.peng.one.push.entity.OnePushCommand commandMessage) {

        // Register again when this command fails with result code 400
        if(commandMessage.getType() == 2021
                && commandMessage.getResultCode() == 400){
            // Each failed result with this type and code leads to one more register call from
            // here; the code keeps no retry count.
            OnePush.register();
        }

        Log.i("PushReceiver", "onCommandResult: " + commandMessage.toString());
    }

}
