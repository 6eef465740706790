/*
 * Holds one member entry of an agent list, with two flags, search and select, that code can flip.
 * The name fields, sex, letter, avatar, group and uid also have setters, so a bean can be built
 * locally instead of arriving filled in. getShowName then derives a display name when showName is
 * absent.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AgentlistBean implements Serializable {
    private String avatar;
    private String group;
    private String group_img;
    private String group_title;
    private String letter;
    private String name;
    private String nickname;
    private int puid;
    private int sex;
    private String showName;
    private int status;
    private int uid;
    private int user_count;
    private String username;
    /**
     * search and select both start false and change only through their setters.
     */
    private boolean search;
    private boolean select;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup_img() {
        return group_img;
    }

    public String getGroup_title() {
        return group_title;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPuid() {
        return puid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /** The server's showName; a bean the app fills itself (a member's detail) has only name and nickname. */
    public String getShowName() {
        // A non-null showName wins even when it is empty; only null triggers the fallback.
        if (showName != null) {
            return showName;
        }
        // name is used unless it is null or empty, in which case nickname is returned, and
        // nickname may itself be null. Example: with showName null, name "" and nickname "abc",
        // the result is "abc"; with name "xy", the result is "xy".
        return name == null || name.isEmpty() ? nickname : name;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_count() {
        return user_count;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
