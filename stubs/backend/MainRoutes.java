/*
 * Part of the backend's stand-in (see BackendServer): the routes that the home shell, the update check and the
 * pushed messages ask for beyond the home tabs (HomeRoutes): the address of a location (the user's fields and
 * marking a message read are MiscRoutes').
 *
 * State read from data.json: "city_locations" {province, city, lat, lng} (the centre of each city; a location
 * belongs to the nearest one).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Reply;

final class MainRoutes {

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
    }
}
