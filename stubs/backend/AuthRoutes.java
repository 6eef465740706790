/*
 * Part of the backend's stand-in (see BackendServer): the routes of login, start-up configuration and the
 * user's own record.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Reply;

final class AuthRoutes {

    /** Account fields that are secrets or server bookkeeping, never sent as the LoginBean. */
    static final String[] SECRET = {"password", "payment_pwd", "is_change_pwd", "openid", "id_remind"};

    private AuthRoutes() {
    }

    /** The account as the app's LoginBean reads it. */
    static JsonObject loginBean(JsonObject account) {
        JsonObject bean = account.deepCopy();
        for (String key : SECRET) {
            bean.remove(key);
        }
        return bean;
    }

    static void register(BackendServer s) {
        s.route("/", call -> {
            JsonObject time = new JsonObject();
            time.addProperty("time", s.issueTime());
            return time;
        });
        s.route("/index/sendCode", call -> {
            if (!s.stokenValid(call.get("stoken"))) {
                return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
            }
            if (accountByPhone(s, call) == null) {
                return new Reply(BackendServer.REFUSED, "该手机号未注册", null);
            }
            s.sendSms(call.get("mobile"));
            return new Reply(BackendServer.OK, "验证码已发送", null);
        });
        s.route("/index/login", call -> {
            if (!s.stokenValid(call.get("stoken"))) {
                return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
            }
            JsonObject account = s.accountByName(call.get("username"));
            String password = BackendServer.decrypt(call.get("password"));
            if (account == null || password == null || !password.equals(account.get("password").getAsString())) {
                return new Reply(BackendServer.REFUSED, "账号或密码错误", null);
            }
            return logIn(call, account);
        });
        s.route("/index/mobileLogin", call -> {
            if (!s.stokenValid(call.get("stoken"))) {
                return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
            }
            JsonObject account = accountByPhone(s, call);
            if (account == null || !s.checkSms(call.get("mobile"), call.get("code"))) {
                return new Reply(BackendServer.REFUSED, "验证码错误", null);
            }
            return logIn(call, account);
        });
        s.route("/index/oauthLogin", call -> {
            if (!s.stokenValid(call.get("stoken"))) {
                return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
            }
            JsonObject status = new JsonObject();
            JsonObject bound = null;
            for (JsonElement e : s.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("openid") && a.get("openid").getAsString().equals(call.get("openid"))) {
                    bound = a;
                }
            }
            if (bound == null) {
                status.addProperty("status", 2);
            } else {
                call.login(bound);
                status.addProperty("status", 1);
            }
            return status;
        });
        s.route("/Proxy/ProxyFirstLogin", call -> {
            JsonObject account = s.accountByName(call.get("username"));
            if (account == null) {
                return new Reply(BackendServer.REFUSED, "账号不存在", null);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("is_change_pwd", account.get("is_change_pwd").getAsInt());
            return bean;
        });
        s.route("/index/updatePwd", call -> {
            String mobile = call.get("mobile");
            JsonObject account = s.accountByName(mobile);
            if (account == null) {
                return new Reply(BackendServer.REFUSED, "该手机号未注册", null);
            }
            if ("1".equals(call.get("notlogout"))) {
                JsonObject user = call.user();
                if (user == null || user != account) {
                    return new Reply(BackendServer.LOGIN_ERROR, "请先登录", null);
                }
            } else if (!s.checkSms(mobile, call.get("code"))) {
                return new Reply(BackendServer.REFUSED, "验证码错误", null);
            }
            if (call.get("password").length() < 6) {
                return new Reply(BackendServer.REFUSED, "密码不能少于6位", null);
            }
            account.addProperty("password", call.get("password"));
            account.addProperty("is_change_pwd", 1);
            return new Reply(BackendServer.OK, "密码修改成功", null);
        });
        s.route("/Index/logout", call -> {
            call.logout();
            return new Reply(BackendServer.OK, "已退出登录", null);
        });
        s.userRoute("/index/refreshUser", call -> loginBean(call.user()));
        s.userRoute("/index/getUserRemind", call -> {
            JsonObject remind = new JsonObject();
            JsonObject user = call.user();
            remind.addProperty("id_remind", user.has("id_remind") ? user.get("id_remind").getAsInt() : 0);
            return remind;
        });
        s.userRoute("/index/setUserRemind", call -> {
            call.user().addProperty(call.get("label"), 1);
            return new Reply(BackendServer.OK, "设置成功", null);
        });
        s.route("/index/getMoneySet", call -> s.state().get("business"));
        s.route("/Index/getFuncSwitchs", call -> s.state().get("switches"));
        s.route("/Index/getConfig", call -> s.state().get("config"));
        s.route("/index/versionStatus", call -> {
            // The package is kept on this server; the app downloads it from its full address.
            JsonObject version = s.state().getAsJsonObject("version").deepCopy();
            version.addProperty("package", HomeRoutes.fileUrl(s, version.get("package").getAsString()));
            return version;
        });
        s.route("/index/getDistricts", call -> s.state().get("districts"));
        s.route("/index/getCountryCodeList", call -> s.state().get("country_codes"));
        s.route("/index/getGroupList", call -> s.state().get("groups"));
    }

    /** The account of the "mobile" parameter; with a "telcode" (country code) it must be the account's too. */
    static JsonObject accountByPhone(BackendServer s, BackendServer.Call call) {
        JsonObject account = s.accountByName(call.get("mobile"));
        String telcode = call.get("telcode");
        if (account == null || telcode.isEmpty() || !account.has("telcode")
                || telcode.equals(account.get("telcode").getAsString())) {
            return account;
        }
        return null;
    }

    static Object logIn(BackendServer.Call call, JsonObject account) {
        String openid = call.get("openid");
        if (!openid.isEmpty()) {
            account.addProperty("openid", openid);
            account.add("oauth", new JsonObject());
        }
        call.login(account);
        return loginBean(account);
    }
}
