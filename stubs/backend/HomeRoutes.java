/*
 * Part of the backend's stand-in (see BackendServer): the routes that the home screen and its tabs ask for
 * (home, matter, team, mine): unread messages, the three home banners, recent team operations, near members,
 * cancellation reasons, the matter feed and its categories, the team overview, performance, best agent and
 * stars, same-level agents, the reward sum and the download and help addresses.
 *
 * State read from data.json: "accounts" (upline tree by puid), "groups", "goods", "stock" {uid, item_id,
 * stock}, "stock_logs" {from_uid, to_uid, item_id, stock, create_time} (stock moved from one agent to
 * another), "orders" {uid (whose stock it takes), status (-1 cancel asked, 0 closed, 1 waiting, 2 shipped,
 * 3 partly shipped), is_send, since (1 self-pickup), item [{item_id, stock}], create_time}, "messages"
 * {uid (0 = everyone), msg_alias "sys"/"cus", read_by [uid]}, "matters" {uid, liked_by [uid]},
 * "matter_comments" {mid, uid, is_read}, "matter_categories", "rewards" {from_uid, to_uid, money} and
 * "team_help" (the explanations the team tab shows).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

/**
 * Answers the home, matter and team screens by reading the shared state through BackendServer on
 * each call, so a reply reflects whatever other routes have written before it. The team is rebuilt
 * each time from puid links: directs picks the accounts whose puid is the given uid, and downline
 * walks them recursively, so counts such as teamsum or agent_count cover every depth below an
 * account. Figures for a period come from sales, which sums stock_logs moves into and out of the
 * account and splits its orders with status above 0 into self-pickup and retail pieces, filtered
 * by within on the create_time text; shipped, received, the performance totals and the stars all
 * reuse it. The performance, best-agent and stars routes go through teamOf first and refuse a uid
 * that is neither the caller nor in the caller's downline. Replies are given their shape by
 * banner, choices and ApplyRoutes.page.
 */
final class HomeRoutes {

    static final int CANCEL_ASKED = -1;
    /** Day ranges that the performance filter offers; 0 = all time. */
    static final int[] DAY_CHOICES = {7, 30, 90, 0};
    static final String[] DAY_TITLES = {"近7天", "近30天", "近90天", "全部"};
    /** Operation log types, as the app's OperationEnum names them: 1 self-pickup, 2 retail, 3 stock moved, 7 a new agent. */
    static final String[] LOG_TITLES = {"全部", "提货", "零售", "移仓", "开通代理"};
    static final int[] LOG_TYPES = {0, 1, 2, 3, 7};

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/Push/getReadNum", call -> {
            long uid = uid(call.user());
            JsonArray nums = new JsonArray();
            for (String alias : new String[]{"sys", "cus"}) {
                int unread = 0;
                for (JsonElement e : s.list("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (alias.equals(m.get("msg_alias").getAsString()) && sentTo(m, uid) && !contains(m, "read_by", uid)) {
                        unread++;
                    }
                }
                JsonObject num = new JsonObject();
                num.addProperty("msg_alias", alias);
                num.addProperty("num", unread);
                nums.add(num);
            }
            return nums;
        });
        s.userRoute("/Team/homeAgentBanner", call -> {
            JsonObject data = new JsonObject();
            data.add("agent", agentCounts(s, downline(s, uid(call.user()))));
            return banner(data);
        });
        s.userRoute("/Team/homeProductBanner", call -> {
            long uid = uid(call.user());
            JsonArray rows = new JsonArray();
            int total = 0;
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                int stock = stock(s, uid, goods.get("item_id").getAsLong());
                JsonObject row = new JsonObject();
                row.add("title", goods.get("item_title"));
                row.addProperty("stock", stock);
                rows.add(row);
                total += stock;
            }
            JsonObject banner = banner(rows);
            banner.addProperty("total", total);
            return banner;
        });
        s.userRoute("/Team/homeSalesBanner", call -> {
            long uid = uid(call.user());
            JsonObject data = new JsonObject();
            data.add("week", sales(s, uid, 7));
            data.add("month", sales(s, uid, 30));
            data.add("whole", sales(s, uid, 0));
            return banner(data);
        });
        s.userRoute("/item/isHaveCancel", call -> {
            long uid = uid(call.user());
            int count = 0;
            for (JsonElement e : s.list("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("uid").getAsLong() == uid && order.get("status").getAsInt() == CANCEL_ASKED) {
                    count++;
                }
            }
            return count;
        });
        s.userRoute("/Order/reasonMessge", call -> s.state().get("order_cancel_reasons"));
        s.userRoute("/Team/yourIntimate", call -> {
            JsonObject user = call.user();
            List<JsonObject> near = new ArrayList<>();
            JsonObject up = s.account(user.get("puid").getAsLong());
            if (up != null) {
                near.add(member(s, up, "up"));
            }
            for (JsonObject down : directs(s, uid(user))) {
                near.add(member(s, down, "down"));
            }
            return near;
        });
        s.userRoute("/Team/getUserLogList", call -> {
            JsonObject user = call.user();
            int type = (int) ApplyRoutes.number(call.get("type"));
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject log : userLogs(s, user)) {
                if (type == 0 || log.get("type").getAsInt() == type) {
                    logs.add(log);
                }
            }
            logs.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            JsonObject page = ApplyRoutes.page(logs, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
            page.add("select_data", choices(LOG_TITLES, LOG_TYPES, type));
            return page;
        });
        s.userRoute("/matter/matterCategoryList", call -> s.state().get("matter_categories"));
        s.userRoute("/matter/matterList", call -> {
            long uid = uid(call.user());
            long only = ApplyRoutes.number(call.get("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("matters")) {
                JsonObject matter = e.getAsJsonObject();
                if (only == 0 || matter.get("uid").getAsLong() == only) {
                    rows.add(matterBean(s, matter, uid));
                }
            }
            rows.sort((a, b) -> a.get("is_top").getAsInt() != b.get("is_top").getAsInt()
                    ? b.get("is_top").getAsInt() - a.get("is_top").getAsInt()
                    : b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
        });
        s.userRoute("/matter/commentListCount", call -> {
            long uid = uid(call.user());
            int count = 0;
            String avatar = "";
            String latest = "";
            for (JsonElement e : s.list("matter_comments")) {
                JsonObject comment = e.getAsJsonObject();
                JsonObject matter = byId(s.list("matters"), comment.get("mid").getAsLong());
                if (matter != null && matter.get("uid").getAsLong() == uid && comment.get("uid").getAsLong() != uid
                        && comment.get("is_read").getAsInt() == 0) {
                    count++;
                    if (comment.get("create_time").getAsString().compareTo(latest) > 0) {
                        latest = comment.get("create_time").getAsString();
                        avatar = s.account(comment.get("uid").getAsLong()).get("avatar").getAsString();
                    }
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("count", count);
            bean.addProperty("avatar", avatar);
            return bean;
        });
        s.userRoute("/index/agentInfo", call -> {
            long uid = uid(call.user());
            List<JsonObject> team = downline(s, uid);
            JsonArray list = new JsonArray();
            for (JsonObject down : directs(s, uid)) {
                JsonObject agency = new JsonObject();
                agency.add("uid", down.get("uid"));
                agency.addProperty("showName", showName(down));
                agency.add("avatar", down.get("avatar"));
                agency.add("group", down.get("group"));
                agency.add("group_img", down.get("group_icon"));
                agency.add("sex", down.get("sex"));
                agency.addProperty("status", status(down));
                agency.addProperty("user_count", downline(s, uid(down)).size());
                list.add(agency);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("teamsum", team.size());
            bean.add("agent", agentCounts(s, team));
            bean.add("agentlist", list);
            return bean;
        });
        s.userRoute("/Team/TeamPerformance", call -> {
            JsonObject of = teamOf(s, call);
            if (of == null) {
                return new Reply(BackendServer.REFUSED, "无权查看该代理的数据", null);
            }
            int day = call.params.containsKey("day") ? (int) ApplyRoutes.number(call.get("day")) : 30;
            List<JsonObject> team = downline(s, uid(of));
            List<JsonObject> withSelf = new ArrayList<>(team);
            withSelf.add(0, of);
            JsonObject sales = new JsonObject();
            int customer = 0, since = 0;
            for (JsonObject member : withSelf) {
                JsonObject own = sales(s, uid(member), day);
                customer += own.get("customer").getAsInt();
                since += own.get("since").getAsInt();
            }
            int agents = 0, upgrades = 0;
            for (JsonObject member : team) {
                if (member.has("reg_time") && within(member.get("reg_time").getAsString(), day)) {
                    agents++;
                }
                if (member.has("upgrade_time") && within(member.get("upgrade_time").getAsString(), day)) {
                    upgrades++;
                }
            }
            sales.addProperty("customer", customer);
            sales.addProperty("since", since);
            sales.addProperty("agent", agents);
            sales.addProperty("upgrade", upgrades);
            sales.add("help", help(s, "achievement"));
            sales.add("select_data", choices(DAY_TITLES, DAY_CHOICES, day));
            return sales;
        });
        s.userRoute("/Team/bestUserData", call -> {
            JsonObject of = teamOf(s, call);
            if (of == null) {
                return new Reply(BackendServer.REFUSED, "无权查看该代理的数据", null);
            }
            JsonObject best = null;
            int bestOut = 0;
            for (JsonObject down : directs(s, uid(of))) {
                int out = shipped(s, uid(down));
                if (out > bestOut) {
                    best = down;
                    bestOut = out;
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("help", help(s, "best"));
            if (best == null) {
                bean.addProperty("type", 2);
                bean.addProperty("content", "暂无代理出货，继续努力");
                return bean;
            }
            JsonObject data = new JsonObject();
            data.add("uid", best.get("uid"));
            data.addProperty("showName", showName(best));
            data.add("avatar", best.get("avatar"));
            data.add("group_icon", best.get("group_icon"));
            data.add("group_title", best.get("group"));
            data.addProperty("status", status(best));
            data.addProperty("stock", received(s, uid(best)));
            data.addProperty("order", bestOut);
            data.addProperty("team", downline(s, uid(best)).size());
            data.addProperty("agent", directs(s, uid(best)).size());
            bean.addProperty("type", 3);
            bean.addProperty("content", "");
            bean.add("data", data);
            return bean;
        });
        s.userRoute("/Team/starsUserList", call -> {
            JsonObject of = teamOf(s, call);
            if (of == null) {
                return new Reply(BackendServer.REFUSED, "无权查看该代理的数据", null);
            }
            List<JsonObject> directs = directs(s, uid(of));
            JsonArray stars = new JsonArray();
            String[][] kinds = {{"进货之星", "进货", "件"}, {"出货之星", "出货", "件"}, {"推广之星", "推广", "人"}};
            for (int k = 0; k < kinds.length; k++) {
                JsonObject star = null;
                int most = 0;
                for (JsonObject down : directs) {
                    int n = k == 0 ? received(s, uid(down)) : k == 1 ? shipped(s, uid(down)) : directs(s, uid(down)).size();
                    if (n > most) {
                        star = down;
                        most = n;
                    }
                }
                if (star != null) {
                    JsonObject user = new JsonObject();
                    user.add("uid", star.get("uid"));
                    user.addProperty("showName", showName(star));
                    user.add("avatar", star.get("avatar"));
                    user.add("group_icon", star.get("group_icon"));
                    user.add("group_title", star.get("group"));
                    user.addProperty("status", status(star));
                    JsonObject item = new JsonObject();
                    item.addProperty("title", kinds[k][0]);
                    item.add("user", user);
                    item.addProperty("number", most);
                    item.addProperty("text_start", kinds[k][1]);
                    item.addProperty("text_end", kinds[k][2]);
                    stars.add(item);
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("help", help(s, "star"));
            bean.addProperty("type", stars.size() > 0 ? 3 : 2);
            bean.addProperty("content", stars.size() > 0 ? "" : "暂无团队之星");
            bean.add("data", stars);
            return bean;
        });
        s.userRoute("/team/getRecommendAgent", call -> {
            JsonObject user = call.user();
            int layer = (int) ApplyRoutes.number(call.get("layer"));
            int own = ApplyRoutes.levelOf(s, user);
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject member : downline(s, uid(user))) {
                boolean direct = member.get("puid").getAsLong() == uid(user);
                if (ApplyRoutes.levelOf(s, member) == own
                        && (layer == 0 || (layer == 1) == direct)) {
                    same.add(member(s, member, "down"));
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("selectType", choices(new String[]{"全部", "直属", "非直属"}, null, layer));
            bean.add("data", s.gson.toJsonTree(same));
            return bean;
        });
        s.userRoute("/User/rewardSum", call -> {
            long uid = uid(call.user());
            String side = "give".equals(call.get("kind")) ? "from_uid" : "to_uid";
            double sum = 0;
            for (JsonElement e : s.list("rewards")) {
                JsonObject reward = e.getAsJsonObject();
                if (reward.get(side).getAsLong() == uid) {
                    sum += Double.parseDouble(reward.get("money").getAsString());
                }
            }
            return Math.round(sum * 100) / 100.0;
        });
        s.userRoute("/index/getDownloadUrl", call -> {
            JsonObject business = s.state().getAsJsonObject("business");
            return business.get("title").getAsString() + " 下载地址：" + s.origin() + "/download?uid="
                    + uid(call.user());
        });
        s.userRoute("/index/helpUrl", call -> {
            JsonObject help = new JsonObject();
            help.addProperty("url", fileUrl(s, s.state().getAsJsonObject("pages").get("help").getAsString()));
            return help;
        });
    }

    // ---- the team ----

    static long uid(JsonObject account) {
        return account.get("uid").getAsLong();
    }

    static List<JsonObject> directs(BackendServer s, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("puid").getAsLong() == uid && a.get("uid").getAsLong() != uid) {
                out.add(a);
            }
        }
        return out;
    }

    /** Everyone under the account in the upline tree, at any depth. */
    static List<JsonObject> downline(BackendServer s, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject down : directs(s, uid)) {
            out.add(down);
            out.addAll(downline(s, uid(down)));
        }
        return out;
    }

    /** The account of the "uid" parameter when it is the caller or in the caller's team; else null. */
    static JsonObject teamOf(BackendServer s, Call call) {
        JsonObject user = call.user();
        long uid = call.params.containsKey("uid") ? ApplyRoutes.number(call.get("uid")) : uid(user);
        if (uid == uid(user)) {
            return user;
        }
        for (JsonObject member : downline(s, uid(user))) {
            if (uid(member) == uid) {
                return member;
            }
        }
        return null;
    }

    /** The number of team members per agent level, highest level first. */
    static JsonArray agentCounts(BackendServer s, List<JsonObject> team) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JsonObject member : team) {
            counts.merge(member.get("group_id").getAsLong(), 1, Integer::sum);
        }
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement e : s.list("groups")) {
            groups.add(e.getAsJsonObject());
        }
        groups.sort((a, b) -> a.get("level").getAsInt() - b.get("level").getAsInt());
        JsonArray agents = new JsonArray();
        for (JsonObject g : groups) {
            JsonObject agent = new JsonObject();
            agent.add("title", g.get("title"));
            agent.addProperty("number", counts.getOrDefault(g.get("id").getAsLong(), 0));
            agents.add(agent);
        }
        return agents;
    }

    /** A team member as the app's TeamMemberBean reads it, with its relation to the caller. */
    static JsonObject member(BackendServer s, JsonObject account, String relation) {
        JsonObject m = new JsonObject();
        m.add("uid", account.get("uid"));
        m.addProperty("showName", showName(account));
        m.add("avatar", account.get("avatar"));
        m.add("sex", account.get("sex"));
        m.add("group_icon", account.get("group_icon"));
        m.add("group_title", account.get("group"));
        m.add("title", account.get("group"));
        m.addProperty("layer_title", "up".equals(relation) ? "上级" : "下级");
        m.addProperty("status", status(account));
        m.addProperty("agent_count", downline(s, uid(account)).size());
        m.addProperty("u_relation", relation);
        return m;
    }

    static String showName(JsonObject account) {
        String nickname = account.get("nickname").getAsString();
        return nickname.isEmpty() ? account.get("username").getAsString() : nickname;
    }

    static int status(JsonObject account) {
        return account.has("status") ? account.get("status").getAsInt() : 1;
    }

    // ---- stock and orders ----

    static int stock(BackendServer s, long uid, long itemId) {
        int stock = 0;
        for (JsonElement e : s.list("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsLong() == uid && row.get("item_id").getAsLong() == itemId) {
                stock += row.get("stock").getAsInt();
            }
        }
        return stock;
    }

    /** The pieces of an order. */
    static int pieces(JsonObject order) {
        int n = 0;
        for (JsonElement e : order.getAsJsonArray("item")) {
            n += e.getAsJsonObject().get("stock").getAsInt();
        }
        return n;
    }

    /** An order that took stock: waiting, shipped or partly shipped. */
    static boolean live(JsonObject order) {
        return order.get("status").getAsInt() > 0;
    }

    /** Pieces of the account's live orders (all time). */
    static int shipped(BackendServer s, long uid) {
        JsonObject sales = sales(s, uid, 0);
        return sales.get("customer").getAsInt() + sales.get("since").getAsInt();
    }

    /** Pieces of stock moved to the account (all time). */
    static int received(BackendServer s, long uid) {
        return sales(s, uid, 0).get("stock").getAsInt();
    }

    /** Within the last `days` days (0 = all time): stock received, stock moved on, retail and self-pickup pieces. */
    static JsonObject sales(BackendServer s, long uid, int days) {
        int in = 0, shift = 0, customer = 0, since = 0;
        for (JsonElement e : s.list("stock_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (within(log.get("create_time").getAsString(), days)) {
                if (log.get("to_uid").getAsLong() == uid) {
                    in += log.get("stock").getAsInt();
                }
                if (log.get("from_uid").getAsLong() == uid) {
                    shift += log.get("stock").getAsInt();
                }
            }
        }
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("uid").getAsLong() == uid && live(order) && within(order.get("create_time").getAsString(), days)) {
                if (order.get("since").getAsInt() == 1) {
                    since += pieces(order);
                } else {
                    customer += pieces(order);
                }
            }
        }
        JsonObject period = new JsonObject();
        period.addProperty("stock", in);
        period.addProperty("shift", shift);
        period.addProperty("customer", customer);
        period.addProperty("since", since);
        return period;
    }

    /** The operations of the account and its team: orders, stock moves and new agents, newest first. */
    static List<JsonObject> userLogs(BackendServer s, JsonObject user) {
        Map<Long, String> relation = new LinkedHashMap<>();
        relation.put(uid(user), "self");
        for (JsonObject member : downline(s, uid(user))) {
            relation.put(uid(member), "down");
        }
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            long by = order.get("uid").getAsLong();
            if (relation.containsKey(by) && live(order)) {
                logs.add(userLog(s, by, relation.get(by), order.get("since").getAsInt() == 1 ? 1 : 2, "发货" + pieces(order) + "件", order));
            }
        }
        for (JsonElement e : s.list("stock_logs")) {
            JsonObject move = e.getAsJsonObject();
            long by = move.get("from_uid").getAsLong();
            if (relation.containsKey(by)) {
                JsonObject to = s.account(move.get("to_uid").getAsLong());
                logs.add(userLog(s, by, relation.get(by), 3,
                        "向" + showName(to) + "调拨" + move.get("stock").getAsInt() + "件", move));
            }
        }
        for (JsonObject member : downline(s, uid(user))) {
            if (member.has("reg_time")) {
                logs.add(userLog(s, uid(member), "down", 7, "成为" + member.get("group").getAsString(), member));
            }
        }
        return logs;
    }

    static JsonObject userLog(BackendServer s, long uid, String relation, int type, String title, JsonObject from) {
        JsonObject account = s.account(uid);
        JsonObject log = new JsonObject();
        log.addProperty("uid", uid);
        log.addProperty("name", showName(account));
        log.addProperty("status", status(account));
        log.addProperty("u_relation", relation);
        log.addProperty("type", type);
        log.addProperty("title", title);
        log.add("create_time", from.has("create_time") ? from.get("create_time") : from.get("reg_time"));
        return log;
    }

    // ---- messages and matters ----

    static boolean sentTo(JsonObject message, long uid) {
        long to = message.get("uid").getAsLong();
        return to == 0 || to == uid;
    }

    static boolean contains(JsonObject o, String key, long uid) {
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.getAsLong() == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject byId(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A matter as the app's MatterBean reads it, seen by the caller (its like), with its comments. */
    static JsonObject matterBean(BackendServer s, JsonObject matter, long caller) {
        JsonObject author = s.account(matter.get("uid").getAsLong());
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "uid", "type", "content", "create_time", "is_top", "share"}) {
            bean.add(key, matter.get(key));
        }
        bean.addProperty("name", showName(author));
        bean.add("avatar", author.get("avatar"));
        bean.addProperty("likes", matter.getAsJsonArray("liked_by").size());
        bean.addProperty("islike", contains(matter, "liked_by", caller) ? 1 : 0);
        JsonArray photos = new JsonArray();
        for (JsonElement p : matter.getAsJsonArray("photo_url")) {
            photos.add(fileUrl(s, p.getAsString()));
        }
        bean.add("photo_url", photos);
        bean.addProperty("video_url", fileUrl(s, matter.get("video_url").getAsString()));
        JsonArray comments = new JsonArray();
        for (JsonElement e : s.list("matter_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("mid").getAsLong() == matter.get("id").getAsLong()) {
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("mid", c.get("mid"));
                item.add("uid", c.get("uid"));
                item.add("pid", c.get("pid"));
                item.add("content", c.get("content"));
                item.addProperty("nickname", showName(s.account(c.get("uid").getAsLong())));
                JsonObject replied = byId(s.list("matter_comments"), c.get("pid").getAsLong());
                item.addProperty("pnickname", replied == null ? "" : showName(s.account(replied.get("uid").getAsLong())));
                comments.add(item);
            }
        }
        bean.addProperty("comment_count", comments.size());
        bean.addProperty("comment_more", 0);
        bean.add("comment_list", comments);
        return bean;
    }

    /** A kept file named by its path ("/key") as its full address; other values as they are. */
    static String fileUrl(BackendServer s, String value) {
        return value.startsWith("/") && s.uploaded(value.substring(1)) != null ? s.origin() + value : value;
    }

    // ---- shapes ----

    /** A home banner without a picture (showimg 0): the app draws its data. */
    static JsonObject banner(JsonElement data) {
        JsonObject banner = new JsonObject();
        banner.addProperty("showimg", 0);
        banner.addProperty("imgurl", "");
        banner.addProperty("url", "");
        banner.add("data", data);
        return banner;
    }

    /** SelectBean choices; `values` gives each one's type (else its index), the chosen one is selected. */
    static JsonArray choices(String[] titles, int[] values, int chosen) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            int type = values == null ? i : values[i];
            JsonObject choice = new JsonObject();
            choice.addProperty("type", type);
            choice.addProperty("title", titles[i]);
            choice.addProperty("selected", type == chosen ? 1 : 0);
            out.add(choice);
        }
        return out;
    }

    static JsonElement help(BackendServer s, String key) {
        return s.state().getAsJsonObject("team_help").get(key);
    }

    /** True when the time lies within the last `days` days (0 = always). */
    static boolean within(String time, int days) {
        if (days <= 0) {
            return true;
        }
        try {
            long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime();
            return at >= System.currentTimeMillis() - days * 24L * 3600 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }
}
