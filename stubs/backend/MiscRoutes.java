/*
 * Part of the backend's stand-in (see BackendServer): the routes of the "mine" tab's own screens:
 * recommendation rewards (list, rule, detail, handling), messages (list, marking read), the payment
 * password check, profile changes (the Alipay account, and the real name with the ID number checked and both ID
 * photos in storage: to review when the business's is_review_id is 1) and feedback.
 *
 * State read from data.json: "accounts" (payment_pwd, payment_switch; payment_errors counts wrong
 * payment passwords), "rewards" {from_uid, to_uid, money, status (1 open, 2 handled), balance_type (2 a
 * month's rewards), month_str}, "reward_items" {pid (the month's reward), from_uid, to_uid, money, status},
 * "messages" {uid (0 = everyone), msg_alias, type, ext_id (the order, reward, stock log, ... it tells of), read_by},
 * "orders", "stock_logs", "goods", "pages" (addresses of the web pages the app shows) and "feedback" (written).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

final class MiscRoutes {

    /** Wrong payment passwords allowed before the check refuses every try. */
    static final int PAYMENT_TRIES = 5;
    /** Message types that tell of an order. */
    static final int[] ORDER_TYPES = {2, 3, 4, 13};
    /** The message type that tells of stock received (its ext_id: the stock log). */
    static final int STOCK_TYPE = 5;

    private MiscRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/User/ruleurl", call -> {
            JsonObject rule = new JsonObject();
            rule.addProperty("url", HomeRoutes.fileUrl(s, s.state().getAsJsonObject("pages").get("reward_rule").getAsString()));
            return rule;
        });
        s.userRoute("/User/rewardList", call -> {
            long uid = HomeRoutes.uid(call.user());
            boolean give = "give".equals(call.get("kind"));
            List<JsonObject> rows = new ArrayList<>();
            int open = 0;
            JsonArray from = call.get("pid").isEmpty() ? s.list("rewards") : s.list("reward_items");
            for (JsonElement e : from) {
                JsonObject r = e.getAsJsonObject();
                boolean mine = r.get(give ? "from_uid" : "to_uid").getAsLong() == uid;
                if (mine && (call.get("pid").isEmpty() || r.get("pid").getAsString().equals(call.get("pid")))) {
                    rows.add(r);
                    open += r.get("status").getAsInt() == 1 ? 1 : 0;
                }
            }
            rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            JsonObject page = ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
            page.addProperty("has_process", give ? open : 0);
            return page;
        });
        s.userRoute("/User/rewardInfo", call -> {
            JsonObject r = reward(s, call);
            if (r == null) {
                return new Reply(BackendServer.REFUSED, "返利不存在", null);
            }
            boolean give = r.get("from_uid").getAsLong() == HomeRoutes.uid(call.user());
            JsonObject to = s.account(r.get("to_uid").getAsLong());
            JsonObject by = s.account(r.get("from_uid").getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("kind", give ? "give" : "obtain");
            info.add("money", r.get("money"));
            info.add("status", r.get("status"));
            info.add("create_time", r.get("create_time"));
            info.add("layer", r.get("layer_str"));
            info.add("month_str", r.has("month_str") ? r.get("month_str") : parentMonth(s, r));
            info.addProperty("reward_name", text(r, "reward_name", r.get("balance_type").getAsInt() == 2 ? "月度返利" : "推荐奖励"));
            info.addProperty("explain", text(r, "explain", ""));
            info.addProperty("reason", text(r, "reason", ""));
            info.addProperty("user_name", HomeRoutes.showName(to));
            info.add("mobile", to.get("mobile"));
            info.add("group_title", to.get("group"));
            info.addProperty("outuser_name", HomeRoutes.showName(by));
            info.add("outuser_group_title", by.get("group"));
            return info;
        });
        s.userRoute("/User/rewardProcess", call -> {
            JsonObject r = reward(s, call);
            if (r == null) {
                return new Reply(BackendServer.REFUSED, "返利不存在", null);
            }
            if (r.get("from_uid").getAsLong() != HomeRoutes.uid(call.user())) {
                return new Reply(BackendServer.REFUSED, "只有给出返利的代理可以处理", null);
            }
            List<JsonObject> handled = new ArrayList<>();
            if ("1".equals(call.get("isbatch"))) {
                handled.add(r);
                for (JsonElement e : s.list("reward_items")) {
                    if (e.getAsJsonObject().get("pid").getAsLong() == r.get("id").getAsLong()) {
                        handled.add(e.getAsJsonObject());
                    }
                }
            } else {
                handled.add(r);
            }
            handled.removeIf(h -> h.get("status").getAsInt() != 1);
            if (handled.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "该返利已处理", null);
            }
            for (JsonObject h : handled) {
                h.addProperty("status", 2);
            }
            if (r.has("pid")) {
                JsonObject month = HomeRoutes.byId(s.list("rewards"), r.get("pid").getAsLong());
                boolean allDone = true;
                for (JsonElement e : s.list("reward_items")) {
                    JsonObject item = e.getAsJsonObject();
                    allDone &= item.get("pid").getAsLong() != month.get("id").getAsLong() || item.get("status").getAsInt() == 2;
                }
                if (allDone) {
                    month.addProperty("status", 2);
                }
            }
            return new Reply(BackendServer.OK, "处理成功", null);
        });
        s.userRoute("/Push/getMessageLogList", call -> {
            long uid = HomeRoutes.uid(call.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("msg_alias").getAsString().equals(call.get("msg_alias")) && HomeRoutes.sentTo(m, uid)) {
                    rows.add(message(s, m, uid));
                }
            }
            rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")), ApplyRoutes.DEFAULT_LIMIT);
        });
        s.userRoute("/Push/refreshRead", call -> {
            long uid = HomeRoutes.uid(call.user());
            boolean byId = call.params.containsKey("id");
            String value = byId ? call.get("id") : call.get("ext_id");
            int marked = 0;
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (HomeRoutes.sentTo(m, uid) && m.get(byId ? "id" : "ext_id").getAsString().equals(value)) {
                    if (!HomeRoutes.contains(m, "read_by", uid)) {
                        m.getAsJsonArray("read_by").add(uid);
                    }
                    marked++;
                }
            }
            return marked == 0 ? new Reply(BackendServer.REFUSED, "消息不存在", null) : value;
        });
        s.userRoute("/index/checkPaymentPwd", call -> {
            JsonObject user = call.user();
            String set = user.get("payment_pwd").getAsString();
            if (set.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "您还未设置安全密码", null);
            }
            int errors = user.has("payment_errors") ? user.get("payment_errors").getAsInt() : 0;
            if (errors < PAYMENT_TRIES && set.equals(BackendServer.decrypt(call.get("paymentpwd")))) {
                user.addProperty("payment_errors", 0);
                if ("1".equals(call.get("clear"))) {
                    user.addProperty("payment_pwd", "");
                    user.addProperty("payment_switch", 0);
                }
                return new Reply(BackendServer.OK, "验证成功", null);
            }
            errors = Math.min(PAYMENT_TRIES, errors + 1);
            user.addProperty("payment_errors", errors);
            JsonObject left = new JsonObject();
            left.addProperty("number", PAYMENT_TRIES - errors);
            return new Reply(BackendServer.REFUSED,
                    errors < PAYMENT_TRIES ? "安全密码错误" : "安全密码错误次数过多，请找回安全密码", left);
        });
        s.userRoute("/index/updateUserInfo", call -> {
            if (call.params.containsKey("id_number")) {
                return realName(s, call);
            }
            JsonObject user = call.user();
            for (String key : new String[]{"nickname", "wechat", "province", "city", "alipay"}) {
                if (call.params.containsKey(key)) {
                    if (call.get(key).trim().isEmpty()) {
                        return new Reply(BackendServer.REFUSED, "内容不能为空", null);
                    }
                    user.addProperty(key, call.get(key).trim());
                }
            }
            if (call.params.containsKey("sex")) {
                if (!call.get("sex").matches("[12]")) {
                    return new Reply(BackendServer.REFUSED, "性别有误", null);
                }
                user.addProperty("sex", Integer.parseInt(call.get("sex")));
            }
            if (call.params.containsKey("avatar")) {
                if (s.uploaded(call.get("avatar")) == null) {
                    return new Reply(BackendServer.REFUSED, "头像未上传", null);
                }
                user.addProperty("avatar", s.origin() + "/" + call.get("avatar"));
            }
            if (call.params.containsKey("payment_pwd")) {
                if (!call.get("payment_pwd").matches("\\d{6}")) {
                    return new Reply(BackendServer.REFUSED, "安全密码为6位数字", null);
                }
                user.addProperty("payment_pwd", call.get("payment_pwd"));
                user.addProperty("payment_switch", 1);
                user.addProperty("payment_errors", 0);
            }
            return AuthRoutes.loginBean(user);
        });
        s.userRoute("/index/addHelp", call -> {
            String content = call.get("content").trim();
            if (content.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请输入反馈内容", null);
            }
            if (!s.state().has("feedback")) {
                s.state().add("feedback", new JsonArray());
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("uid", HomeRoutes.uid(call.user()));
            feedback.addProperty("content", content);
            feedback.addProperty("create_time", ApplyRoutes.now());
            s.list("feedback").add(feedback);
            return new Reply(BackendServer.OK, "感谢您的反馈", null);
        });
    }

    /** The reward or reward item of the "id" parameter, when the caller gave or got it; else null. */
    static JsonObject reward(BackendServer s, Call call) {
        long uid = HomeRoutes.uid(call.user());
        long id = ApplyRoutes.number(call.get("id"));
        JsonObject r = HomeRoutes.byId(s.list("rewards"), id);
        if (r == null) {
            r = HomeRoutes.byId(s.list("reward_items"), id);
        }
        return r != null && (r.get("from_uid").getAsLong() == uid || r.get("to_uid").getAsLong() == uid) ? r : null;
    }

    static JsonElement parentMonth(BackendServer s, JsonObject item) {
        return HomeRoutes.byId(s.list("rewards"), item.get("pid").getAsLong()).get("month_str");
    }

    static String text(JsonObject o, String key, String otherwise) {
        return o.has(key) ? o.get(key).getAsString() : otherwise;
    }

    /** A message as the app's MessageBean reads it, for the caller; with its order, or stock log, and their goods. */
    static JsonObject message(BackendServer s, JsonObject m, long uid) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "type", "title", "content", "ext_id", "ext_url", "reward_kind", "create_time"}) {
            bean.add(key, m.get(key));
        }
        for (String key : new String[]{"url", "cover_img", "share_img"}) {
            String value = m.get(key).getAsString();
            if (!value.isEmpty()) {
                bean.addProperty(key, HomeRoutes.fileUrl(s, value));
            }
        }
        bean.addProperty("is_read", HomeRoutes.contains(m, "read_by", uid) ? 1 : 0);
        JsonObject order = null;
        for (int type : ORDER_TYPES) {
            if (m.get("type").getAsInt() == type) {
                order = HomeRoutes.byId(s.list("orders"), m.get("ext_id").getAsLong());
            }
        }
        if (order != null) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"uuid", "name", "create_time", "freight"}) {
                o.add(key, order.get(key));
            }
            bean.add("order", o);
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("item")) {
                JsonObject line = e.getAsJsonObject();
                items.add(item(s, line, line.get("price")));
            }
            bean.add("item", items);
        }
        if (m.get("type").getAsInt() == STOCK_TYPE) {
            // the stock log that the message tells of, its goods at their retail price
            JsonObject log = HomeRoutes.byId(s.list("stock_logs"), m.get("ext_id").getAsLong());
            if (log != null) {
                JsonArray items = new JsonArray();
                items.add(item(s, log, DeliverRoutes.goods(s, log.get("item_id").getAsLong()).get("price")));
                bean.add("item", items);
            }
        }
        return bean;
    }

    /** A message's goods line: an order's line or a stock log {item_id, composer_vid, stock}, with the price. */
    static JsonObject item(BackendServer s, JsonObject line, JsonElement price) {
        JsonObject goods = DeliverRoutes.goods(s, line.get("item_id").getAsLong());
        JsonObject item = new JsonObject();
        item.add("item_title", goods.get("item_title"));
        item.addProperty("composer_attr_name", attrName(goods, line.get("composer_vid").getAsString()));
        item.add("price", price);
        item.add("stock", line.get("stock"));
        item.addProperty("url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
        return item;
    }

    /** The names of a goods' attribute values that the composer vid ("11" or "11,21") names. */
    static String attrName(JsonObject goods, String vids) {
        StringBuilder name = new StringBuilder();
        for (String vid : vids.split(",")) {
            for (JsonElement a : goods.getAsJsonArray("attr")) {
                for (JsonElement v : a.getAsJsonObject().getAsJsonArray("element")) {
                    if (v.getAsJsonObject().get("vid").getAsString().equals(vid)) {
                        name.append(name.length() == 0 ? "" : " ").append(v.getAsJsonObject().get("vname").getAsString());
                    }
                }
            }
        }
        return name.toString();
    }

    /** /index/updateUserInfo with an ID number: the real name, checked, with both photos in storage. */
    static Object realName(BackendServer s, Call call) {
        JsonObject user = call.user();
        for (String key : new String[]{"name", "id_number", "id_img", "id_img_side", "id_type"}) {
            if (call.get(key).trim().isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请填写完整的实名信息", null);
            }
        }
        String idNumber = call.get("id_number").replace(" ", "");
        if (!ApplyRoutes.idCodeValid(idNumber, (int) ApplyRoutes.number(call.get("id_type")))) {
            return new Reply(BackendServer.REFUSED, "证件号码格式不正确", null);
        }
        for (String photo : new String[]{"id_img", "id_img_side"}) {
            if (s.uploaded(AddressRoutes.fileKey(s, call.get(photo))) == null) {
                return new Reply(BackendServer.REFUSED, "请上传证件照片", null);
            }
        }
        for (String key : new String[]{"name", "id_number", "id_img", "id_img_side", "id_type"}) {
            user.addProperty(key, call.get(key).trim());
        }
        user.addProperty("id_number", idNumber);
        user.addProperty("id_type", (int) ApplyRoutes.number(call.get("id_type")));
        boolean review = s.state().getAsJsonObject("business").get("is_review_id").getAsInt() == 1;
        user.addProperty("id_review", review ? 0 : 1);
        user.addProperty("id_reject_reason", "");
        return AuthRoutes.loginBean(user);
    }
}
