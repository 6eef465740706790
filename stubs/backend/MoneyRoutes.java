/*
 * Part of the backend's stand-in (see BackendServer): the routes of the money screens: the money logs, payment
 * orders for topping up the balance and paying the cash deposit (the payment provider is an outside service
 * that is not here, so an order stays unpaid), withdrawing to Alipay, converting balance into goods money,
 * exchanging goods money for stock, transferring to a team member and its records (the agent list and the
 * payment password check are StockRoutes' and MiscRoutes'). It also stands in for WeChat Pay's server (its
 * unified order, XML), which only makes a prepay id: paying is the WeChat app's part.
 *
 * State read from data.json: "accounts" (money: the balance, also as usable_money; freezing_amount: the goods
 * money; payment_pwd; alipay), "money_logs" {id, uid, genre (1 balance, 2 goods money), type (1 out, 2 in),
 * status (what it was: 2 withdrawal, 3 top-up, 4 transfer, 5 exchange, 11 balance to goods money), money,
 * balance (after it), remark, create_time}, "pay_orders" {out_trade_no, uid, kind (recharge, bond), money,
 * type (1 Alipay, 2 WeChat), status (0 unpaid, 1 paid)}, "transfers" {id, from_uid, to_uid, money,
 * create_time}, "goods" (price per agent level in "prices") and "stock".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

final class MoneyRoutes {

    static final int BALANCE = 1, GOODS_MONEY = 2;
    static final int OUT = 1, IN = 2;
    static final int WITHDRAW = 2, TOP_UP = 3, TRANSFER = 4, EXCHANGE = 5, TO_GOODS_MONEY = 11;
    /** Wrong payment passwords allowed in a row. */

    private MoneyRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/index/moneylog", call -> moneyLogPage(s, call, BALANCE));
        s.userRoute("/index/moneylogList", call -> moneyLogPage(s, call, BALANCE));
        s.userRoute("/User/accountDetails", call -> {
            long uid = HomeRoutes.uid(call.user());
            int genre = (int) ApplyRoutes.number(call.get("genre"));
            int status = (int) ApplyRoutes.number(call.get("status"));
            int type = (int) ApplyRoutes.number(call.get("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : logs(s, uid, genre == 0 ? BALANCE : genre, type)) {
                if (status == 0 || log.get("status").getAsInt() == status) {
                    rows.add(log);
                }
            }
            return page(rows, call);
        });
        s.userRoute("/index/userRecharge", call -> payOrder(s, call, "recharge"));
        s.userRoute("/index/userRechargeBond", call -> payOrder(s, call, "bond"));
        // WeChat Pay's server: a unified order for one of the pay orders gives its prepay id, for the WeChat app
        s.route("/pay/unifiedorder", call -> {
            JsonObject order = null;
            for (JsonElement e : s.list("pay_orders")) {
                if (e.getAsJsonObject().get("out_trade_no").getAsString().equals(call.get("out_trade_no"))) {
                    order = e.getAsJsonObject();
                }
            }
            // WeChat Pay's real unified order creates the order from the merchant's signed request
            // and replies with signed XML that also carries appid, mch_id, nonce_str, sign and
            // trade_type. This stub checks no signature and no merchant fields. It answers only
            // for an out_trade_no already in pay_orders whose money, in cents, equals total_fee;
            // for example, money "12.50" needs total_fee 1250. Its prepay id is just "wx" plus the
            // order number, and any other case gets FAIL with ORDERNOTEXIST.
            boolean ok = order != null && Math.round(amount(order.get("money").getAsString()) * 100)
                    == ApplyRoutes.number(call.get("total_fee"));
            String xml = ok
                    ? "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><prepay_id>wx"
                    + order.get("out_trade_no").getAsString() + "</prepay_id></xml>"
                    : "<xml><return_code>FAIL</return_code><return_msg>ORDERNOTEXIST</return_msg></xml>";
            return new BackendServer.Raw("text/xml; charset=utf-8", xml);
        });
        s.userRoute("/index/checkPayment", call -> {
            for (JsonElement e : s.list("pay_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("out_trade_no").getAsString().equals(call.get("trade_no"))
                        && order.get("uid").getAsLong() == HomeRoutes.uid(call.user())) {
                    return order.get("status").getAsInt();
                }
            }
            return new Reply(BackendServer.REFUSED, "订单不存在", null);
        });
        s.userRoute("/index/applymoney", call -> {
            if (!s.stokenValid(call.get("stoken"))) {
                return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
            }
            JsonObject user = call.user();
            double money = amount(call.get("money"));
            double min = s.state().getAsJsonObject("business").get("apply_money_min").getAsDouble();
            if (user.get("alipay").getAsString().isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请先设置支付宝账号", null);
            }
            if (money <= 0 || money < min) {
                return new Reply(BackendServer.REFUSED, "提现金额不能少于" + min + "元", null);
            }
            if (money > balance(user, BALANCE)) {
                return new Reply(BackendServer.REFUSED, "余额不足", null);
            }
            book(s, user, BALANCE, OUT, WITHDRAW, money, "提现到支付宝" + user.get("alipay").getAsString());
            return new JsonObject();
        });
        s.userRoute("/User/convert", call -> {
            JsonObject user = call.user();
            double money = amount(call.get("money"));
            if (money <= 0) {
                return new Reply(BackendServer.REFUSED, "请输入转换金额", null);
            }
            if (money > balance(user, BALANCE)) {
                return new Reply(BackendServer.REFUSED, "余额不足", null);
            }
            book(s, user, BALANCE, OUT, TO_GOODS_MONEY, money, "余额转货款");
            book(s, user, GOODS_MONEY, IN, TO_GOODS_MONEY, money, "余额转货款");
            return new Reply(BackendServer.OK, "转换成功", null);
        });
        s.userRoute("/Itemnew/postItemCharge", call -> {
            JsonObject user = call.user();
            boolean certified = !call.get("is_certificate").isEmpty();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (certified && goods.get("is_certificate").getAsInt() != 1) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"item_id", "item_title", "price", "attr"}) {
                    row.add(key, goods.get(key));
                }
                row.addProperty("img_url", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
                row.addProperty("my_price", price(s, user, goods));
                int stock = HomeRoutes.stock(s, HomeRoutes.uid(user), goods.get("item_id").getAsLong());
                row.addProperty("my_stock", stock);
                row.addProperty("stock", stock);
                rows.add(row);
            }
            return rows;
        });
        s.userRoute("/item/changeShift", call -> {
            JsonObject user = call.user();
            String[] items = call.get("item_id").split(",");
            String[] stocks = call.get("stock").split(",");
            if (items.length != stocks.length || call.get("item_id").isEmpty()) {
                return new Reply(BackendServer.REFUSED, "请选择要兑换的商品", null);
            }
            double total = 0;
            List<JsonObject> goodsList = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                JsonObject goods = DeliverRoutes.goods(s, ApplyRoutes.number(items[i]));
                int n = (int) ApplyRoutes.number(stocks[i]);
                if (goods == null || n <= 0) {
                    return new Reply(BackendServer.REFUSED, "商品不存在", null);
                }
                goodsList.add(goods);
                total += Double.parseDouble(price(s, user, goods)) * n;
            }
            total = round(total);
            if (total > balance(user, GOODS_MONEY)) {
                return new Reply(BackendServer.REFUSED, "货款不足", null);
            }
            for (int i = 0; i < items.length; i++) {
                StockRoutes.addStock(s, HomeRoutes.uid(user), goodsList.get(i).get("item_id").getAsLong(),
                        (int) ApplyRoutes.number(stocks[i]));
            }
            book(s, user, GOODS_MONEY, OUT, EXCHANGE, total, "兑换商品");
            return new Reply(BackendServer.OK, "兑换成功", "兑换成功，库存已增加");
        });
        s.userRoute("/index/transferAccounts", call -> {
            if (!s.stokenValid(call.get("stoken"))) {
                return new Reply(BackendServer.REFUSED, "请求已过期，请重试", null);
            }
            JsonObject user = call.user();
            JsonObject to = s.account(ApplyRoutes.number(call.get("uid")));
            if (to == null || to == user || !inTeam(s, user, to)) {
                return new Reply(BackendServer.REFUSED, "只能向团队成员转账", null);
            }
            if (user.get("is_transfer").getAsInt() != 1) {
                return new Reply(BackendServer.REFUSED, "代理级别不支持此操作", null);
            }
            double money = amount(call.get("money"));
            int genre = transferGenre(s);
            if (money <= 0) {
                return new Reply(BackendServer.REFUSED, "转账金额必须大于0", null);
            }
            if (money > balance(user, genre)) {
                return new Reply(BackendServer.REFUSED, "已超过可转账金额", null);
            }
            book(s, user, genre, OUT, TRANSFER, money, "转账给" + HomeRoutes.showName(to));
            book(s, to, genre, IN, TRANSFER, money, "来自" + HomeRoutes.showName(user) + "的转账");
            JsonObject transfer = new JsonObject();
            transfer.addProperty("id", s.list("transfers").size() + 1);
            transfer.add("from_uid", user.get("uid"));
            transfer.add("to_uid", to.get("uid"));
            transfer.addProperty("money", money(money));
            transfer.addProperty("create_time", ApplyRoutes.now());
            s.list("transfers").add(transfer);
            return new Reply(BackendServer.OK, "转账成功", null);
        });
        s.userRoute("/index/getTransferList", call -> {
            long uid = HomeRoutes.uid(call.user());
            long other = ApplyRoutes.number(call.get("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("transfers")) {
                JsonObject t = e.getAsJsonObject();
                long from = t.get("from_uid").getAsLong(), to = t.get("to_uid").getAsLong();
                if ((from == uid && (other == 0 || to == other)) || (to == uid && (other == 0 || from == other))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("type", from == uid ? 0 : 1);
                    row.add("money", t.get("money"));
                    row.add("create_time", t.get("create_time"));
                    row.add("user", nickname(s.account(to)));
                    row.add("puser", nickname(s.account(from)));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
        });
    }

    // ---- balances and the log ----

    static double amount(String value) {
        try {
            return round(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    static String money(double money) {
        return String.format(Locale.ROOT, "%.2f", money);
    }

    /** The account's balance (genre 1) or goods money (genre 2). */
    static double balance(JsonObject account, int genre) {
        return amount(account.get(genre == BALANCE ? "money" : "freezing_amount").getAsString());
    }

    /** Changes the balance or goods money by the amount and writes the money log row. */
    static void book(BackendServer s, JsonObject account, int genre, int type, int status, double money, String remark) {
        double after = round(balance(account, genre) + (type == OUT ? -money : money));
        if (genre == BALANCE) {
            account.addProperty("money", money(after));
            account.addProperty("usable_money", after);
        } else {
            account.addProperty("freezing_amount", money(after));
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", s.list("money_logs").size() + 1);
        log.add("uid", account.get("uid"));
        log.addProperty("genre", genre);
        log.addProperty("type", type);
        log.addProperty("status", status);
        log.addProperty("money", money(money));
        log.addProperty("balance", money(after));
        log.addProperty("remark", remark);
        log.addProperty("create_time", ApplyRoutes.now());
        s.list("money_logs").add(log);
    }

    /** The account's log rows of the genre, newest first; type 1 out, 2 in, anything else all. */
    static List<JsonObject> logs(BackendServer s, long uid, int genre, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("money_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("uid").getAsLong() == uid && log.get("genre").getAsInt() == genre
                    && (type != OUT && type != IN || log.get("type").getAsInt() == type)) {
                rows.add(log);
            }
        }
        rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return rows;
    }

    static JsonObject moneyLogPage(BackendServer s, Call call, int genre) {
        return page(logs(s, HomeRoutes.uid(call.user()), genre, (int) ApplyRoutes.number(call.get("type"))), call);
    }

    static JsonObject page(List<JsonObject> rows, Call call) {
        return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                (int) ApplyRoutes.number(call.get("limit")));
    }

    /** Transfers move goods money while the account_deposit switch is on, else the balance. */
    static int transferGenre(BackendServer s) {
        JsonObject deposit = s.state().getAsJsonObject("switches").getAsJsonObject("account_deposit");
        return deposit != null && !deposit.get("disable").getAsBoolean() ? GOODS_MONEY : BALANCE;
    }

    /** An order with the payment provider; it stays unpaid, since no provider is here to pay it. */
    static Object payOrder(BackendServer s, Call call, String kind) {
        double money = amount(call.get("money"));
        if (money <= 0) {
            return new Reply(BackendServer.REFUSED, "请输入金额", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", kind.toUpperCase(Locale.ROOT) + System.currentTimeMillis()
                + String.format(Locale.ROOT, "%04d", s.random.nextInt(10000)));
        order.add("uid", call.user().get("uid"));
        order.addProperty("kind", kind);
        order.addProperty("money", money(money));
        order.addProperty("type", (int) ApplyRoutes.number(call.get("type")));
        order.addProperty("status", 0);
        s.list("pay_orders").add(order);
        JsonObject charge = new JsonObject();
        charge.add("out_trade_no", order.get("out_trade_no"));
        charge.addProperty("url", "");
        return charge;
    }

    // ---- goods and the team ----

    /** The account's price of the goods: by its agent level, else the retail price. */
    static String price(BackendServer s, JsonObject account, JsonObject goods) {
        JsonObject prices = goods.getAsJsonObject("prices");
        String level = String.valueOf(ApplyRoutes.levelOf(s, account));
        return prices.has(level) ? prices.get(level).getAsString() : goods.get("price").getAsString();
    }

    static boolean inTeam(BackendServer s, JsonObject user, JsonObject other) {
        for (JsonObject member : HomeRoutes.downline(s, HomeRoutes.uid(user))) {
            if (member == other) {
                return true;
            }
        }
        return false;
    }

    static JsonObject nickname(JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("nickname", HomeRoutes.showName(account));
        return user;
    }

    /** The members the caller transferred to last, newest first (the agent list's "new" group when transferring). */
    static JsonArray recentPayees(BackendServer s, long uid) {
        JsonArray recent = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (int i = s.list("transfers").size() - 1; i >= 0; i--) {
            JsonObject t = s.list("transfers").get(i).getAsJsonObject();
            long to = t.get("to_uid").getAsLong();
            if (t.get("from_uid").getAsLong() == uid && !seen.contains(to)) {
                seen.add(to);
                recent.add(StockRoutes.agentBean(s, s.account(to)));
            }
        }
        return recent;
    }
}
