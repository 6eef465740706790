/*
 * Part of the backend's stand-in (see BackendServer): the routes of the user's own record that the money and
 * real-name screens change: the Alipay account, the real name with the ID number and the two ID photos (sent to
 * review: approved at once when the business reviews no IDs), and the token for uploading the photos to the
 * storage stand-in.
 *
 * State read from data.json: "accounts" (alipay; name, id_type, id_number, id_img, id_img_side, id_review: 0
 * waiting or none, 1 approved, -1 rejected) and "business" (is_review_id).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.Reply;

final class ApproveRoutes {

    /** The fields of the account that the app may change, each alone or, for the real name, together. */
    static final String[] CHANGEABLE = {"nickname", "wechat", "avatar", "sex", "province", "city", "alipay", "payment_pwd"};
    static final String[] REAL_NAME = {"name", "id_number", "id_img", "id_img_side", "id_type"};
    static final String UPLOAD_ROOT = "uploads/";
    /** The key that signs this stand-in's upload tokens. */
    static final byte[] UPLOAD_SECRET = "stand-in upload key".getBytes(StandardCharsets.UTF_8);

    private ApproveRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/index/updateUserInfo", call -> {
            JsonObject user = call.user();
            if (call.params.containsKey("id_number")) {
                for (String key : REAL_NAME) {
                    if (call.get(key).trim().isEmpty()) {
                        return new Reply(BackendServer.REFUSED, "请填写完整的实名信息", null);
                    }
                }
                String idNumber = call.get("id_number").replace(" ", "");
                if (!ApplyRoutes.idCodeValid(idNumber, (int) ApplyRoutes.number(call.get("id_type")))) {
                    return new Reply(BackendServer.REFUSED, "证件号码格式不正确", null);
                }
                for (String photo : new String[]{"id_img", "id_img_side"}) {
                    if (s.uploaded(key(call.get(photo))) == null) {
                        return new Reply(BackendServer.REFUSED, "请上传证件照片", null);
                    }
                }
                for (String key : REAL_NAME) {
                    user.addProperty(key, call.get(key).trim());
                }
                user.addProperty("id_number", idNumber);
                user.addProperty("id_type", (int) ApplyRoutes.number(call.get("id_type")));
                boolean review = s.state().getAsJsonObject("business").get("is_review_id").getAsInt() == 1;
                user.addProperty("id_review", review ? 0 : 1);
                user.addProperty("id_reject_reason", "");
                return AuthRoutes.loginBean(user);
            }
            boolean changed = false;
            for (String key : CHANGEABLE) {
                if (call.params.containsKey(key)) {
                    if (key.equals("alipay") && call.get(key).trim().isEmpty()) {
                        return new Reply(BackendServer.REFUSED, "请输入支付宝账号", null);
                    }
                    user.addProperty(key, call.get(key).trim());
                    changed = true;
                }
            }
            return changed ? AuthRoutes.loginBean(user) : new Reply(BackendServer.REFUSED, "没有要修改的资料", null);
        });
        s.userRoute("/index/getUploadInfo", call -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", uploadToken(s, System.currentTimeMillis() / 1000 + 3600));
            token.addProperty("rootPath", UPLOAD_ROOT);
            return token;
        });
    }

    /**
     * An upload token in the storage's form, which the Qiniu SDK reads before it uploads: access key, signature
     * and the upload policy (bucket and deadline), the last two URL-safe Base64.
     */
    static String uploadToken(BackendServer s, long deadline) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "uploads");
        policy.addProperty("deadline", deadline);
        Base64.Encoder base64 = Base64.getUrlEncoder();
        String encoded = base64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(UPLOAD_SECRET, "HmacSHA1"));
            return "standin:" + base64.encodeToString(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8))) + ":" + encoded;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The storage key of a photo, named by its key or by its full address on this server. */
    static String key(String path) {
        int at = path.indexOf(UPLOAD_ROOT);
        return at < 0 ? path : path.substring(at);
    }
}
