/*
 * Part of the backend's stand-in (see BackendServer): the routes of the goods screens: the price table of
 * one agent level as a WeChat share, the goods authorisation certificates (list and one agent's
 * certificate page of one goods item), and the agent's authorisation booklet: its page, the booklet image
 * that the server draws for the agent (kept like an upload, its address in the account's author_img) and
 * its reset.
 *
 * State read from data.json: "goods" (is_certificate, prices per group id), "groups", "stock" (an agent is
 * authorised for the goods it holds) and "accounts" (author_img written here).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/Item/itemPriceShare", call -> {
            JsonObject user = call.user();
            int level = (int) ApplyRoutes.number(call.get("level"));
            JsonObject group = null;
            for (JsonElement e : s.list("groups")) {
                if (e.getAsJsonObject().get("level").getAsInt() == level) {
                    group = e.getAsJsonObject();
                }
            }
            if (group == null) {
                return new Reply(BackendServer.REFUSED, "请选择代理级别", null);
            }
            List<String> prices = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                JsonElement price = goods.getAsJsonObject("prices").get(group.get("id").getAsString());
                if (price != null && HomeRoutes.stock(s, HomeRoutes.uid(user), goods.get("item_id").getAsLong()) > 0) {
                    prices.add(goods.get("item_title").getAsString() + " ￥" + price.getAsString());
                }
            }
            JsonObject share = new JsonObject();
            share.addProperty("title", group.get("title").getAsString() + "价格表");
            share.addProperty("intro", String.join("，", prices));
            share.addProperty("share_url", s.origin() + "/share/price?level=" + level + "&uid=" + HomeRoutes.uid(user));
            share.addProperty("thumbs", s.origin() + "/logo.png");
            return share;
        });
        s.userRoute("/Certificate/lists", call -> {
            long uid = HomeRoutes.uid(call.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (goods.get("is_certificate").getAsInt() != 1) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("title", goods.get("item_title"));
                row.addProperty("img", HomeRoutes.fileUrl(s, goods.get("img_url").getAsString()));
                row.addProperty("is_invalid", authorised(s, uid, goods) ? "1" : "0");
                row.addProperty("get_author_url", certificateUrl(s, goods, uid));
                rows.add(row);
            }
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")), 0);
        });
        s.userRoute("/index/getAuthorUrl", call -> {
            JsonObject user = call.user();
            if (user.get("author_img").getAsString().isEmpty()) {
                String key = "author/" + HomeRoutes.uid(user) + ".png";
                s.uploads.put(key, booklet());
                user.addProperty("author_img", s.origin() + "/" + key);
            }
            return s.origin() + "/author?uid=" + HomeRoutes.uid(user);
        });
        s.userRoute("/index/delAuthorImg", call -> {
            JsonObject user = call.user();
            String image = user.get("author_img").getAsString();
            if (image.startsWith(s.origin() + "/")) {
                s.uploads.remove(image.substring(s.origin().length() + 1));
            }
            user.addProperty("author_img", "");
            return new Reply(BackendServer.OK, "授权书已重置", null);
        });
    }

    /** An agent is authorised for a goods item that it holds. */
    static boolean authorised(BackendServer s, long uid, JsonObject goods) {
        return HomeRoutes.stock(s, uid, goods.get("item_id").getAsLong()) > 0;
    }

    static String certificateUrl(BackendServer s, JsonObject goods, long uid) {
        return s.origin() + "/certificate?item_id=" + goods.get("item_id").getAsLong() + "&uid=" + uid;
    }

    /** The booklet image: a plain certificate-coloured PNG. */
    static byte[] booklet() {
        BufferedImage image = new BufferedImage(300, 420, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF8E1));
        g.fillRect(0, 0, 300, 420);
        g.setColor(new Color(0xC62828));
        g.drawRect(10, 10, 279, 399);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** /Certificate/getAuthorUrl for one's own goods (TeamRoutes answers it for a member): the certificate, or why not. */
    static Object ownAuthorUrl(BackendServer s, Call call) {
        JsonObject owner = HomeRoutes.teamOf(s, call);
        JsonObject goods = DeliverRoutes.goods(s, ApplyRoutes.number(call.get("item_id")));
        if (owner == null || goods == null) {
            return new Reply(BackendServer.REFUSED, "数据错误", null);
        }
        JsonObject bean = new JsonObject();
        if (authorised(s, HomeRoutes.uid(owner), goods)) {
            bean.addProperty("type", "1");
            bean.addProperty("url", certificateUrl(s, goods, HomeRoutes.uid(owner)));
        } else {
            bean.addProperty("type", "2");
            bean.addProperty("msg", HomeRoutes.showName(owner) + "尚未获得" + goods.get("item_title").getAsString() + "的授权");
        }
        return bean;
    }
}
