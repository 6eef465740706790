/*
 * Part of the backend's stand-in (see BackendServer): the routes of the matter feed and the material centre
 * beyond the feed's list and categories (HomeRoutes): like, share, delete, comments and their notices, one
 * matter's detail, publishing (addMatter, after the uploads to the storage stand-in; its token comes from
 * AddressRoutes), and the material centre's folders, files and download counts.
 *
 * State read from data.json: "matters" {id, uid, type, content, photo_url ["/key"], video_url, share,
 * liked_by [uid], create_time}, "matter_comments" {id, mid, uid, pid, content, is_read, create_time},
 * "matter_likes" {mid, uid, create_time} (when each like was given, for the notices), "matter_folders"
 * {id, category_id, name} and "matter_files" {id, category_id, folder_id (0 = in the category itself), name,
 * type ("1" picture, "2" video), file ("/key"), download}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

final class MatterRoutes {

    private MatterRoutes() {
    }

    static void register(BackendServer s) {
        s.userRoute("/matter/getMatterInfo", call -> {
            JsonObject matter = matter(s, call);
            return matter == null ? gone() : HomeRoutes.matterBean(s, matter, HomeRoutes.uid(call.user()));
        });
        s.userRoute("/matter/addlike", call -> {
            JsonObject matter = matter(s, call);
            if (matter == null) {
                return gone();
            }
            long uid = HomeRoutes.uid(call.user());
            JsonArray likedBy = matter.getAsJsonArray("liked_by");
            removeNumber(likedBy, uid);
            removeRows(list(s, "matter_likes"), "mid", matter.get("id").getAsLong(), "uid", uid);
            if (ApplyRoutes.number(call.get("cancel")) == 1) {
                return new Reply(BackendServer.OK, "已取消", null);
            }
            likedBy.add(uid);
            JsonObject like = new JsonObject();
            like.add("mid", matter.get("id"));
            like.addProperty("uid", uid);
            like.addProperty("create_time", ApplyRoutes.now());
            list(s, "matter_likes").add(like);
            return new Reply(BackendServer.OK, "点赞成功", null);
        });
        s.userRoute("/matter/addShare", call -> {
            JsonObject matter = matter(s, call);
            if (matter == null) {
                return gone();
            }
            matter.addProperty("share", matter.get("share").getAsInt() + 1);
            return new Reply(BackendServer.OK, "分享成功", null);
        });
        s.userRoute("/matter/delMatterById", call -> {
            JsonObject matter = matter(s, call);
            if (matter == null) {
                return gone();
            }
            if (matter.get("uid").getAsLong() != HomeRoutes.uid(call.user())) {
                return new Reply(BackendServer.REFUSED, "只能删除自己发布的素材", null);
            }
            long id = matter.get("id").getAsLong();
            s.list("matters").remove(matter);
            removeRows(s.list("matter_comments"), "mid", id, null, 0);
            removeRows(list(s, "matter_likes"), "mid", id, null, 0);
            return new Reply(BackendServer.OK, "删除成功", null);
        });
        s.userRoute("/matter/addComment", call -> {
            JsonObject matter = HomeRoutes.byId(s.list("matters"), ApplyRoutes.number(call.get("mid")));
            String content = call.get("content").trim();
            if (matter == null) {
                return gone();
            }
            if (content.isEmpty()) {
                return new Reply(BackendServer.REFUSED, "评论内容不能为空", null);
            }
            long pid = ApplyRoutes.number(call.get("pid"));
            JsonObject replied = HomeRoutes.byId(s.list("matter_comments"), pid);
            if (pid != 0 && (replied == null || replied.get("mid").getAsLong() != matter.get("id").getAsLong())) {
                return new Reply(BackendServer.REFUSED, "回复的评论不存在", null);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", StockRoutes.nextId(s.list("matter_comments")));
            comment.add("mid", matter.get("id"));
            comment.add("uid", call.user().get("uid"));
            comment.addProperty("pid", pid);
            comment.addProperty("content", content);
            comment.addProperty("is_read", 0);
            comment.addProperty("create_time", ApplyRoutes.now());
            s.list("matter_comments").add(comment);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "mid", "uid", "pid", "content"}) {
                item.add(key, comment.get(key));
            }
            item.addProperty("nickname", HomeRoutes.showName(call.user()));
            item.addProperty("pnickname", replied == null ? ""
                    : HomeRoutes.showName(s.account(replied.get("uid").getAsLong())));
            return item;
        });
        s.userRoute("/matter/delComment", call -> {
            JsonObject comment = HomeRoutes.byId(s.list("matter_comments"), ApplyRoutes.number(call.get("id")));
            if (comment == null) {
                return new Reply(BackendServer.REFUSED, "评论不存在", null);
            }
            if (comment.get("uid").getAsLong() != HomeRoutes.uid(call.user())) {
                return new Reply(BackendServer.REFUSED, "只能删除自己的评论", null);
            }
            s.list("matter_comments").remove(comment);
            return new Reply(BackendServer.OK, "删除成功", null);
        });
        s.userRoute("/matter/commentList", call -> {
            long uid = HomeRoutes.uid(call.user());
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : s.list("matter_comments")) {
                JsonObject comment = e.getAsJsonObject();
                JsonObject matter = HomeRoutes.byId(s.list("matters"), comment.get("mid").getAsLong());
                if (matter != null && matter.get("uid").getAsLong() == uid && comment.get("uid").getAsLong() != uid) {
                    notices.add(notice(s, matter, comment, comment.get("content").getAsString()));
                    comment.addProperty("is_read", 1);
                }
            }
            for (JsonElement e : list(s, "matter_likes")) {
                JsonObject like = e.getAsJsonObject();
                JsonObject matter = HomeRoutes.byId(s.list("matters"), like.get("mid").getAsLong());
                if (matter != null && matter.get("uid").getAsLong() == uid && like.get("uid").getAsLong() != uid) {
                    notices.add(notice(s, matter, like, "赞了你的素材"));
                }
            }
            notices.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return notices;
        });
        s.userRoute("/matter/addMatter", call -> {
            String type = call.get("type");
            String content = call.get("content").trim();
            JsonArray photos = new JsonArray();
            boolean missing = false;
            if (!call.get("path").isEmpty()) {
                for (JsonElement e : new JsonParser().parse(call.get("path")).getAsJsonArray()) {
                    String photo = kept(s, e);
                    missing |= photo == null;
                    photos.add(photo);
                }
            }
            String video = call.get("video").isEmpty() ? "" : kept(s, new JsonParser().parse(call.get("video")));
            if (missing || video == null) {
                return new Reply(BackendServer.REFUSED, "文件未上传", null);
            }
            boolean ok = "1".equals(type) ? !content.isEmpty()
                    : "2".equals(type) || "3".equals(type) ? photos.size() > 0
                    : "4".equals(type) && !video.isEmpty() && photos.size() > 0;
            if (!ok) {
                return new Reply(BackendServer.REFUSED, "素材内容不完整", null);
            }
            JsonObject matter = new JsonObject();
            matter.addProperty("id", StockRoutes.nextId(s.list("matters")));
            matter.add("uid", call.user().get("uid"));
            matter.addProperty("category_id", 0);
            matter.addProperty("type", type);
            matter.addProperty("content", content);
            matter.add("photo_url", photos);
            matter.addProperty("video_url", video);
            matter.addProperty("is_top", 0);
            matter.addProperty("share", 0);
            matter.add("liked_by", new JsonArray());
            matter.addProperty("create_time", ApplyRoutes.now());
            s.list("matters").add(matter);
            return new Reply(BackendServer.OK, "发布成功", null);
        });
        s.userRoute("/matter/matterCoreList", call -> {
            long typeId = ApplyRoutes.number(call.get("typeid"));
            boolean inFolder = ApplyRoutes.number(call.get("matter")) == 1;
            List<JsonObject> rows = new ArrayList<>();
            if (!inFolder) {
                for (JsonElement e : list(s, "matter_folders")) {
                    JsonObject folder = e.getAsJsonObject();
                    if (folder.get("category_id").getAsLong() == typeId) {
                        rows.add(folder(s, folder));
                    }
                }
            }
            int isType = rows.isEmpty() ? 0 : 1;
            if (rows.isEmpty()) {
                for (JsonElement e : list(s, "matter_files")) {
                    JsonObject file = e.getAsJsonObject();
                    if (inFolder ? file.get("folder_id").getAsLong() == typeId
                            : file.get("folder_id").getAsLong() == 0 && file.get("category_id").getAsLong() == typeId) {
                        rows.add(file(s, file));
                    }
                }
            }
            JsonObject page = ApplyRoutes.page(rows, (int) ApplyRoutes.number(call.get("page")),
                    (int) ApplyRoutes.number(call.get("limit")));
            page.addProperty("istype", isType);
            return page;
        });
        s.userRoute("/matter/addDownload", call -> {
            JsonObject file = HomeRoutes.byId(list(s, "matter_files"), ApplyRoutes.number(call.get("id")));
            if (file == null) {
                return new Reply(BackendServer.REFUSED, "素材不存在", null);
            }
            file.addProperty("download", file.get("download").getAsInt() + 1);
            return new Reply(BackendServer.OK, "下载成功", null);
        });
    }

    static Reply gone() {
        return new Reply(BackendServer.REFUSED, "素材不存在或已删除", null);
    }

    static JsonObject matter(BackendServer s, Call call) {
        return HomeRoutes.byId(s.list("matters"), ApplyRoutes.number(call.get("id")));
    }

    /** The state's list of that name, made when the data file has none. */
    static JsonArray list(BackendServer s, String name) {
        if (!s.state().has(name)) {
            s.state().add(name, new JsonArray());
        }
        return s.list(name);
    }

    static void removeNumber(JsonArray numbers, long value) {
        for (Iterator<JsonElement> it = numbers.iterator(); it.hasNext(); ) {
            if (it.next().getAsLong() == value) {
                it.remove();
            }
        }
    }

    /** Removes the rows whose key equals value (and, when key2 is given, whose key2 equals value2). */
    static void removeRows(JsonArray rows, String key, long value, String key2, long value2) {
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get(key).getAsLong() == value && (key2 == null || row.get(key2).getAsLong() == value2)) {
                it.remove();
            }
        }
    }

    /** An uploaded file named in addMatter ({path: key}) as "/key"; null when the storage keeps no such file. */
    static String kept(BackendServer s, JsonElement media) {
        String key = media.getAsJsonObject().get("path").getAsString();
        return s.uploaded(key) == null ? null : "/" + key;
    }

    /** A comment or like on the caller's matter as the app's MatterCommentMessageBean reads it. */
    static JsonObject notice(BackendServer s, JsonObject matter, JsonObject from, String content) {
        JsonObject by = s.account(from.get("uid").getAsLong());
        JsonObject notice = new JsonObject();
        notice.add("mid", matter.get("id"));
        notice.addProperty("nickname", HomeRoutes.showName(by));
        notice.add("avatar", by.get("avatar"));
        notice.addProperty("content", content);
        notice.add("create_time", from.get("create_time"));
        JsonArray photos = matter.getAsJsonArray("photo_url");
        notice.addProperty("matter_image", photos.size() == 0 ? null : HomeRoutes.fileUrl(s, photos.get(0).getAsString()));
        return notice;
    }

    /** A folder of the material centre as MatterCenterClassifyBean reads it: its cover and its number of files. */
    static JsonObject folder(BackendServer s, JsonObject folder) {
        int count = 0;
        String cover = "";
        for (JsonElement e : list(s, "matter_files")) {
            JsonObject file = e.getAsJsonObject();
            if (file.get("folder_id").getAsLong() == folder.get("id").getAsLong()) {
                count++;
                if (cover.isEmpty() && "1".equals(file.get("type").getAsString())) {
                    cover = HomeRoutes.fileUrl(s, file.get("file").getAsString());
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("id", folder.get("id"));
        bean.add("name", folder.get("name"));
        bean.addProperty("img", cover);
        bean.addProperty("thumb_img", cover);
        bean.addProperty("count", count);
        return bean;
    }

    /** A file of the material centre as MatterCenterClassifyBean reads it. */
    static JsonObject file(BackendServer s, JsonObject file) {
        String url = HomeRoutes.fileUrl(s, file.get("file").getAsString());
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "name", "type", "download"}) {
            bean.add(key, file.get(key));
        }
        bean.addProperty("img", url);
        bean.addProperty("img_id", url);
        bean.addProperty("thumb_img", url);
        return bean;
    }
}
