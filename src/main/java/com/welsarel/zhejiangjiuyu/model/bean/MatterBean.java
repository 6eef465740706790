/*
 * Describes one posted matter: the author's name, avatar and uid, text content, photo URLs or a
 * video URL, a type string, a creation time, flags, counters, and the first comments as
 * CommentItemBean rows. All values are read through getters. Only the like state, like count,
 * share count and id can be changed afterwards, so a list can update a shown item without
 * reloading it.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class MatterBean implements Serializable {
    private String avatar;
    private int comment_count;
    /**
     * Holds only the comments sent with the matter; comment_count is a separate number, so the
     * list size need not equal it.
     */
    private List<CommentItemBean> comment_list;
    private int comment_more;
    private String content;
    private String create_time;
    private long id;
    private int is_top;
    private int islike;
    private int likes;
    private String name;
    /**
     * getPhoto_url returns this same list, which is null when never filled and empty-checking
     * alone is not enough.
     */
    private List<String> photo_url;
    private int share;
    private String type;
    private long uid;
    private String video_url;

    public String getAvatar() {
        return avatar;
    }

    public int getComment_count() {
        return comment_count;
    }

    public List<CommentItemBean> getComment_list() {
        return comment_list;
    }

    public int getComment_more() {
        return comment_more;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getId() {
        return id;
    }

    /**
     * setId, setIslike, setLikes and setShare are the only setters. Callers that change islike
     * must also adjust likes themselves, because neither setter touches the other field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhoto_url() {
        return photo_url;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getVideo_url() {
        return video_url;
    }
}
