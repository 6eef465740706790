/*
 * Part of the backend's stand-in (see BackendServer): the routes of moving stock to another agent and of its
 * history: the agents one may move (or transfer money) to (grouped by initial letter, recent receivers or
 * payees first, or paged), the goods one can move, the move itself, the move and receipt history, asking for a
 * move back (and withdrawing that), the receiver's confirmation of it, and one's own stock per goods.
 *
 * State read and written: "accounts" (upline tree by puid; "payment_pwd"), "goods", "stock" {uid, item_id,
 * stock}, "stock_logs" {id, batch_id, from_uid, to_uid, item_id, stock, create_time, status (1 done, -1 move
 * back asked, 0 moved back)}; a row without batch_id is a batch of its own, one without status is done.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.welsarel.zhejiangjiuyu.util.PinyinUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer.Reply;

import static backend.HomeRoutes.showName;
import static backend.HomeRoutes.uid;

final class StockRoutes {

    static final int DONE = 1, BACK_ASKED = -1, MOVED_BACK = 0;
    /** Recent receivers shown first in the agent list. */
    static final int RECENT = 3;

    private StockRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/index/getAgentTeamlist", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return new Reply(BackendServer.REFUSED, "无权查看该代理的数据", null);
            }
            String key = call.get("key");
            List<JsonObject> agents = new ArrayList<>();
            for (JsonObject down : HomeRoutes.directs(s, uid(of))) {
                if (key.isEmpty() || showName(down).contains(key) || down.get("username").getAsString().contains(key)) {
                    agents.add(agentBean(s, down));
                }
            }
            if (!"1".equals(call.get("letter"))) {
                return !call.params.containsKey("page") ? agents : ApplyRoutes.page(agents,
                        (int) ApplyRoutes.number(call.get("page")), (int) ApplyRoutes.number(call.get("limit"))).get("data");
            }
            Map<String, JsonArray> letters = new TreeMap<>((a, b) -> a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            for (JsonObject agent : agents) {
                letters.computeIfAbsent(agent.get("letter").getAsString(), k -> new JsonArray()).add(agent);
            }
            JsonArray groups = new JsonArray();
            if ("1".equals(call.get("new"))) {
                groups.add(group("new", "1".equals(call.get("transfer")) ? MoneyRoutes.recentPayees(s, uid(of))
                        : recentReceivers(s, uid(of), agents)));
            }
            for (Map.Entry<String, JsonArray> e : letters.entrySet()) {
                groups.add(group(e.getKey(), e.getValue()));
            }
            return groups;
        });
        s.userRoute("/Certificate/itemList", call -> {
            long uid = uid(call.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                int stock = HomeRoutes.stock(s, uid, goods.get("item_id").getAsLong());
                if (stock > 0) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"item_id", "item_title", "sku", "price", "weight", "weight_unit",
                            "is_certificate", "is_new", "is_short", "attr"}) {
                        row.add(k, goods.get(k));
                    }
                    row.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
                    row.addProperty("stock", stock);
                    rows.add(row);
                }
            }
            return ApplyRoutes.page(rows, 1, (int) ApplyRoutes.number(call.get("limit")));
        });
        s.userRoute("/item/Shift", call -> shift(s, call.user(), call));
        s.userRoute("/item/itemlog", call -> {
            long uid = uid(call.user());
            boolean sent = ApplyRoutes.number(call.get("type")) == 2;
            String search = call.get("search");
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> batch : batches(s).values()) {
                JsonObject first = batch.get(0);
                if (first.get(sent ? "from_uid" : "to_uid").getAsLong() == uid) {
                    JsonObject bean = historyBean(s, batch, sent);
                    boolean found = bean.getAsJsonObject("user").get("showName").getAsString().contains(search);
                    for (JsonElement item : bean.getAsJsonArray("itemlog")) {
                        found |= item.getAsJsonObject().get("item_title").getAsString().contains(search);
                    }
                    if (found) {
                        rows.add(bean);
                    }
                }
            }
            rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")), 0);
        });
        s.userRoute("/item/submitCancel", call -> {
            List<JsonObject> batch = batches(s).get(call.get("batch_id"));
            if (batch == null || batch.get(0).get("from_uid").getAsLong() != uid(call.user())) {
                return new Reply(BackendServer.REFUSED, "调拨记录不存在", null);
            }
            // The history screen sends 0 to ask for the move back and 1 to withdraw that request.
            boolean ask = ApplyRoutes.number(call.get("cancel")) == 0;
            if (status(batch.get(0)) != (ask ? DONE : BACK_ASKED)) {
                return new Reply(BackendServer.REFUSED, "该调拨当前不能" + (ask ? "撤回" : "取消撤回"), null);
            }
            setStatus(batch, ask ? BACK_ASKED : DONE);
            return new Reply(BackendServer.OK, ask ? "已发起撤回" : "已取消撤回", null);
        });
        s.userRoute("/item/cancelitem", call -> {
            List<JsonObject> batch = batches(s).get(call.get("batch_id"));
            if (batch == null || batch.get(0).get("to_uid").getAsLong() != uid(call.user())) {
                return new Reply(BackendServer.REFUSED, "调拨记录不存在", null);
            }
            if (status(batch.get(0)) != BACK_ASKED) {
                return new Reply(BackendServer.REFUSED, "上级未发起撤回", null);
            }
            long receiver = uid(call.user());
            for (JsonObject log : batch) {
                if (HomeRoutes.stock(s, receiver, log.get("item_id").getAsLong()) < log.get("stock").getAsInt()) {
                    return new Reply(BackendServer.REFUSED, "库存不足，无法撤回", null);
                }
            }
            for (JsonObject log : batch) {
                addStock(s, receiver, log.get("item_id").getAsLong(), -log.get("stock").getAsInt());
                addStock(s, log.get("from_uid").getAsLong(), log.get("item_id").getAsLong(), log.get("stock").getAsInt());
            }
            setStatus(batch, MOVED_BACK);
            return new Reply(BackendServer.OK, "已确认撤回", null);
        });
        s.userRoute("/item/itemList", call -> {
            long uid = uid(call.user());
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                int stock = HomeRoutes.stock(s, uid, goods.get("item_id").getAsLong());
                if (stock > 0) {
                    JsonObject row = new JsonObject();
                    row.add("item_title", goods.get("item_title"));
                    row.add("sku", goods.get("sku"));
                    row.addProperty("stock", stock);
                    list.add(row);
                }
            }
            return list;
        });
    }

    /** Moves stock[i] of item_id[i] from the caller to the direct agent uid, as one batch. */
    static Reply shift(BackendServer s, JsonObject user, BackendServer.Call call) {
        long to = ApplyRoutes.number(call.get("uid"));
        boolean direct = false;
        for (JsonObject down : HomeRoutes.directs(s, uid(user))) {
            direct |= uid(down) == to;
        }
        if (!direct) {
            return new Reply(BackendServer.REFUSED, "只能向直属代理移仓", null);
        }
        String batchId = call.get("batch_id");
        if (batchId.isEmpty() || batches(s).containsKey(batchId)) {
            return new Reply(BackendServer.REFUSED, "请勿重复提交", null);
        }
        String[] items = call.get("item_id").split(",");
        String[] counts = call.get("stock").split(",");
        if (items.length != counts.length) {
            return new Reply(BackendServer.REFUSED, "参数错误", null);
        }
        for (int i = 0; i < items.length; i++) {
            long count = ApplyRoutes.number(counts[i]);
            if (count <= 0 || HomeRoutes.stock(s, uid(user), ApplyRoutes.number(items[i])) < count) {
                return new Reply(BackendServer.REFUSED, "库存不足", null);
            }
        }
        String now = ApplyRoutes.now();
        for (int i = 0; i < items.length; i++) {
            long item = ApplyRoutes.number(items[i]);
            int count = (int) ApplyRoutes.number(counts[i]);
            addStock(s, uid(user), item, -count);
            addStock(s, to, item, count);
            JsonObject log = new JsonObject();
            log.addProperty("id", nextId(s.list("stock_logs")));
            log.addProperty("batch_id", batchId);
            log.addProperty("from_uid", uid(user));
            log.addProperty("to_uid", to);
            log.addProperty("item_id", item);
            log.addProperty("composer_vid", "");
            log.addProperty("stock", count);
            log.addProperty("create_time", now);
            log.addProperty("status", DONE);
            s.list("stock_logs").add(log);
        }
        return new Reply(BackendServer.OK, "移仓成功", null);
    }

    /** The stock moves by batch id, in the order of the data. */
    static Map<String, List<JsonObject>> batches(BackendServer s) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonElement e : s.list("stock_logs")) {
            JsonObject log = e.getAsJsonObject();
            String id = log.has("batch_id") ? log.get("batch_id").getAsString() : "L" + log.get("id").getAsLong();
            out.computeIfAbsent(id, k -> new ArrayList<>()).add(log);
        }
        return out;
    }

    static int status(JsonObject log) {
        return log.has("status") ? log.get("status").getAsInt() : DONE;
    }

    static void setStatus(List<JsonObject> batch, int status) {
        for (JsonObject log : batch) {
            log.addProperty("status", status);
        }
    }

    /** A batch as StockHistoryBean, with the other party as its user. */
    static JsonObject historyBean(BackendServer s, List<JsonObject> batch, boolean sent) {
        JsonObject first = batch.get(0);
        JsonObject other = s.account(first.get(sent ? "to_uid" : "from_uid").getAsLong());
        JsonObject user = new JsonObject();
        user.add("avatar", other.get("avatar"));
        user.add("group", other.get("group"));
        user.addProperty("showName", showName(other));
        user.addProperty("status", HomeRoutes.status(other));
        JsonArray items = new JsonArray();
        JsonObject receiver = s.account(first.get("to_uid").getAsLong());
        for (JsonObject log : batch) {
            JsonObject goods = DeliverRoutes.goods(s, log.get("item_id").getAsLong());
            JsonObject item = new JsonObject();
            item.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
            item.add("item_title", goods.get("item_title"));
            item.add("number", log.get("stock"));
            JsonElement price = goods.getAsJsonObject("prices").get(receiver.get("group_id").getAsString());
            item.add("purchase_price", price == null ? goods.get("price") : price);
            item.add("sales_price", goods.get("price"));
            items.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("batch_id", first.has("batch_id") ? first.get("batch_id").getAsString() : "L" + first.get("id").getAsLong());
        bean.add("create_time", first.get("create_time"));
        bean.addProperty("status", status(first));
        bean.add("user", user);
        bean.add("itemlog", items);
        return bean;
    }

    /** The agent as AgentlistBean reads it, with the initial letter of its shown name. */
    static JsonObject agentBean(BackendServer s, JsonObject account) {
        JsonObject agent = new JsonObject();
        for (String k : new String[]{"uid", "puid", "name", "nickname", "username", "avatar", "sex", "group"}) {
            agent.add(k, account.get(k));
        }
        agent.addProperty("showName", showName(account));
        agent.add("group_title", account.get("group"));
        agent.add("group_img", account.get("group_icon"));
        agent.addProperty("status", HomeRoutes.status(account));
        agent.addProperty("user_count", HomeRoutes.downline(s, uid(account)).size());
        agent.addProperty("letter", PinyinUtils.getFirstLetter(showName(account)));
        return agent;
    }

    /** The agents among `agents` that the account moved stock to last, newest first. */
    static JsonArray recentReceivers(BackendServer s, long uid, List<JsonObject> agents) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement e : s.list("stock_logs")) {
            if (e.getAsJsonObject().get("from_uid").getAsLong() == uid) {
                logs.add(e.getAsJsonObject());
            }
        }
        logs.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        JsonArray recent = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (JsonObject log : logs) {
            long to = log.get("to_uid").getAsLong();
            for (JsonObject agent : agents) {
                if (uid(agent) == to && !seen.contains(to) && seen.size() < RECENT) {
                    seen.add(to);
                    recent.add(agent.deepCopy());
                }
            }
        }
        return recent;
    }

    static JsonObject group(String key, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("key", key);
        group.add("list", list);
        return group;
    }

    /** Adds delta (may be negative) to the account's stock of the goods. */
    static void addStock(BackendServer s, long uid, long itemId, int delta) {
        for (JsonElement e : s.list("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsLong() == uid && row.get("item_id").getAsLong() == itemId) {
                row.addProperty("stock", row.get("stock").getAsInt() + delta);
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("item_id", itemId);
        row.addProperty("stock", delta);
        s.list("stock").add(row);
    }

    static long nextId(JsonArray rows) {
        long max = 0;
        for (JsonElement e : rows) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }
}
