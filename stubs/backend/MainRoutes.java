/*
 * Part of the backend's stand-in (see BackendServer): the routes that the home shell, the update check and
 * the pushed messages ask for beyond the home tabs (HomeRoutes): the address of a location, the user's own
 * profile fields, and marking a message read.
 *
 * State read from data.json: "accounts", "city_locations" {province, city, lat, lng} (the centre of each
 * city; a location belongs to the nearest one) and "messages" {id, ext_id, uid (0 = everyone), read_by [uid]}.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Reply;

final class MainRoutes {

    /** The fields of the account that the user may set through /index/updateUserInfo. */
    static final String[] USER_FIELDS = {"nickname", "wechat", "avatar", "province", "city", "alipay", "payment_pwd",
            "name", "id_number", "id_img", "id_img_side"};
    static final String[] USER_NUMBERS = {"sex", "id_type"};

    private MainRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/Order/getAddressBylocation", call -> {
            String[] at = call.get("location").split(",");
            if (at.length != 2) {
                return new Reply(BackendServer.REFUSED, "位置无效", null);
            }
            double lat = Double.parseDouble(at[0].trim());
            double lng = Double.parseDouble(at[1].trim());
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.list("city_locations")) {
                JsonObject city = e.getAsJsonObject();
                double dLat = city.get("lat").getAsDouble() - lat;
                double dLng = city.get("lng").getAsDouble() - lng;
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = city;
                }
            }
            JsonObject obj = new JsonObject();
            obj.add("province", nearest.get("province"));
            obj.add("city", nearest.get("city"));
            JsonObject bean = new JsonObject();
            bean.add("obj", obj);
            return bean;
        });
        s.userRoute("/index/updateUserInfo", call -> {
            JsonObject user = call.user();
            for (String key : USER_FIELDS) {
                if (call.params.containsKey(key)) {
                    user.addProperty(key, call.get(key));
                }
            }
            for (String key : USER_NUMBERS) {
                if (call.params.containsKey(key)) {
                    user.addProperty(key, ApplyRoutes.number(call.get(key)));
                }
            }
            return AuthRoutes.loginBean(user);
        });
        s.userRoute("/Push/refreshRead", call -> {
            long uid = HomeRoutes.uid(call.user());
            String key = call.params.containsKey("id") ? "id" : "ext_id";
            long id = ApplyRoutes.number(call.get(key));
            for (JsonElement e : s.list("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (message.get(key).getAsLong() == id && HomeRoutes.sentTo(message, uid)
                        && !HomeRoutes.contains(message, "read_by", uid)) {
                    message.getAsJsonArray("read_by").add(uid);
                }
            }
            return new Reply(BackendServer.OK, "已读", id);
        });
    }
}
