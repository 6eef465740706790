/*
 * Part of the backend's stand-in (see BackendServer): the routes of one's own and one's clients' receiving
 * addresses: the lists, the default, adding, editing, deleting, parsing a whole address pasted as text, and
 * the upload token that every upload to the storage stand-in asks for first (ID-card photos, matters, ...).
 *
 * State read and written: "addresses" {id, uid (owner), ismy ("1" own, "0" a client's), contacts, phone,
 * province, city, area, address, is_default (only an own address), id_number, id_img, id_img_side (keys of
 * uploaded files)}; "districts" (province, city, area names) for the parsing.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import static backend.HomeRoutes.uid;

final class AddressRoutes {

    static final int PAGE_SIZE = 10;
    static final String[] FIELDS = {"contacts", "phone", "province", "city", "area", "address", "id_number"};
    static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private AddressRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/order/getAddressList", call -> {
            String ismy = ApplyRoutes.number(call.get("type")) == 1 ? "1" : "0";
            String key = call.get("key");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : owned(s, call)) {
                if (ismy.equals(a.get("ismy").getAsString()) && (key.isEmpty() || a.get("contacts").getAsString().contains(key)
                        || a.get("phone").getAsString().contains(key) || a.get("address").getAsString().contains(key))) {
                    rows.add(bean(s, a));
                }
            }
            rows.sort((a, b) -> a.get("is_default").getAsInt() != b.get("is_default").getAsInt()
                    ? b.get("is_default").getAsInt() - a.get("is_default").getAsInt()
                    : b.get("id").getAsInt() - a.get("id").getAsInt());
            return ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")), PAGE_SIZE);
        });
        s.userRoute("/order/getDefaultAddress", call -> {
            for (JsonObject a : owned(s, call)) {
                if (a.get("is_default").getAsInt() == 1) {
                    return bean(s, a);
                }
            }
            return new Reply(BackendServer.REFUSED, "请添加收货地址", null);
        });
        s.userRoute("/order/setDefaultAddress", call -> {
            JsonObject address = find(s, call);
            if (address == null) {
                return new Reply(BackendServer.REFUSED, "地址不存在", null);
            }
            if (!"1".equals(address.get("ismy").getAsString())) {
                return new Reply(BackendServer.REFUSED, "客户地址不能设为默认", null);
            }
            makeDefault(s, call, address);
            return new Reply(BackendServer.OK, "设置成功", null);
        });
        s.userRoute("/order/delAddress", call -> {
            JsonObject address = find(s, call);
            if (address == null) {
                return new Reply(BackendServer.REFUSED, "地址不存在", null);
            }
            s.list("addresses").remove(address);
            return new Reply(BackendServer.OK, "删除成功", null);
        });
        s.userRoute("/order/addAddress", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", StockRoutes.nextId(s.list("addresses")));
            address.addProperty("uid", uid(call.user()));
            Reply refused = fill(s, call, address);
            if (refused != null) {
                return refused;
            }
            s.list("addresses").add(address);
            return new Reply(BackendServer.OK, "添加成功", bean(s, address));
        });
        s.userRoute("/order/updateAddress", call -> {
            JsonObject address = find(s, call);
            if (address == null) {
                return new Reply(BackendServer.REFUSED, "地址不存在", null);
            }
            JsonObject changed = address.deepCopy();
            Reply refused = fill(s, call, changed);
            if (refused != null) {
                return refused;
            }
            for (String k : changed.keySet()) {
                address.add(k, changed.get(k));
            }
            return new Reply(BackendServer.OK, "修改成功", bean(s, address));
        });
        s.userRoute("/order/getAddress", call -> {
            JsonObject obj = parse(s, call.get("address"));
            JsonObject bean = new JsonObject();
            bean.add("obj", obj);
            return bean;
        });
        byte[] secret = new byte[20];
        s.random.nextBytes(secret);
        s.userRoute("/index/getUploadInfo", call -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", uploadToken(secret));
            token.addProperty("rootPath", "u" + uid(call.user()));
            return token;
        });
    }

    /** An upload token in Qiniu's form, "access key:sign:policy", the policy valid for an hour. */
    static String uploadToken(byte[] secret) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "stand-in");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        Base64.Encoder base64 = Base64.getUrlEncoder();
        String encoded = base64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            String sign = base64.encodeToString(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8)));
            return "stand-in:" + sign + ":" + encoded;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the sent fields on the address; refuses a missing name or phone. */
    static Reply fill(BackendServer s, Call call, JsonObject address) {
        if (call.get("contacts").trim().isEmpty()) {
            return new Reply(BackendServer.REFUSED, "请输入收货人姓名", null);
        }
        if (call.get("phone").trim().isEmpty()) {
            return new Reply(BackendServer.REFUSED, "请输入收货人手机号", null);
        }
        for (String k : FIELDS) {
            address.addProperty(k, call.get(k));
        }
        String ismy = "0".equals(call.get("ismy")) ? "0" : "1";
        address.addProperty("ismy", ismy);
        address.addProperty("id_img", fileKey(s, call.get("id_img")));
        address.addProperty("id_img_side", fileKey(s, call.get("id_img_side")));
        address.addProperty("is_default", 0);
        if ("1".equals(ismy) && "1".equals(call.get("is_default"))) {
            makeDefault(s, call, address);
        }
        return null;
    }

    static void makeDefault(BackendServer s, Call call, JsonObject address) {
        for (JsonObject a : owned(s, call)) {
            a.addProperty("is_default", 0);
        }
        address.addProperty("is_default", 1);
    }

    /** The caller's address of the "id" parameter, or null. */
    static JsonObject find(BackendServer s, Call call) {
        long id = ApplyRoutes.number(call.get("id"));
        for (JsonObject a : owned(s, call)) {
            if (a.get("id").getAsLong() == id) {
                return a;
            }
        }
        return null;
    }

    static List<JsonObject> owned(BackendServer s, Call call) {
        if (!s.state().has("addresses")) {
            s.state().add("addresses", new JsonArray());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("addresses")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid(call.user())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The address as AddressBean reads it: photos by their full address. */
    static JsonObject bean(BackendServer s, JsonObject address) {
        JsonObject bean = address.deepCopy();
        bean.remove("uid");
        for (String k : new String[]{"id_img", "id_img_side"}) {
            String key = address.get(k).getAsString();
            bean.addProperty(k, key.isEmpty() ? "" : HomeRoutes.fileUrl(s, "/" + key));
        }
        return bean;
    }

    /** The key of an uploaded file, whether sent as its key or as the full address this server gave. */
    static String fileKey(BackendServer s, String value) {
        String prefix = s.origin() + "/";
        return value.startsWith(prefix) ? value.substring(prefix.length()) : value;
    }

    /**
     * Reads a pasted address such as "张三 13912345678 浙江省杭州市西湖区文三路100号": the mobile number, the
     * province, city and area known from "districts" (with or without 省/市), the name (a short word without
     * digits) and the rest as the street address.
     */
    static JsonObject parse(BackendServer s, String text) {
        JsonObject obj = new JsonObject();
        String rest = text;
        Matcher phone = PHONE.matcher(rest);
        obj.addProperty("telephone", phone.find() ? phone.group() : "");
        rest = rest.replace(obj.get("telephone").getAsString(), " ");
        String province = "", city = "", area = "";
        for (JsonElement p : s.list("districts")) {
            String found = match(rest, p.getAsJsonObject());
            if (found == null) {
                continue;
            }
            province = p.getAsJsonObject().get("name").getAsString();
            rest = rest.replaceFirst(Pattern.quote(found), " ");
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                String foundCity = match(rest, c.getAsJsonObject());
                if (foundCity != null || p.getAsJsonObject().getAsJsonArray("city").size() == 1) {
                    city = c.getAsJsonObject().get("name").getAsString();
                    rest = foundCity == null ? rest : rest.replaceFirst(Pattern.quote(foundCity), " ");
                    for (JsonElement a : c.getAsJsonObject().getAsJsonArray("area")) {
                        String foundArea = match(rest, a.getAsJsonObject());
                        if (foundArea != null) {
                            area = a.getAsJsonObject().get("name").getAsString();
                            rest = rest.replaceFirst(Pattern.quote(foundArea), " ");
                            break;
                        }
                    }
                    break;
                }
            }
            break;
        }
        String name = "";
        StringBuilder site = new StringBuilder();
        for (String word : rest.split("[\\s,，;；:：]+")) {
            if (name.isEmpty() && !word.isEmpty() && word.length() <= 4 && !word.matches(".*\\d.*")) {
                name = word;
            } else {
                site.append(word);
            }
        }
        obj.addProperty("personalName", name);
        obj.addProperty("province", province);
        obj.addProperty("city", city);
        obj.addProperty("area", area);
        obj.addProperty("site", site.toString());
        return obj;
    }

    /** The place's name as the text writes it (full, or without 省/市/区), or null. */
    static String match(String text, JsonObject place) {
        String name = place.get("name").getAsString();
        if (text.contains(name)) {
            return name;
        }
        String shortName = name.replaceAll("[省市区]$", "");
        return shortName.length() >= 2 && text.contains(shortName) ? shortName : null;
    }
}
