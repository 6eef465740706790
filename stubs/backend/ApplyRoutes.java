/*
 * Part of the backend's stand-in (see BackendServer): the routes of applying to become an agent (the
 * applicant's SMS code, checks, application, its result, share, cancel and repeat), the superior's review of the
 * applications (list, detail, levels, approve/reject/cancel), opening a sub-agent directly (register), and
 * binding WeChat to the logged-in account.
 *
 * Applications live in data.json "applications": {id, username, telcode, name, nickname, sex, province, city,
 * password (plain), puid (the reviewer), reuid (who forwarded or invited it, 0 if none), group_id (0 = the
 * reviewer picks), status (1 waiting, 2 approved, -1 cancelled, -2 rejected), is_repeat, reg_time, option_time,
 * last_option_uid}. Levels are the "groups" with their "level" (1 = highest). The opening fee and the default
 * password of accounts opened by a superior are in "register".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.welsarel.zhejiangjiuyu.util.AesCrypto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

final class ApplyRoutes {

    static final int WAITING = 1, APPROVED = 2, CANCELLED = -1, REJECTED = -2;
    /** AgentValidateBean status when the mobile has an application waiting for review. */
    static final int VALIDATE_WAITING = 3;
    /** The pair that ApplyStepOne/Three encrypt the applicant's password with; ProxyCancel gets it back. */
    static final String APPLY_KEY = "AES_KEY_16_BYTES", APPLY_IV = "AES_IV__16_BYTES";
    static final int DEFAULT_LIMIT = 10;

    private ApplyRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/index/sendCodeNotlogin", call -> {
            String mobile = mobileOf(call);
            if (call.params.containsKey("stoken")) {
                if (!s.stokenValid(call.get("stoken"))) {
                    return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
                }
                if (!mobile.matches("\\d{5,15}")) {
                    return new Reply(BackendServer.REFUSED, "手机号格式不正确", null);
                }
                s.sendSms(mobile);
                return new Reply(BackendServer.OK, "验证码已发送", null);
            }
            // the other shape (username, code): checks the code sent before, leaving it for the next step
            String sent = s.smsCode(mobile);
            if (sent == null || !sent.equals(call.get("code"))) {
                return new Reply(BackendServer.REFUSED, "验证码错误", null);
            }
            return new Reply(BackendServer.OK, "验证码正确", null);
        });
        s.route("/Index/openAgentValidate", call -> {
            String mobile = mobileOf(call);
            if (call.params.containsKey("code")) {
                if (!s.checkSms(mobile, call.get("code"))) {
                    return new Reply(BackendServer.REFUSED, "验证码错误", null);
                }
            } else if (!s.stokenValid(call.get("stoken"))) {
                return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
            }
            JsonObject bean = new JsonObject();
            JsonObject account = s.accountByName(mobile);
            JsonObject app = latestApplication(s, mobile);
            if (account != null) {
                call.login(account);
                bean.addProperty("status", 2);
                bean.add("data", AuthRoutes.loginBean(account));
                return bean;
            }
            if (app != null) {
                bean.addProperty("password", applyPassword(app));
            }
            if (app != null && app.get("status").getAsInt() == WAITING) {
                bean.addProperty("status", VALIDATE_WAITING);
                JsonObject share = applicationShare(s, app);
                bean.addProperty("title", share.get("title").getAsString());
                bean.addProperty("intro", share.get("desc").getAsString());
                bean.addProperty("thumbs", share.get("logo").getAsString());
                bean.addProperty("share_url", share.get("share_url").getAsString());
                JsonObject user = new JsonObject();
                for (String key : new String[]{"username", "nickname", "province", "city", "sex"}) {
                    user.add(key, app.get(key));
                }
                bean.add("user", user);
            } else {
                bean.addProperty("status", 1);
            }
            return bean;
        });
        s.route("/index/getUserinfo", call -> {
            JsonObject check = new JsonObject();
            JsonObject superior = s.accountByName(call.get("username"));
            boolean ok = superior != null && isActiveAgent(superior);
            check.addProperty("status", ok ? 1 : 0);
            check.addProperty("level", ok ? levelOf(s, superior) : 0);
            check.addProperty("last_level", lastLevel(s));
            return check;
        });
        s.route("/index/idcodeTest", call -> {
            String idcode = call.get("idcode").replace(" ", "");
            if (!idCodeValid(idcode, (int) number(call.get("type")))) {
                return new Reply(BackendServer.REFUSED, "证件号码格式不正确", null);
            }
            JsonObject user = call.user();
            for (JsonElement e : s.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a != user && a.has("id_number") && idcode.equalsIgnoreCase(a.get("id_number").getAsString())) {
                    return new Reply(BackendServer.REFUSED, "该证件号码已被使用", null);
                }
            }
            return new Reply(BackendServer.OK, "证件号码验证通过", null);
        });
        s.route("/index/userNameIshave", call -> {
            String username = call.get("username");
            if (username.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请输入手机号", null);
            }
            if (s.accountByName(username) != null) {
                return new Reply(BackendServer.REFUSED, "该手机号已注册", null);
            }
            return new Reply(BackendServer.OK, "该手机号可以开通", null);
        });
        s.route("/index/mobileCode", call -> {
            if (!s.checkSms(call.get("mobile"), call.get("code"))) {
                return new Reply(BackendServer.REFUSED, "验证码错误", null);
            }
            return new Reply(BackendServer.OK, "验证成功", null);
        });
        s.route("/index/getRegister", call -> s.state().get("register"));
        s.userRoute("/index/register", call -> openDirectly(s, call));
        s.route("/Index/openAgent", call -> {
            if ("Y".equals(call.get("inner"))) {
                return call.user() == null ? new Reply(BackendServer.LOGIN_ERROR, "请先登录", null) : invite(s, call);
            }
            return apply(s, call);
        });
        s.route("/Proxy/ProxyResult", call -> {
            String mobile = call.get("mobile");
            JsonObject app = latestApplication(s, mobile);
            if (app != null) {
                return auditBean(s, app);
            }
            JsonObject none = new JsonObject();
            none.addProperty("id", 0);
            none.addProperty("status", 0);
            none.addProperty("username", mobile);
            none.addProperty("mobile", mobile);
            none.addProperty("is_repeat", "N");
            none.addProperty("puid", 0);
            return none;
        });
        s.route("/Proxy/ProxyShare", call -> {
            if ("Y".equals(call.get("invite"))) {
                JsonObject user = call.user();
                if (user == null) {
                    return new Reply(BackendServer.LOGIN_ERROR, "请先登录", null);
                }
                return inviteShare(s, user);
            }
            JsonObject app = application(s, number(call.get("id")));
            if (app == null) {
                return new Reply(BackendServer.REFUSED, "申请不存在", null);
            }
            return applicationShare(s, app);
        });
        s.route("/Proxy/ProxyCancel", call -> {
            JsonObject app = latestApplication(s, call.get("mobile"));
            if (app == null) {
                return new Reply(BackendServer.REFUSED, "申请不存在", null);
            }
            String sent = call.get("password");
            String plain = BackendServer.decrypt(sent);
            String password = app.get("password").getAsString();
            if (!password.equals(plain) && !password.equals(sent)) {
                return new Reply(BackendServer.REFUSED, "密码错误", null);
            }
            if (app.get("status").getAsInt() == WAITING) {
                close(app, CANCELLED, 0);
            }
            JsonObject user = new JsonObject();
            user.addProperty("status", app.get("status").getAsInt());
            JsonObject bean = new JsonObject();
            bean.add("user", user);
            return bean;
        });
        s.route("/Proxy/ProxyRepeat", call -> {
            JsonObject app = application(s, number(call.get("id")));
            if (app == null) {
                return new Reply(BackendServer.REFUSED, "申请不存在", null);
            }
            int status = app.get("status").getAsInt();
            if (status != REJECTED && status != CANCELLED) {
                return new Reply(BackendServer.REFUSED, status == WAITING ? "申请正在审核中" : "申请已通过", null);
            }
            app.addProperty("is_repeat", "Y");
            return new Reply(BackendServer.OK, "请重新填写申请资料", null);
        });
        s.userRoute("/Proxy/ProxyList", call -> {
            JsonObject user = call.user();
            long uid = user.get("uid").getAsLong();
            if (call.params.containsKey("id")) {
                JsonObject app = application(s, number(call.get("id")));
                if (app == null) {
                    return new Reply(BackendServer.REFUSED, "申请不存在", null);
                }
                if (app.get("puid").getAsLong() != uid && app.get("reuid").getAsLong() != uid
                        && !app.get("username").getAsString().equals(user.get("username").getAsString())) {
                    return new Reply(BackendServer.REFUSED, "无权查看该申请", null);
                }
                return auditBean(s, app);
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : applications(s)) {
                JsonObject app = e.getAsJsonObject();
                if (app.get("puid").getAsLong() == uid || app.get("reuid").getAsLong() == uid) {
                    mine.add(0, auditBean(s, app));
                }
            }
            return page(mine, (int) number(call.get("page")), (int) number(call.get("limit")));
        });
        s.userRoute("/Proxy/ProxyLevel", call -> {
            JsonObject user = call.user();
            int own = levelOf(s, user);
            boolean withSelf = "1".equals(call.get("has_self")) || auditing(s) != 0;
            List<JsonObject> levels = new ArrayList<>();
            for (JsonElement e : s.list("groups")) {
                JsonObject g = e.getAsJsonObject();
                int level = g.get("level").getAsInt();
                if (level > own || (withSelf && level == own)) {
                    JsonObject item = new JsonObject();
                    item.add("group_id", g.get("id"));
                    item.addProperty("level", level);
                    item.add("title", g.get("title"));
                    levels.add(item);
                }
            }
            levels.sort((a, b) -> a.get("level").getAsInt() - b.get("level").getAsInt());
            return levels;
        });
        s.userRoute("/Proxy/ProxyReview", call -> review(s, call));
        s.userRoute("/index/bindingOauth", call -> {
            String openid = call.get("openid");
            if (openid.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "微信授权失败", null);
            }
            JsonObject user = call.user();
            for (JsonElement e : s.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a != user && a.has("openid") && openid.equals(a.get("openid").getAsString())) {
                    return new Reply(BackendServer.REFUSED, "该微信已绑定其他账号", null);
                }
            }
            JsonObject oauth = new JsonObject();
            try {
                JsonElement data = new JsonParser().parse(call.get("oauth_data"));
                if (data.isJsonObject()) {
                    oauth = data.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: keep the binding without its details
            }
            user.addProperty("openid", openid);
            user.add("oauth", oauth);
            return AuthRoutes.loginBean(user);
        });
        s.userRoute("/index/unboundOauth", call -> {
            JsonObject user = call.user();
            if (!user.has("openid")) {
                return new Reply(BackendServer.REFUSED, "未绑定微信", null);
            }
            user.remove("openid");
            user.add("oauth", JsonNull.INSTANCE);
            return new Reply(BackendServer.OK, "解绑成功", null);
        });
    }

    // ---- the applicant ----

    /** openAgent by the applicant: with agent_mobile (the superior, password AES) or without (plain password). */
    static Object apply(BackendServer s, Call call) {
        String username = call.get("username");
        boolean withSuperior = call.params.containsKey("agent_mobile");
        String password = withSuperior ? BackendServer.decrypt(call.get("password")) : call.get("password");
        if (username.isEmpty() || call.get("nickname").isEmpty()) {
            return new Reply(BackendServer.REFUSED, "请填写完整的申请资料", null);
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            return new Reply(BackendServer.REFUSED, "密码为6-20位", null);
        }
        Reply taken = usernameTaken(s, username);
        if (taken != null) {
            return taken;
        }
        JsonObject superior = withSuperior ? s.accountByName(call.get("agent_mobile")) : root(s);
        if (superior == null || !isActiveAgent(superior)) {
            return new Reply(BackendServer.REFUSED, "上级代理不存在", null);
        }
        if (levelOf(s, superior) >= lastLevel(s) && auditing(s) == 0) {
            return new Reply(BackendServer.REFUSED, "暂无开通代理权限", null);
        }
        JsonObject app = newApplication(s, call, username, password, superior.get("uid").getAsLong(), 0, 0);
        return wechatShare(s, app);
    }

    /** openAgent with inner=Y: the caller proposes an agent of its own level, which its superior reviews. */
    static Object invite(BackendServer s, Call call) {
        JsonObject user = call.user();
        String username = call.get("username");
        JsonObject group = group(s, number(call.get("group_id")));
        if (username.isEmpty() || call.get("nickname").isEmpty()) {
            return new Reply(BackendServer.REFUSED, "请填写完整的代理资料", null);
        }
        if (group == null) {
            return new Reply(BackendServer.REFUSED, "请选择代理级别", null);
        }
        if (group.get("level").getAsInt() < levelOf(s, user)) {
            return new Reply(BackendServer.REFUSED, "不能开通高于自己级别的代理", null);
        }
        long puid = user.get("puid").getAsLong();
        if (puid == 0) {
            return new Reply(BackendServer.REFUSED, "您没有上级，无法提交平级代理申请", null);
        }
        Reply taken = usernameTaken(s, username);
        if (taken != null) {
            return taken;
        }
        JsonObject app = newApplication(s, call, username, defaultPassword(s), puid, user.get("uid").getAsLong(),
                group.get("id").getAsLong());
        return wechatShare(s, app);
    }

    static Reply usernameTaken(BackendServer s, String username) {
        if (s.accountByName(username) != null) {
            return new Reply(BackendServer.REFUSED, "该手机号已是代理，请直接登录", null);
        }
        JsonObject app = latestApplication(s, username);
        if (app != null && app.get("status").getAsInt() == WAITING) {
            return new Reply(BackendServer.REFUSED, "该手机号已提交申请，请等待审核", null);
        }
        return null;
    }

    static JsonObject newApplication(BackendServer s, Call call, String username, String password, long puid,
                                     long reuid, long groupId) {
        JsonArray apps = applications(s);
        long id = 0;
        for (JsonElement e : apps) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject app = new JsonObject();
        app.addProperty("id", id + 1);
        app.addProperty("username", username);
        app.addProperty("telcode", call.get("telcode").isEmpty() ? "86" : call.get("telcode"));
        app.addProperty("name", call.get("nickname"));
        app.addProperty("nickname", call.get("nickname"));
        app.addProperty("sex", (int) number(call.get("sex")));
        app.addProperty("province", call.get("province"));
        app.addProperty("city", call.get("city"));
        app.addProperty("password", password);
        app.addProperty("puid", puid);
        app.addProperty("reuid", reuid);
        app.addProperty("group_id", groupId);
        app.addProperty("status", WAITING);
        app.addProperty("is_repeat", "N");
        app.addProperty("reg_time", now());
        app.addProperty("option_time", "");
        app.addProperty("last_option_uid", 0);
        apps.add(app);
        return app;
    }

    /** The OpenAgentWechatShareBean of a new application. */
    static JsonObject wechatShare(BackendServer s, JsonObject app) {
        JsonObject share = applicationShare(s, app);
        JsonObject bean = new JsonObject();
        bean.add("id", app.get("id"));
        bean.add("title", share.get("title"));
        bean.add("intro", share.get("desc"));
        bean.add("thumbs", share.get("logo"));
        bean.add("share_url", share.get("share_url"));
        bean.addProperty("password", applyPassword(app));
        return bean;
    }

    /** The OpenAgentShareBean of an application: it can be shared (status 1) while it waits for review. */
    static JsonObject applicationShare(BackendServer s, JsonObject app) {
        JsonObject superior = s.account(app.get("puid").getAsLong());
        JsonObject share = new JsonObject();
        share.addProperty("status", app.get("status").getAsInt() == WAITING ? 1 : 0);
        share.addProperty("title", "代理申请待审核");
        share.addProperty("desc", app.get("name").getAsString() + "（" + app.get("username").getAsString()
                + "）申请成为" + (superior == null ? "" : superior.get("nickname").getAsString() + "的")
                + "代理，请及时审核");
        share.addProperty("logo", s.state().getAsJsonObject("business").get("home_logo").getAsString());
        share.addProperty("share_url", s.origin() + "/share/apply?id=" + app.get("id").getAsLong());
        return share;
    }

    static JsonObject inviteShare(BackendServer s, JsonObject user) {
        JsonObject business = s.state().getAsJsonObject("business");
        JsonObject share = new JsonObject();
        share.addProperty("status", isActiveAgent(user) ? 1 : 0);
        share.addProperty("title", "邀请您成为代理");
        share.addProperty("desc", user.get("nickname").getAsString() + "邀请您加入"
                + business.get("company_name").getAsString());
        share.addProperty("logo", business.get("home_logo").getAsString());
        share.addProperty("share_url", s.origin() + "/share/invite?uid=" + user.get("uid").getAsLong());
        return share;
    }

    // ---- the superior ----

    /** ProxyReview: "2" approves (or, for an agent of the reviewer's own level, hands it on), "-2" rejects,
     *  "-1" cancels an invitation. */
    static Object review(BackendServer s, Call call) {
        JsonObject user = call.user();
        long uid = user.get("uid").getAsLong();
        JsonObject app = application(s, number(call.get("id")));
        if (app == null) {
            return new Reply(BackendServer.REFUSED, "申请不存在", null);
        }
        if (app.get("status").getAsInt() != WAITING) {
            return new Reply(BackendServer.REFUSED, "该申请已处理", null);
        }
        boolean reviewer = app.get("puid").getAsLong() == uid;
        JsonObject result = new JsonObject();
        result.add("id", app.get("id"));
        switch (call.get("status")) {
            case "-1":
                if (!reviewer && app.get("reuid").getAsLong() != uid) {
                    return new Reply(BackendServer.REFUSED, "无权操作该申请", null);
                }
                close(app, CANCELLED, uid);
                return result;
            case "-2":
                if (!reviewer) {
                    return new Reply(BackendServer.REFUSED, "无权审核该申请", null);
                }
                close(app, REJECTED, uid);
                return result;
            case "2":
                if (!reviewer) {
                    return new Reply(BackendServer.REFUSED, "无权审核该申请", null);
                }
                long groupId = call.params.containsKey("group_id") ? number(call.get("group_id"))
                        : app.get("group_id").getAsLong();
                JsonObject group = group(s, groupId);
                if (group == null) {
                    return new Reply(BackendServer.REFUSED, "请选择代理级别", null);
                }
                int own = levelOf(s, user);
                int level = group.get("level").getAsInt();
                if (level < own) {
                    return new Reply(BackendServer.REFUSED, "不能开通高于自己级别的代理", null);
                }
                if (level == own && auditing(s) == 0) {
                    return new Reply(BackendServer.REFUSED, "暂无开通同级代理权限", null);
                }
                app.addProperty("group_id", groupId);
                if (level == own && auditing(s) == 2 && user.get("puid").getAsLong() != 0) {
                    // an agent of the reviewer's own level is reviewed by the reviewer's superior
                    app.addProperty("puid", user.get("puid").getAsLong());
                    app.addProperty("reuid", uid);
                    return result;
                }
                if (s.accountByName(app.get("username").getAsString()) != null) {
                    return new Reply(BackendServer.REFUSED, "该手机号已是代理", null);
                }
                if (!charge(user, fee(s))) {
                    return new Reply(BackendServer.REFUSED, "货款余额不足，无法支付开通费用", null);
                }
                JsonObject created = newAccount(s, app.get("username").getAsString(), app.get("telcode").getAsString(),
                        app.get("nickname").getAsString(), app.get("password").getAsString(), group, user);
                for (String key : new String[]{"name", "sex", "province", "city"}) {
                    created.add(key, app.get(key));
                }
                s.list("accounts").add(created);
                close(app, APPROVED, uid);
                return result;
            default:
                return new Reply(BackendServer.REFUSED, "参数错误", null);
        }
    }

    /** register (DredgeAgency): the caller opens an agent under itself at once, with the default password. */
    static Object openDirectly(BackendServer s, Call call) {
        JsonObject user = call.user();
        String username = call.get("username");
        String nickname = call.get("nickname");
        JsonObject group = group(s, number(call.get("groupid")));
        if (username.isEmpty() || nickname.isEmpty()) {
            return new Reply(BackendServer.REFUSED, "请填写完整的代理资料", null);
        }
        if (group == null) {
            return new Reply(BackendServer.REFUSED, "请选择代理级别", null);
        }
        int own = levelOf(s, user);
        int level = group.get("level").getAsInt();
        if (level < own) {
            return new Reply(BackendServer.REFUSED, "不能开通高于自己级别的代理", null);
        }
        if (level == own && auditing(s) == 0) {
            return new Reply(BackendServer.REFUSED, "暂无开通同级代理权限", null);
        }
        Reply taken = usernameTaken(s, username);
        if (taken != null) {
            return taken;
        }
        if (!charge(user, fee(s))) {
            return new Reply(BackendServer.REFUSED, "货款余额不足，无法支付开通费用", null);
        }
        String telcode = call.get("telcode").isEmpty() ? "86" : call.get("telcode");
        String password = defaultPassword(s);
        s.list("accounts").add(newAccount(s, username, telcode, nickname, password, group, user));
        return new Reply(BackendServer.OK, "账号：" + username + " 初始密码：" + password, null);
    }

    /** A new agent account under the superior, with every field that the LoginBean carries. */
    static JsonObject newAccount(BackendServer s, String username, String telcode, String nickname, String password,
                                 JsonObject group, JsonObject superior) {
        long uid = 0;
        for (JsonElement e : s.list("accounts")) {
            uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsLong());
        }
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid + 1);
        a.addProperty("username", username);
        a.addProperty("mobile", username);
        a.addProperty("telcode", telcode);
        a.addProperty("password", password);
        a.addProperty("payment_pwd", "");
        a.addProperty("is_change_pwd", password.equals(defaultPassword(s)) ? 0 : 1);
        a.addProperty("nickname", nickname);
        a.addProperty("name", "");
        a.addProperty("sex", 0);
        a.addProperty("avatar", "");
        a.add("group_id", group.get("id"));
        a.add("group", group.get("title"));
        a.addProperty("group_icon", "");
        a.add("puid", superior.get("uid"));
        a.add("pnickname", superior.get("nickname"));
        a.addProperty("province", "");
        a.addProperty("city", "");
        a.addProperty("money", "0.00");
        a.addProperty("usable_money", 0.0);
        a.addProperty("freezing_amount", "0.00");
        a.addProperty("cash_deposit", 0.0);
        a.add("need_cash_deposit", superior.get("need_cash_deposit"));
        a.addProperty("is_cash_deposit", 0);
        a.addProperty("is_agent", 1);
        a.addProperty("is_exchange", 1);
        a.addProperty("is_recharge", 1);
        a.addProperty("is_transfer", 1);
        a.addProperty("is_usebalance", "1");
        a.addProperty("payment_switch", 0);
        a.addProperty("id_review", 0);
        a.addProperty("id_type", 1);
        a.addProperty("id_number", "");
        a.addProperty("id_reject_reason", "");
        a.addProperty("review_status", 2);
        a.addProperty("author_img", "");
        a.addProperty("alipay", "");
        a.addProperty("wechat", "");
        a.add("oauth", JsonNull.INSTANCE);
        a.addProperty("status", 1);
        a.addProperty("reg_time", now());
        return a;
    }

    /** Takes the opening fee from the payer's goods money; false when it is short. */
    static boolean charge(JsonObject payer, double fee) {
        double money = Double.parseDouble(payer.get("money").getAsString());
        if (fee <= 0) {
            return true;
        }
        if (money < fee) {
            return false;
        }
        payer.addProperty("money", String.format(Locale.ROOT, "%.2f", money - fee));
        payer.addProperty("usable_money", payer.get("usable_money").getAsDouble() - fee);
        return true;
    }

    static void close(JsonObject app, int status, long byUid) {
        app.addProperty("status", status);
        app.addProperty("option_time", now());
        app.addProperty("last_option_uid", byUid);
    }

    // ---- views and look-ups ----

    /** An application as the app's AgentAuditBean reads it. */
    static JsonObject auditBean(BackendServer s, JsonObject app) {
        JsonObject bean = app.deepCopy();
        bean.remove("password");
        bean.add("mobile", app.get("username"));
        JsonObject group = group(s, app.get("group_id").getAsLong());
        if (group == null) {
            bean.add("group_id", JsonNull.INSTANCE);
        }
        bean.addProperty("agent_title", group == null ? "" : group.get("title").getAsString());
        bean.addProperty("agent_money", String.format(Locale.ROOT, "%.2f", fee(s)));
        JsonObject parent = s.account(app.get("puid").getAsLong());
        bean.addProperty("parent_mobile", parent == null ? "" : parent.get("mobile").getAsString());
        bean.addProperty("parent_name", parent == null ? "" : parent.get("name").getAsString());
        bean.addProperty("parent_nickname", parent == null ? "" : parent.get("nickname").getAsString());
        bean.addProperty("parent_telcode", parent == null ? "" : parent.get("telcode").getAsString());
        JsonObject recommender = s.account(app.get("reuid").getAsLong());
        bean.addProperty("recommender", recommender == null ? "" : recommender.get("nickname").getAsString());
        return bean;
    }

    /** One page of rows carrying the keys of both PageBean and PagerBean; pages are 1-based. */
    static JsonObject page(List<JsonObject> rows, int page, int limit) {
        int size = limit > 0 ? limit : DEFAULT_LIMIT;
        int current = Math.max(1, page);
        int last = Math.max(1, (rows.size() + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("data", data);
        p.add("item", data);
        p.addProperty("current_page", current);
        p.addProperty("last_page", last);
        p.addProperty("total", rows.size());
        p.addProperty("count", rows.size());
        p.addProperty("nextpage", current < last ? current + 1 : 0);
        p.add("select_data", new JsonArray());
        return p;
    }

    static JsonArray applications(BackendServer s) {
        if (!s.state().has("applications")) {
            s.state().add("applications", new JsonArray());
        }
        return s.list("applications");
    }

    static JsonObject application(BackendServer s, long id) {
        for (JsonElement e : applications(s)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The newest application of a mobile number, or null. */
    static JsonObject latestApplication(BackendServer s, String mobile) {
        JsonObject latest = null;
        for (JsonElement e : applications(s)) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("username").getAsString().equals(mobile)
                    && (latest == null || app.get("id").getAsLong() > latest.get("id").getAsLong())) {
                latest = app;
            }
        }
        return latest;
    }

    static JsonObject group(BackendServer s, long id) {
        for (JsonElement e : s.list("groups")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int levelOf(BackendServer s, JsonObject account) {
        JsonObject group = group(s, account.get("group_id").getAsLong());
        return group == null ? Integer.MAX_VALUE : group.get("level").getAsInt();
    }

    /** The lowest level's number (the largest). */
    static int lastLevel(BackendServer s) {
        int last = 0;
        for (JsonElement e : s.list("groups")) {
            last = Math.max(last, e.getAsJsonObject().get("level").getAsInt());
        }
        return last;
    }

    /** The top of the upline tree: applications without a superior go to it. */
    static JsonObject root(BackendServer s) {
        for (JsonElement e : s.list("accounts")) {
            if (e.getAsJsonObject().get("puid").getAsLong() == 0) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isActiveAgent(JsonObject account) {
        return account.get("is_agent").getAsLong() == 1
                && (!account.has("status") || account.get("status").getAsInt() != 0);
    }

    /** business.agent_auditing: 0 no agents of one's own level, 1 allowed, 2 allowed after the upper review. */
    static int auditing(BackendServer s) {
        return (int) number(s.state().getAsJsonObject("business").get("agent_auditing").getAsString());
    }

    static double fee(BackendServer s) {
        return Double.parseDouble(s.state().getAsJsonObject("register").get("agent_fee").getAsString());
    }

    static String defaultPassword(BackendServer s) {
        return s.state().getAsJsonObject("register").get("defaultpwd").getAsString();
    }

    /** The applicant's password as the ApplyStep screens send it (AES hex), for ProxyCancel. */
    static String applyPassword(JsonObject app) {
        return AesCrypto.encryptToHex(app.get("password").getAsString(), APPLY_KEY, APPLY_IV);
    }

    static String mobileOf(Call call) {
        return call.get("mobile").isEmpty() ? call.get("username") : call.get("mobile");
    }

    /** A number sent as text, read leniently ("2", "2.0"); 0 when absent or not a number. */
    static long number(String value) {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** 1 ID card and 2 residence permit of HK/Macao/Taiwan (18 characters, GB 11643 check digit), 3 passport. */
    static boolean idCodeValid(String code, int type) {
        if (type == 3) {
            return code.matches("[A-Za-z0-9]{5,17}");
        }
        if (!code.matches("\\d{17}[\\dXx]") || (type == 2 && !code.matches("8[123].*"))) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (code.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(code.charAt(17));
    }
}
