/*
 * Part of the backend's stand-in (see BackendServer): the routes of the team screens (members by level, the
 * tree, search, a member's profile, achievement, records, team records, place in the team, stock moves, stock
 * and goods authorisations) and the agency list (the agent list and the payment password check are StockRoutes'
 * and MiscRoutes'). The team overview, performance, best agent, stars and same-level agents are in HomeRoutes.
 *
 * State read from data.json: "accounts" (upline tree by puid; reg_time, upgrade_time, prev_group), "groups",
 * "goods" (prices by group id), "stock", "stock_logs", "orders" (as HomeRoutes reads them), "team_help" and
 * "certificates" {uid, item_id, by_uid, create_time} (the goods an agent may sell, granted by its superior).
 * /Certificate/getAuthorUrl answers the address of a page (/Certificate/authorPage): the certificate of goods
 * granted, else, for the agent's direct superior (who holds the goods' grant), the grant with its action
 * (/Certificate/addAuthor); each page's key is used once.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendServer.Reply;

import static backend.HomeRoutes.directs;
import static backend.HomeRoutes.downline;
import static backend.HomeRoutes.showName;
import static backend.HomeRoutes.status;
import static backend.HomeRoutes.uid;
import static backend.HomeRoutes.within;

final class TeamRoutes {

    static final String[] STOCK_TITLES = {"全部", "进货", "调拨", "零售", "自提"};

    private TeamRoutes() {
    }

    static void register(BackendServer s) {
        Map<String, long[]> authorPages = new ConcurrentHashMap<>();
        s.userRoute("/Team/teamTabList", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            List<JsonObject> team = downline(s, uid(of));
            JsonArray tabs = new JsonArray();
            tabs.add(tab(0, "全部", team.size()));
            for (JsonElement e : s.list("groups")) {
                JsonObject g = e.getAsJsonObject();
                int n = 0;
                for (JsonObject member : team) {
                    n += member.get("group_id").getAsLong() == g.get("id").getAsLong() ? 1 : 0;
                }
                if (n > 0) {
                    tabs.add(tab(g.get("id").getAsInt(), g.get("title").getAsString(), n));
                }
            }
            return tabs;
        });
        s.userRoute("/Team/searchTeamByGroup", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            long groupId = ApplyRoutes.number(call.get("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : downline(s, uid(of))) {
                if (member.get("group_id").getAsLong() == groupId) {
                    rows.add(HomeRoutes.member(s, member, relation(s, call.user(), uid(member))));
                }
            }
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit"))).get("data");
        });
        s.userRoute("/Team/searchTeam", call -> {
            String key = call.get("key").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : downline(s, uid(call.user()))) {
                if (!key.isEmpty() && (showName(member).contains(key) || member.get("name").getAsString().contains(key)
                        || member.get("mobile").getAsString().contains(key))) {
                    rows.add(HomeRoutes.member(s, member, "down"));
                }
            }
            return rows;
        });
        s.userRoute("/Team/getUserInfoData", call -> {
            JsonObject user = call.user();
            long target = ApplyRoutes.number(call.get("uid"));
            JsonObject a = s.account(target);
            String rel = a == null ? "other" : relation(s, user, target);
            if ("other".equals(rel)) {
                return refused();
            }
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"uid", "puid", "name", "nickname", "mobile", "avatar", "sex", "group",
                    "province", "city", "money", "freezing_amount", "wechat", "is_transfer"}) {
                bean.add(key, a.get(key));
            }
            bean.addProperty("area", a.has("area") ? a.get("area").getAsString() : "");
            bean.addProperty("status", status(a));
            bean.addProperty("last_login_time", a.has("last_login_time") ? a.get("last_login_time").getAsString() : "");
            int stock = 0;
            for (JsonElement e : s.list("stock")) {
                stock += e.getAsJsonObject().get("uid").getAsLong() == target ? e.getAsJsonObject().get("stock").getAsInt() : 0;
            }
            bean.addProperty("stock", stock);
            bean.addProperty("total_num", downline(s, target).size());
            JsonObject up = s.account(a.get("puid").getAsLong());
            bean.addProperty("superiorShowName", up == null ? "" : showName(up));
            bean.addProperty("superior_avatar", up == null ? "" : up.get("avatar").getAsString());
            bean.addProperty("superior_status", up == null ? 1 : status(up));
            bean.addProperty("u_relation", up == null ? "other" : relation(s, user, uid(up)));
            return bean;
        });
        s.userRoute("/Team/getUserSalesData", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            int day = call.params.containsKey("day") ? (int) ApplyRoutes.number(call.get("day")) : 30;
            JsonObject data = HomeRoutes.sales(s, uid(of), day);
            JsonArray subuser = new JsonArray();
            for (JsonObject down : directs(s, uid(of))) {
                if (down.has("reg_time") && within(down.get("reg_time").getAsString(), day)) {
                    JsonObject head = new JsonObject();
                    head.add("avatar", down.get("avatar"));
                    subuser.add(head);
                }
            }
            data.addProperty("agent", subuser.size());
            data.add("subuser", subuser);
            double purchase = 0, sold = 0;
            for (JsonElement e : s.list("stock_logs")) {
                JsonObject log = e.getAsJsonObject();
                if (log.get("to_uid").getAsLong() == uid(of) && within(log.get("create_time").getAsString(), day)) {
                    purchase += log.get("stock").getAsInt() * price(s, log.get("item_id").getAsLong(), of);
                }
            }
            for (JsonElement e : s.list("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("uid").getAsLong() == uid(of) && HomeRoutes.live(order)
                        && within(order.get("create_time").getAsString(), day)) {
                    sold += Double.parseDouble(order.get("price").getAsString());
                }
            }
            data.addProperty("purchase", String.format(Locale.ROOT, "%.2f", purchase));
            data.addProperty("sales_volume", String.format(Locale.ROOT, "%.2f", sold));
            data.add("help", HomeRoutes.help(s, "achievement"));
            data.add("select_data", HomeRoutes.choices(HomeRoutes.DAY_TITLES, HomeRoutes.DAY_CHOICES, day));
            return data;
        });
        s.userRoute("/team/getUserNewAgentCount", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
            int n = 0;
            for (JsonObject member : downline(s, uid(of))) {
                n += member.has("reg_time") && member.get("reg_time").getAsString().startsWith(month) ? 1 : 0;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("number", n);
            bean.addProperty("str", "本月发展" + n + "位代理");
            return bean;
        });
        s.userRoute("/Team/getUserItemLog", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            int day = (int) ApplyRoutes.number(call.get("day"));
            int tab = (int) ApplyRoutes.number(call.get("tab"));
            List<JsonObject> rows = new ArrayList<>();
            if (tab == 5) {
                for (JsonObject down : directs(s, uid(of))) {
                    if (down.has("reg_time") && within(down.get("reg_time").getAsString(), day)) {
                        JsonObject row = person(down);
                        row.add("group", down.get("group"));
                        rows.add(row);
                    }
                }
            } else {
                rows = goodsRows(s, itemCounts(s, uid(of), tab, day));
            }
            int sum = 0;
            for (JsonObject row : rows) {
                sum += tab == 5 ? 1 : row.get("number").getAsInt();
            }
            JsonObject bean = new JsonObject();
            bean.add("item", ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit"))).get("data"));
            bean.addProperty("sumnumber", sum);
            bean.add("select_data", HomeRoutes.choices(HomeRoutes.DAY_TITLES, HomeRoutes.DAY_CHOICES, day));
            return bean;
        });
        s.userRoute("/Team/getTeamDataList", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            int day = (int) ApplyRoutes.number(call.get("day"));
            int type = (int) ApplyRoutes.number(call.get("type"));
            List<JsonObject> team = downline(s, uid(of));
            List<JsonObject> rows = new ArrayList<>();
            int count = 0;
            if (type == 3 || type == 4) {
                String at = type == 3 ? "reg_time" : "upgrade_time";
                for (JsonObject member : team) {
                    if (member.has(at) && within(member.get(at).getAsString(), day)) {
                        JsonObject row = person(member);
                        row.add("reg_time", member.get(at));
                        row.add("group_title", member.get("group"));
                        row.addProperty("previous_group_title",
                                member.has("prev_group") ? member.get("prev_group").getAsString() : "");
                        rows.add(row);
                    }
                }
                count = rows.size();
            } else {
                Map<Long, Integer> counts = new LinkedHashMap<>();
                team.add(0, of);
                for (JsonObject member : team) {
                    itemCounts(s, uid(member), type == 1 ? 3 : 4, day).forEach((item, n) -> counts.merge(item, n, Integer::sum));
                }
                rows = goodsRows(s, counts);
                for (int n : counts.values()) {
                    count += n;
                }
            }
            JsonObject page = ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
            page.addProperty("count", count);
            return page;
        });
        s.userRoute("/Team/userTeamPosition", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            List<JsonObject> chain = new ArrayList<>();
            for (JsonObject a = of; a != null; a = s.account(a.get("puid").getAsLong())) {
                JsonObject place = new JsonObject();
                place.add("title", a.get("group"));
                place.addProperty("name", showName(a));
                place.add("icon", a.get("group_icon"));
                place.addProperty("status", status(a));
                place.addProperty("bgcolor", a == of ? 1 : 0);
                chain.add(0, place);
            }
            JsonObject business = s.state().getAsJsonObject("business");
            JsonObject seller = new JsonObject();
            seller.add("title", business.get("company_name"));
            seller.addProperty("level", "总部");
            seller.addProperty("logo", HomeRoutes.fileUrl(s, business.get("home_logo").getAsString()));
            JsonObject bean = new JsonObject();
            bean.add("seller", seller);
            bean.add("group", s.gson.toJsonTree(chain));
            return bean;
        });
        s.userRoute("/Team/outStorageList", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            int type = (int) ApplyRoutes.number(call.get("type"));
            long uid = uid(of);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("stock_logs")) {
                JsonObject log = e.getAsJsonObject();
                boolean in = log.get("to_uid").getAsLong() == uid, out = log.get("from_uid").getAsLong() == uid;
                if (in || out) {
                    JsonObject other = s.account(log.get(in ? "from_uid" : "to_uid").getAsLong());
                    JsonObject row = stockRow(in ? 1 : 2, log.get("create_time"), itemLog(s, log.get("item_id").getAsLong(),
                            log.get("stock").getAsInt()));
                    row.add("uid", other.get("uid"));
                    row.addProperty("showName", showName(other));
                    row.addProperty("status", status(other));
                    row.addProperty("u_relation", relation(s, call.user(), uid(other)));
                    rows.add(row);
                }
            }
            for (JsonElement e : s.list("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("uid").getAsLong() == uid && HomeRoutes.live(order)) {
                    JsonArray items = new JsonArray();
                    for (JsonElement i : order.getAsJsonArray("item")) {
                        items.addAll(itemLog(s, i.getAsJsonObject().get("item_id").getAsLong(),
                                i.getAsJsonObject().get("stock").getAsInt()));
                    }
                    JsonObject row = stockRow(order.get("since").getAsInt() == 1 ? 4 : 3, order.get("create_time"), items);
                    row.addProperty("uid", 0);
                    row.add("showName", order.get("name"));
                    row.addProperty("status", 1);
                    row.addProperty("u_relation", "other");
                    rows.add(row);
                }
            }
            rows.removeIf(row -> type != 0 && row.get("show_type").getAsInt() != type);
            rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            JsonObject page = ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
            page.add("select_data", HomeRoutes.choices(STOCK_TITLES, null, type));
            return page;
        });
        s.userRoute("/Certificate/authorItemList", call -> {
            JsonObject of = HomeRoutes.teamOf(s, call);
            if (of == null) {
                return refused();
            }
            List<JsonObject> rows = new ArrayList<>();
            int granted = 0;
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (goods.get("is_certificate").getAsInt() == 1) {
                    boolean has = authorised(s, uid(of), goods.get("item_id").getAsLong());
                    granted += has ? 1 : 0;
                    JsonObject row = new JsonObject();
                    row.add("id", goods.get("item_id"));
                    row.add("title", goods.get("item_title"));
                    row.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
                    row.addProperty("is_certificate", has ? "1" : "0");
                    rows.add(row);
                }
            }
            JsonObject page = ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("size")));
            page.addProperty("author_num", granted);
            return page;
        });
        s.userRoute("/Certificate/getAuthorUrl", call -> {
            JsonObject user = call.user();
            if (!call.params.containsKey("uid") || ApplyRoutes.number(call.get("uid")) == uid(user)) {
                return GoodsRoutes.ownAuthorUrl(s, call);
            }
            JsonObject member = s.account(ApplyRoutes.number(call.get("uid")));
            long itemId = ApplyRoutes.number(call.get("item_id"));
            JsonObject bean = new JsonObject();
            String key = Long.toHexString(s.random.nextLong());
            boolean has = member != null && authorised(s, uid(member), itemId);
            String refusal = member == null || "other".equals(relation(s, user, uid(member))) ? "无权查看该代理的授权"
                    : has ? null
                    : member.get("puid").getAsLong() != uid(user) ? "只有直属上级可以为该代理授权"
                    : !authorised(s, uid(user), itemId) && user.get("puid").getAsLong() != 0 ? "您尚未获得此商品的授权"
                    : null;
            if (refusal != null) {
                bean.addProperty("type", "2");
                bean.addProperty("msg", refusal);
                return bean;
            }
            authorPages.put(key, new long[]{uid(user), uid(member), itemId});
            bean.addProperty("type", "1");
            bean.addProperty("url", s.origin() + "/Certificate/authorPage?key=" + key);
            return bean;
        });
        s.route("/Certificate/authorPage", call -> {
            long[] page = authorPages.get(call.get("key"));
            if (page == null) {
                return new Reply(BackendServer.REFUSED, "授权页面已失效", null);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("agent", showName(s.account(page[1])));
            bean.add("goods", DeliverRoutes.goods(s, page[2]).get("item_title"));
            if (authorised(s, page[1], page[2])) {
                authorPages.remove(call.get("key"));
                bean.addProperty("title", "授权证书");
                return bean;
            }
            bean.addProperty("title", "商品授权");
            bean.addProperty("action", s.origin() + "/Certificate/addAuthor?key=" + call.get("key"));
            return bean;
        });
        s.route("/Certificate/addAuthor", call -> {
            long[] grant = authorPages.remove(call.get("key"));
            if (grant == null) {
                return new Reply(BackendServer.REFUSED, "授权页面已失效", null);
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", grant[1]);
            row.addProperty("item_id", grant[2]);
            row.addProperty("by_uid", grant[0]);
            row.addProperty("create_time", ApplyRoutes.now());
            s.list("certificates").add(row);
            return new Reply(BackendServer.OK, "授权成功", null);
        });
    }

    static Reply refused() {
        return new Reply(BackendServer.REFUSED, "无权查看该代理的数据", null);
    }

    /** How the account stands to the caller: self, down (in its team), up (above it) or other. */
    static String relation(BackendServer s, JsonObject caller, long uid) {
        if (uid == uid(caller)) {
            return "self";
        }
        for (JsonObject member : downline(s, uid(caller))) {
            if (uid(member) == uid) {
                return "down";
            }
        }
        for (JsonObject a = s.account(caller.get("puid").getAsLong()); a != null; a = s.account(a.get("puid").getAsLong())) {
            if (uid(a) == uid) {
                return "up";
            }
        }
        return "other";
    }

    static JsonObject tab(int id, String title, int number) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("title", title);
        tab.addProperty("number", number);
        return tab;
    }

    /** An agent as the app's AgentlistBean reads it; user_count is its direct agents (the tree's children). */
    static JsonObject person(JsonObject a) {
        JsonObject row = new JsonObject();
        row.add("uid", a.get("uid"));
        row.addProperty("showName", showName(a));
        row.add("avatar", a.get("avatar"));
        row.add("sex", a.get("sex"));
        row.addProperty("status", status(a));
        row.add("reg_time", a.get("reg_time"));
        return row;
    }

    /** Pieces per goods within `day` days: tab 1 received, 2 moved on, 3 retail orders, 4 self-pickup orders. */
    static Map<Long, Integer> itemCounts(BackendServer s, long uid, int tab, int day) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        if (tab == 1 || tab == 2) {
            for (JsonElement e : s.list("stock_logs")) {
                JsonObject log = e.getAsJsonObject();
                if (log.get(tab == 1 ? "to_uid" : "from_uid").getAsLong() == uid && within(log.get("create_time").getAsString(), day)) {
                    counts.merge(log.get("item_id").getAsLong(), log.get("stock").getAsInt(), Integer::sum);
                }
            }
        } else {
            for (JsonElement e : s.list("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("uid").getAsLong() == uid && HomeRoutes.live(order) && (order.get("since").getAsInt() == 1) == (tab == 4)
                        && within(order.get("create_time").getAsString(), day)) {
                    for (JsonElement i : order.getAsJsonArray("item")) {
                        counts.merge(i.getAsJsonObject().get("item_id").getAsLong(), i.getAsJsonObject().get("stock").getAsInt(),
                                Integer::sum);
                    }
                }
            }
        }
        return counts;
    }

    static List<JsonObject> goodsRows(BackendServer s, Map<Long, Integer> counts) {
        List<JsonObject> rows = new ArrayList<>();
        counts.forEach((itemId, n) -> {
            JsonObject goods = DeliverRoutes.goods(s, itemId);
            JsonObject row = new JsonObject();
            row.add("title", goods.get("item_title"));
            row.add("sku", goods.get("sku"));
            row.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
            row.add("is_new", goods.get("is_new"));
            row.addProperty("number", n);
            rows.add(row);
        });
        return rows;
    }

    static JsonObject stockRow(int showType, JsonElement time, JsonArray items) {
        JsonObject row = new JsonObject();
        row.addProperty("show_type", showType);
        row.add("create_time", time);
        row.add("itemlog", items);
        return row;
    }

    static JsonArray itemLog(BackendServer s, long itemId, int number) {
        JsonObject log = new JsonObject();
        log.add("item_title", DeliverRoutes.goods(s, itemId).get("item_title"));
        log.addProperty("number", number);
        JsonArray items = new JsonArray();
        items.add(log);
        return items;
    }

    /** The goods' price for the account's level (its group's price, else the retail price). */
    static double price(BackendServer s, long itemId, JsonObject account) {
        JsonObject goods = DeliverRoutes.goods(s, itemId);
        JsonObject prices = goods.getAsJsonObject("prices");
        String group = account.get("group_id").getAsString();
        return Double.parseDouble((prices.has(group) ? prices.get(group) : goods.get("price")).getAsString());
    }

    static boolean authorised(BackendServer s, long uid, long itemId) {
        for (JsonElement e : s.list("certificates")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsLong() == uid && c.get("item_id").getAsLong() == itemId) {
                return true;
            }
        }
        return false;
    }
}
