/*
 * Part of the backend's stand-in (see BackendServer): the routes of delivering goods: the goods one can
 * ship and their specs, freight, placing an order (which
 * takes the sender's stock), the orders by status, their detail, cancel and withdrawing the cancel, split
 * shipments, parcel tracking and its share page, and scan-delivery: anti-fake codes bound to a batch,
 * the batch handed to an agent and the offline delivery records. The addresses, the agent list and the
 * payment password check are AddressRoutes', StockRoutes' and MiscRoutes'.
 *
 * State read and written in data.json: "goods" (prices per group id), "stock" {uid, item_id, stock},
 * "orders" (see HomeRoutes; a new order takes the sender's stock, a closed one gives it back; "explode"
 * [{delivery_code, delivery_comid, item [{item_id, stock}]}] are its split shipments), "addresses" {id, uid,
 * ismy "1" own / "0" a client's, is_default, contacts, phone, province, city, area, address, id_number},
 * "couriers" {delivery, title, first (freight of the first kg), extra (each further kg), areas (provinces
 * served; empty = all)}, "express_traces" {code: [{time, context}]}, "anticodes" {code, item_id, uid (whose
 * goods), num (pieces, 1 if absent), batch_no (the scan batch it is bound to)} and "offline_orders" {id,
 * batch_no, uid, agent_uid, item [{item_id, num}], create_time}; the accounts' usable_money.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

final class DeliverRoutes {

    /** Wrong payment passwords allowed before the check locks. */
    static final int CLOSED = 0, WAITING = 1, SHIPPED = 2, PARTLY = 3, WAIT_HANDLE = 9;

    private DeliverRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/Itemnew/postItemList", call -> {
            JsonObject user = call.user();
            JsonObject owner = call.params.containsKey("uid") ? HomeRoutes.teamOf(s, call) : user;
            if (owner == null) {
                return new Reply(BackendServer.REFUSED, "无权查看", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                int stock = HomeRoutes.stock(s, HomeRoutes.uid(owner), goods.get("item_id").getAsLong());
                if ("1".equals(call.get("is_certificate")) && goods.get("is_certificate").getAsInt() != 1
                        || "1".equals(call.get("has_stock")) && stock <= 0) {
                    continue;
                }
                rows.add(goodsBean(s, goods, owner, stock));
            }
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) Math.min(Integer.MAX_VALUE, ApplyRoutes.number(call.get("limit"))));
        });
        s.userRoute("/Itemnew/postItemInfo", call -> {
            JsonObject goods = goods(s, ApplyRoutes.number(call.get("item_id")));
            if (goods == null) {
                return new Reply(BackendServer.REFUSED, "商品不存在", null);
            }
            JsonObject item = new JsonObject();
            item.add("item_title", goods.get("item_title"));
            item.add("attr", goods.get("attr"));
            item.add("attr_item", goods.get("attr_item"));
            JsonObject spec = new JsonObject();
            spec.add("item", item);
            return spec;
        });
        s.userRoute("/order/setFreightList", call -> freights(s, call.user(), call.get("item_id").split(","),
                call.get("stock").split(","), call.get("province")));
        s.userRoute("/Ordernew/postOrderCreate", call -> createOrder(s, call));
        s.userRoute("/Ordernew/postOrderList", call -> {
            long uid = HomeRoutes.uid(call.user());
            String search = call.get("search");
            int status = (int) ApplyRoutes.number(call.get("status"));
            List<JsonObject> rows = new ArrayList<>();
            List<JsonElement> orders = new ArrayList<>();
            s.list("orders").forEach(orders::add);
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("uid").getAsLong() != uid) {
                    continue;
                }
                boolean hit = call.params.containsKey("search")
                        ? order.get("uuid").getAsString().contains(search) || order.get("name").getAsString().contains(search)
                        || order.get("mobile").getAsString().contains(search)
                        : listed(order.get("status").getAsInt(), status);
                if (hit) {
                    rows.add(orderBean(s, order));
                }
            }
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")), 0);
        });
        s.userRoute("/Ordernew/postOrderInfo", call -> {
            JsonObject order = ownOrder(s, call);
            if (order == null) {
                return new Reply(BackendServer.REFUSED, "订单不存在", null);
            }
            JsonObject detail = new JsonObject();
            JsonObject bean = orderBean(s, order);
            JsonObject normlist = bean.remove("normlist").getAsJsonObject();
            bean.addProperty("delivery_remark", order.get("delivery_remark").getAsString());
            bean.addProperty("weight_unit", "kg");
            detail.add("info", bean);
            detail.add("item", normlist.get("item"));
            detail.add("express", normlist.get("express"));
            JsonObject send = new JsonObject();
            send.addProperty("delivery_num", explodes(order).size());
            send.add("delivery_time", order.get("delivery_time"));
            detail.add("send", send);
            return detail;
        });
        s.userRoute("/order/cancelOrderHold", call -> {
            JsonObject order = ownOrder(s, call);
            if (order == null) {
                return new Reply(BackendServer.REFUSED, "订单不存在", null);
            }
            int status = order.get("status").getAsInt();
            if ("1".equals(call.get("cancel"))) {
                if (status != HomeRoutes.CANCEL_ASKED) {
                    return new Reply(BackendServer.REFUSED, "该订单没有待处理的取消申请", null);
                }
                order.addProperty("status", WAITING);
                order.addProperty("reason", "");
                return new Reply(BackendServer.OK, "已撤销取消申请", null);
            }
            if (status != WAITING) {
                return new Reply(BackendServer.REFUSED, "该订单不能取消", null);
            }
            if (call.get("reason").isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请选择取消原因", null);
            }
            order.addProperty("status", HomeRoutes.CANCEL_ASKED);
            order.addProperty("reason", call.get("reason"));
            return new Reply(BackendServer.OK, "取消申请已提交", null);
        });
        s.userRoute("/order/cancelOrder", call -> {
            JsonObject order = ownOrder(s, call);
            if (order == null || order.get("status").getAsInt() != WAIT_HANDLE) {
                return new Reply(BackendServer.REFUSED, "该订单不能取消", null);
            }
            order.addProperty("status", CLOSED);
            order.addProperty("reason", call.get("reason"));
            for (JsonElement e : order.getAsJsonArray("item")) {
                JsonObject row = e.getAsJsonObject();
                StockRoutes.addStock(s, order.get("uid").getAsLong(), row.get("item_id").getAsLong(), row.get("stock").getAsInt());
            }
            return new Reply(BackendServer.OK, "订单已取消", null);
        });
        s.userRoute("/Ordernew/postExplodeInfo", call -> {
            JsonObject order = ownOrder(s, call);
            if (order == null) {
                return new Reply(BackendServer.REFUSED, "订单不存在", null);
            }
            JsonObject bean = new JsonObject();
            JsonObject info = orderBean(s, order);
            info.remove("normlist");
            bean.add("info", info);
            JsonArray sends = new JsonArray();
            Map<Long, Integer> sent = new LinkedHashMap<>();
            for (JsonObject explode : explodes(order)) {
                JsonObject send = new JsonObject();
                send.add("delivery_code", explode.get("delivery_code"));
                send.add("delivery_comid", explode.get("delivery_comid"));
                JsonArray items = new JsonArray();
                for (JsonElement e : explode.getAsJsonArray("item")) {
                    JsonObject row = e.getAsJsonObject();
                    sent.merge(row.get("item_id").getAsLong(), row.get("stock").getAsInt(), Integer::sum);
                    items.add(partItem(s, row.get("item_id").getAsLong(), row.get("stock").getAsInt()));
                }
                send.add("item", items);
                sends.add(send);
            }
            bean.add("explode_send", sends);
            JsonArray left = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("item")) {
                JsonObject row = e.getAsJsonObject();
                long itemId = row.get("item_id").getAsLong();
                int rest = row.get("stock").getAsInt() - sent.getOrDefault(itemId, 0);
                sent.put(itemId, Math.max(0, -rest));
                if (rest > 0) {
                    left.add(partItem(s, itemId, rest));
                }
            }
            bean.add("item", left);
            return bean;
        });
        s.userRoute("/order/expressInfo", call -> {
            JsonObject traces = s.state().getAsJsonObject("express_traces");
            JsonElement trace = traces == null ? null : traces.get(call.get("code"));
            if (trace == null) {
                return new Reply(BackendServer.REFUSED, "暂无物流信息", null);
            }
            JsonObject bean = new JsonObject();
            bean.add("data", trace);
            return bean;
        });
        s.userRoute("/Order/getExpressShareUrl", call -> {
            JsonObject order = ownOrder(s, call);
            if (order == null) {
                return new Reply(BackendServer.REFUSED, "订单不存在", null);
            }
            JsonObject share = new JsonObject();
            share.addProperty("title", "订单" + order.get("uuid").getAsString() + "的物流");
            share.addProperty("intro", order.get("name").getAsString() + " " + order.get("delivery_code").getAsString());
            share.addProperty("share_url", s.origin() + "/express?uuid=" + order.get("uuid").getAsString());
            share.addProperty("thumbs", s.origin() + "/logo.png");
            return share;
        });
        s.userRoute("/Item/searchAnticode", call -> {
            JsonObject code = anticode(s, call.get("code"));
            if (code == null || code.get("uid").getAsLong() != HomeRoutes.uid(call.user())) {
                return new Reply(BackendServer.REFUSED, "防伪码不存在或不属于您", null);
            }
            return scanBean(s, code);
        });
        s.userRoute("/Item/scanAntiCode", call -> {
            long uid = HomeRoutes.uid(call.user());
            JsonObject code = anticode(s, call.get("code"));
            if (code == null || code.get("uid").getAsLong() != uid) {
                return new Reply(BackendServer.REFUSED, "防伪码不存在或不属于您", null);
            }
            String bound = code.has("batch_no") ? code.get("batch_no").getAsString() : "";
            if ("1".equals(call.get("is_del"))) {
                code.addProperty("batch_no", "");
                return scanBean(s, code);
            }
            if (!bound.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "该防伪码已扫描", null);
            }
            String batch = call.get("batch_no");
            if (batch.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "数据错误", null);
            }
            code.addProperty("batch_no", batch);
            return scanBean(s, code);
        });
        s.userRoute("/Item/submitAnticodeQueue", call -> {
            long uid = HomeRoutes.uid(call.user());
            String batch = call.get("batch_no");
            JsonObject agent = s.account(ApplyRoutes.number(call.get("agent_uid")));
            if (agent == null || agent.get("puid").getAsLong() != uid) {
                return new Reply(BackendServer.REFUSED, "请选择您的下级代理", null);
            }
            Map<Long, Integer> items = new LinkedHashMap<>();
            for (JsonElement e : s.list("anticodes")) {
                JsonObject code = e.getAsJsonObject();
                if (!batch.isEmpty() && code.has("batch_no") && batch.equals(code.get("batch_no").getAsString())) {
                    items.merge(code.get("item_id").getAsLong(), units(code), Integer::sum);
                }
            }
            if (items.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请先扫描防伪码", null);
            }
            for (Map.Entry<Long, Integer> item : items.entrySet()) {
                if (HomeRoutes.stock(s, uid, item.getKey()) < item.getValue()) {
                    return new Reply(BackendServer.REFUSED, goods(s, item.getKey()).get("item_title").getAsString() + "库存不足", null);
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<Long, Integer> item : items.entrySet()) {
                StockRoutes.addStock(s, uid, item.getKey(), -item.getValue());
                StockRoutes.addStock(s, HomeRoutes.uid(agent), item.getKey(), item.getValue());
                JsonObject row = new JsonObject();
                row.addProperty("item_id", item.getKey());
                row.addProperty("num", item.getValue());
                rows.add(row);
            }
            for (JsonElement e : s.list("anticodes")) {
                JsonObject code = e.getAsJsonObject();
                if (code.has("batch_no") && batch.equals(code.get("batch_no").getAsString())) {
                    code.addProperty("uid", HomeRoutes.uid(agent));
                    code.addProperty("batch_no", "");
                }
            }
            JsonObject offline = new JsonObject();
            offline.addProperty("id", s.list("offline_orders").size() + 1);
            offline.addProperty("batch_no", batch);
            offline.addProperty("uid", uid);
            offline.addProperty("agent_uid", HomeRoutes.uid(agent));
            offline.add("item", rows);
            offline.addProperty("create_time", ApplyRoutes.now());
            s.list("offline_orders").add(offline);
            return new Reply(BackendServer.OK, "发货成功", null);
        });
        s.userRoute("/Item/offlineOrderList", call -> {
            long uid = HomeRoutes.uid(call.user());
            List<JsonObject> rows = new ArrayList<>();
            JsonArray offline = s.list("offline_orders");
            for (int i = offline.size() - 1; i >= 0; i--) {
                JsonObject order = offline.get(i).getAsJsonObject();
                if (order.get("uid").getAsLong() != uid) {
                    continue;
                }
                JsonObject agent = s.account(order.get("agent_uid").getAsLong());
                JsonObject user = new JsonObject();
                user.addProperty("name", HomeRoutes.showName(agent));
                user.add("avatar", agent.get("avatar"));
                user.add("group_title", agent.get("group"));
                JsonArray items = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("item")) {
                    JsonObject row = e.getAsJsonObject();
                    JsonObject goods = goods(s, row.get("item_id").getAsLong());
                    JsonObject item = new JsonObject();
                    item.add("title", goods.get("item_title"));
                    item.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
                    item.add("num", row.get("num"));
                    item.add("price", goods.get("price"));
                    item.addProperty("agent_price", price(goods, agent));
                    items.add(item);
                }
                JsonObject bean = new JsonObject();
                bean.add("user", user);
                bean.add("itemlist", items);
                bean.add("create_time", order.get("create_time"));
                rows.add(bean);
            }
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
        });
    }

    // ---- goods and stock ----

    static JsonObject goods(BackendServer s, long itemId) {
        for (JsonElement e : s.list("goods")) {
            if (e.getAsJsonObject().get("item_id").getAsLong() == itemId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods' price for the account's agent group. */
    static String price(JsonObject goods, JsonObject account) {
        JsonElement price = goods.getAsJsonObject("prices").get(account.get("group_id").getAsString());
        return price == null ? goods.get("price").getAsString() : price.getAsString();
    }

    /** A goods item as DeliverChooseGoodsBean reads it: the owner's stock and price, price1..7 per level. */
    static JsonObject goodsBean(BackendServer s, JsonObject goods, JsonObject owner, int stock) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"item_id", "item_title", "sku", "weight", "weight_unit", "is_certificate",
                "is_new", "is_short", "price", "attr"}) {
            bean.add(key, goods.get(key));
        }
        bean.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
        bean.addProperty("has_vid", goods.getAsJsonArray("attr").size() > 0 ? 1 : 0);
        bean.addProperty("stock", stock);
        bean.addProperty("my_price", price(goods, owner));
        for (JsonElement e : s.list("groups")) {
            JsonObject group = e.getAsJsonObject();
            JsonElement price = goods.getAsJsonObject("prices").get(group.get("id").getAsString());
            if (price != null) {
                bean.add("price" + group.get("level").getAsInt(), price);
            }
        }
        return bean;
    }

    /** The names of a spec combination ("21,24" → "原味/罐装"). */
    static String specNames(JsonObject goods, String composerVid) {
        List<String> names = new ArrayList<>();
        for (String vid : composerVid.split(",")) {
            for (JsonElement a : goods.getAsJsonArray("attr")) {
                for (JsonElement v : a.getAsJsonObject().getAsJsonArray("element")) {
                    if (v.getAsJsonObject().get("vid").getAsString().equals(vid.trim())) {
                        names.add(v.getAsJsonObject().get("vname").getAsString());
                    }
                }
            }
        }
        return String.join("/", names);
    }

    // ---- freight ----

    /** The freight of each courier that serves the province, or the one "no courier" option (delivery "0"). */
    static JsonArray freights(BackendServer s, JsonObject user, String[] itemIds, String[] stocks, String province) {
        double weight = 0;
        for (int i = 0; i < itemIds.length && i < stocks.length; i++) {
            JsonObject goods = goods(s, ApplyRoutes.number(itemIds[i]));
            if (goods != null) {
                weight += Double.parseDouble(goods.get("weight").getAsString()) * ApplyRoutes.number(stocks[i]);
            }
        }
        String kg = String.format(Locale.ROOT, "%.2f", weight);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("couriers")) {
            JsonObject courier = e.getAsJsonObject();
            JsonArray areas = courier.getAsJsonArray("areas");
            if (areas.size() > 0 && !areas.contains(new JsonPrimitive(province))) {
                continue;
            }
            double fee = Double.parseDouble(courier.get("first").getAsString())
                    + Math.max(0, Math.ceil(weight) - 1) * Double.parseDouble(courier.get("extra").getAsString());
            out.add(freight(courier.get("delivery").getAsString(), courier.get("title").getAsString(), fee, kg,
                    user.get("usable_money").getAsDouble() >= fee));
        }
        if (out.size() == 0) {
            out.add(freight("0", "暂无可用物流", 0, kg, false));
        }
        return out;
    }

    static JsonObject freight(String delivery, String title, double fee, String kg, boolean payable) {
        JsonObject bean = new JsonObject();
        bean.addProperty("delivery", delivery);
        bean.addProperty("title", title);
        bean.addProperty("freight", String.format(Locale.ROOT, "%.2f", fee));
        bean.addProperty("weight", kg);
        bean.addProperty("isbalance", payable ? 1 : 0);
        bean.add("item", new JsonArray());
        return bean;
    }

    // ---- orders ----

    /** Stores the order (once per client uuid), takes the stock and the freight; answers the order number. */
    static Object createOrder(BackendServer s, Call call) {
        JsonObject user = call.user();
        long uid = HomeRoutes.uid(user);
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("client_uuid") && order.get("client_uuid").getAsString().equals(call.get("uuid"))
                    && order.get("uid").getAsLong() == uid) {
                return order.get("uuid").getAsString();
            }
        }
        JsonArray rows = new JsonArray();
        Map<Long, Integer> wanted = new LinkedHashMap<>();
        double price = 0;
        for (JsonElement e : new JsonParser().parse(call.get("item")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(s, ApplyRoutes.number(item.get("id").getAsString()));
            int stock = (int) ApplyRoutes.number(item.get("stock").getAsString());
            if (goods == null || stock <= 0) {
                return new Reply(BackendServer.REFUSED, "请选择商品", null);
            }
            String vid = item.has("composer_vid") ? item.get("composer_vid").getAsString() : "";
            if (goods.getAsJsonArray("attr").size() > 0 && !specExists(goods, vid)) {
                return new Reply(BackendServer.REFUSED, "请选择" + goods.get("item_title").getAsString() + "的规格", null);
            }
            wanted.merge(goods.get("item_id").getAsLong(), stock, Integer::sum);
            JsonObject row = new JsonObject();
            row.add("item_id", goods.get("item_id"));
            row.addProperty("composer_vid", vid);
            row.addProperty("stock", stock);
            row.addProperty("price", price(goods, user));
            rows.add(row);
            price += stock * Double.parseDouble(price(goods, user));
        }
        if (rows.size() == 0) {
            return new Reply(BackendServer.REFUSED, "请选择商品", null);
        }
        for (Map.Entry<Long, Integer> item : wanted.entrySet()) {
            if (HomeRoutes.stock(s, uid, item.getKey()) < item.getValue()) {
                return new Reply(BackendServer.REFUSED, goods(s, item.getKey()).get("item_title").getAsString() + "库存不足", null);
            }
        }
        boolean send = ApplyRoutes.number(call.get("is_send")) == 1;
        double fee = 0;
        if (send) {
            String[] ids = new String[wanted.size()];
            String[] stocks = new String[wanted.size()];
            int i = 0;
            for (Map.Entry<Long, Integer> item : wanted.entrySet()) {
                ids[i] = String.valueOf(item.getKey());
                stocks[i++] = String.valueOf(item.getValue());
            }
            JsonObject chosen = null;
            for (JsonElement e : freights(s, user, ids, stocks, call.get("province"))) {
                if (e.getAsJsonObject().get("delivery").getAsString().equals(call.get("delivery"))
                        && !"0".equals(call.get("delivery"))) {
                    chosen = e.getAsJsonObject();
                }
            }
            if (chosen == null || call.get("name").isEmpty() || call.get("address").isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请选择收货地址和物流", null);
            }
            fee = Double.parseDouble(chosen.get("freight").getAsString());
            if (!ApplyRoutes.charge(user, fee)) {
                return new Reply(BackendServer.REFUSED, "您的账户余额不足以支付运费", null);
            }
        }
        for (Map.Entry<Long, Integer> item : wanted.entrySet()) {
            StockRoutes.addStock(s, uid, item.getKey(), -item.getValue());
        }
        JsonArray orders = s.list("orders");
        long id = 0;
        for (JsonElement e : orders) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        }
        id++;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("uuid", String.format(Locale.ROOT, "DD%s%05d", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), id));
        order.addProperty("client_uuid", call.get("uuid"));
        order.addProperty("uid", uid);
        order.addProperty("seller_id", user.get("puid").getAsLong() == 0 ? uid : user.get("puid").getAsLong());
        order.addProperty("status", WAITING);
        order.addProperty("is_send", send ? 1 : 0);
        order.addProperty("since", send ? ApplyRoutes.number(call.get("since")) : 1);
        for (String key : new String[]{"name", "mobile", "province", "city", "area", "address", "remark"}) {
            order.addProperty(key, call.get(key));
        }
        if (!send) {
            order.addProperty("name", HomeRoutes.showName(user));
            order.add("mobile", user.get("mobile"));
        }
        order.addProperty("price", String.format(Locale.ROOT, "%.2f", price));
        order.addProperty("freight", String.format(Locale.ROOT, "%.2f", fee));
        for (String key : new String[]{"reason", "reject", "delivery_time", "delivery_code", "delivery_comid", "delivery_remark"}) {
            order.addProperty(key, "");
        }
        order.addProperty("delivery", call.get("delivery"));
        order.addProperty("create_time", ApplyRoutes.now());
        order.addProperty("template_id", 0);
        order.addProperty("scan_num", 0);
        order.addProperty("is_explode", 0);
        order.add("item", rows);
        orders.add(order);
        return order.get("uuid").getAsString();
    }

    static boolean specExists(JsonObject goods, String composerVid) {
        for (JsonElement e : goods.getAsJsonArray("attr_item")) {
            if (e.getAsJsonObject().get("composer_vid").getAsString().equals(composerVid)) {
                return true;
            }
        }
        return false;
    }

    /** Whether an order of the status shows in the list of the asked status (waiting lists cancel asks too). */
    static boolean listed(int status, int asked) {
        return status == asked || asked == WAITING && (status == HomeRoutes.CANCEL_ASKED || status == WAIT_HANDLE);
    }

    /** The caller's order named by the "uuid" parameter, or null. */
    static JsonObject ownOrder(BackendServer s, Call call) {
        long uid = HomeRoutes.uid(call.user());
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("uuid").getAsString().equals(call.get("uuid")) && order.get("uid").getAsLong() == uid) {
                return order;
            }
        }
        return null;
    }

    static List<JsonObject> explodes(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        if (order.has("explode")) {
            for (JsonElement e : order.getAsJsonArray("explode")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** An order as OrderListBean reads it: its fields and normlist {express codes, goods with their specs}. */
    static JsonObject orderBean(BackendServer s, JsonObject order) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "uuid", "uid", "seller_id", "status", "is_send", "name", "mobile", "province",
                "city", "area", "address", "price", "freight", "remark", "reason", "reject", "create_time",
                "delivery_time", "delivery_code", "delivery_comid", "template_id", "scan_num", "is_explode"}) {
            bean.add(key, order.get(key));
        }
        Map<Long, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement e : order.getAsJsonArray("item")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject goods = goods(s, row.get("item_id").getAsLong());
            JsonObject item = items.get(row.get("item_id").getAsLong());
            if (item == null) {
                item = new JsonObject();
                item.add("item_title", goods.get("item_title"));
                item.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
                item.add("price", row.get("price"));
                item.addProperty("stock", 0);
                item.add("child", new JsonArray());
                items.put(row.get("item_id").getAsLong(), item);
            }
            item.addProperty("stock", item.get("stock").getAsInt() + row.get("stock").getAsInt());
            String vid = row.get("composer_vid").getAsString();
            if (!vid.isEmpty()) {
                JsonObject child = new JsonObject();
                child.add("item_title", goods.get("item_title"));
                child.add("img_url", item.get("img_url"));
                child.add("price", row.get("price"));
                child.add("stock", row.get("stock"));
                child.addProperty("composer_attr_name", specNames(goods, vid));
                item.getAsJsonArray("child").add(child);
            }
        }
        JsonArray goodsRows = new JsonArray();
        items.values().forEach(goodsRows::add);
        JsonArray express = new JsonArray();
        if (!order.get("delivery_code").getAsString().isEmpty()) {
            express.add(order.get("delivery_code"));
        }
        for (JsonObject explode : explodes(order)) {
            express.add(explode.get("delivery_code"));
        }
        JsonObject normlist = new JsonObject();
        normlist.add("express", express);
        normlist.add("item", goodsRows);
        bean.add("normlist", normlist);
        return bean;
    }

    static JsonObject partItem(BackendServer s, long itemId, int stock) {
        JsonObject item = new JsonObject();
        item.addProperty("img_url", HomeRoutes.fileUrl(s, goods(s, itemId).get("img_url").getAsString()));
        item.addProperty("stock", stock);
        return item;
    }

    // ---- scan delivery ----

    static JsonObject anticode(BackendServer s, String code) {
        for (JsonElement e : s.list("anticodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The pieces that one code stands for (a box code more than one). */
    static int units(JsonObject code) {
        return code.has("num") ? code.get("num").getAsInt() : 1;
    }

    /** A code as ScanDeliverGoodsBean reads it: its goods and the pieces the code stands for. */
    static JsonObject scanBean(BackendServer s, JsonObject code) {
        JsonObject goods = goods(s, code.get("item_id").getAsLong());
        JsonObject item = new JsonObject();
        item.add("id", goods.get("item_id"));
        item.add("code", code.get("code"));
        item.add("title", goods.get("item_title"));
        item.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
        item.addProperty("num", units(code));
        JsonObject bean = new JsonObject();
        bean.add("item", item);
        bean.add("scanCode", code.get("code"));
        return bean;
    }
}
