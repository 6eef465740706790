/*
 * Models one member of an expandable team tree that also acts as a list row, since it implements
 * the adapter library's MultiItemEntity. Each node links up to a parent object and down to a list
 * of children. Root status, depth and the parent's open state are all worked out from the parent
 * link when asked, not stored. Collapsing a node collapses every node below it. The row layout
 * type comes from the numeric parent id alone, so pId and the parent link must be kept in step by
 * the caller.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TeamNode implements MultiItemEntity {
    /**
     * Marked with the runtime-retained TreeNodeId annotation, so reflection can find the id field
     * without relying on its name.
     */
    @TreeNodeId
    private int id;
    /**
     * Defaults to 0, which getItemType reads as a top-level row; a node built with the no-arg
     * constructor reports STYLE_TOP until setpId gives it another value.
     */
    @TreeNodePid
    private int pId = 0;
    @TreeNodeLabel
    private String name;
    /**
     * getLevel works the depth out from the parent chain and does not read this field; only
     * setLevel writes it.
     */
    private int level;
    /**
     * Nodes start collapsed, so a new child's isParentExpand is false until its parent is
     * expanded.
     */
    private boolean isExpand = false;
    /**
     * Starts as an empty list so isLeaf and setExpand can use it without a null check; passing
     * null to setChildren makes both throw NullPointerException.
     */
    private List<TeamNode> children = new ArrayList<>();
    /**
     * A null parent makes the node a root for isRoot, isParentExpand and getLevel; this link and
     * the children list are set separately and nothing here keeps them consistent.
     */
    private TeamNode parent;
    /**
     * The five numbered left-line flags, icons and styles are plain ints, default 0, stored and
     * returned unchanged.
     */
    private int isShowLeftLine1;
    private int isShowLeftLine2;
    private int isShowLeftLine3;
    private int isShowLeftLine4;
    private int isShowLeftLine5;
    private int leftLine1Icon;
    private int leftLine2Icon;
    private int leftLine3Icon;
    private int leftLine4Icon;
    private int leftLine5Icon;
    private int leftLine1Style;
    private int leftLine2Style;
    private int leftLine3Style;
    private int leftLine4Style;
    private int leftLine5Style;


    private int status;
    private int leftIcon;
    private int sex;
    private String username;
    private String nickname;
    private String avatar;
    private String group;//级别名称
    private String group_img;
    private int group_level;//级别id
    private int issub;
    private int user_count;
    private int topPId;
    private int positionType;

    /**
     * Defaults to false; only the getter and setter touch it.
     */
    private boolean isShowLoading;


    public TeamNode() {
    }

    /**
     * Sets only the id, parent id and name; the parent link stays null, so the node counts as a
     * root until setParent is called, even when parentId is non-zero.
     */
    public TeamNode(int id, int parentId, String name) {
        this.id = id;
        this.pId = parentId;
        this.name = name;
    }

    private int icon;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this node's children
     * directly.
     */
    public List<TeamNode> getChildren() {
        return children;
    }

    public void setChildren(List<TeamNode> children) {
        this.children = children;
    }

    public TeamNode getParent() {
        return parent;
    }

    public void setParent(TeamNode parent) {
        this.parent = parent;
    }

    public int getIsShowLeftLine1() {
        return isShowLeftLine1;
    }

    public void setIsShowLeftLine1(int isShowLeftLine1) {
        this.isShowLeftLine1 = isShowLeftLine1;
    }

    public int getIsShowLeftLine2() {
        return isShowLeftLine2;
    }

    public void setIsShowLeftLine2(int isShowLeftLine2) {
        this.isShowLeftLine2 = isShowLeftLine2;
    }

    public int getIsShowLeftLine3() {
        return isShowLeftLine3;
    }

    public void setIsShowLeftLine3(int isShowLeftLine3) {
        this.isShowLeftLine3 = isShowLeftLine3;
    }

    public int getIsShowLeftLine4() {
        return isShowLeftLine4;
    }

    public void setIsShowLeftLine4(int isShowLeftLine4) {
        this.isShowLeftLine4 = isShowLeftLine4;
    }

    public int getIsShowLeftLine5() {
        return isShowLeftLine5;
    }

    public void setIsShowLeftLine5(int isShowLeftLine5) {
        this.isShowLeftLine5 = isShowLeftLine5;
    }

    public int getLeftLine1Icon() {
        return leftLine1Icon;
    }

    public void setLeftLine1Icon(int leftLine1Icon) {
        this.leftLine1Icon = leftLine1Icon;
    }

    public int getLeftLine2Icon() {
        return leftLine2Icon;
    }

    public void setLeftLine2Icon(int leftLine2Icon) {
        this.leftLine2Icon = leftLine2Icon;
    }

    public int getLeftLine3Icon() {
        return leftLine3Icon;
    }

    public void setLeftLine3Icon(int leftLine3Icon) {
        this.leftLine3Icon = leftLine3Icon;
    }

    public int getLeftLine4Icon() {
        return leftLine4Icon;
    }

    public void setLeftLine4Icon(int leftLine4Icon) {
        this.leftLine4Icon = leftLine4Icon;
    }

    public int getLeftLine5Icon() {
        return leftLine5Icon;
    }

    public void setLeftLine5Icon(int leftLine5Icon) {
        this.leftLine5Icon = leftLine5Icon;
    }

    public int getLeftLine1Style() {
        return leftLine1Style;
    }

    public void setLeftLine1Style(int leftLine1Style) {
        this.leftLine1Style = leftLine1Style;
    }

    public int getLeftLine2Style() {
        return leftLine2Style;
    }

    public void setLeftLine2Style(int leftLine2Style) {
        this.leftLine2Style = leftLine2Style;
    }

    public int getLeftLine3Style() {
        return leftLine3Style;
    }

    public void setLeftLine3Style(int leftLine3Style) {
        this.leftLine3Style = leftLine3Style;
    }

    public int getLeftLine4Style() {
        return leftLine4Style;
    }

    public void setLeftLine4Style(int leftLine4Style) {
        this.leftLine4Style = leftLine4Style;
    }

    public int getLeftLine5Style() {
        return leftLine5Style;
    }

    public void setLeftLine5Style(int leftLine5Style) {
        this.leftLine5Style = leftLine5Style;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 是否是根节点
     */

    public boolean isRoot() {
        // Depends only on the parent reference, not on pId; a node with pId 5 but no parent set
        // still counts as root.
        return parent == null;
    }

    /**
     * 判断父节点是否展开
     *
     * @return boolean
     */

    public boolean isParentExpand() {
        // A root has no parent, so this returns false for it rather than throwing.
        if (parent == null)
            return false;

        return parent.isExpand();
    }

    /**
     * 是否是叶子界点
     */
    public boolean isLeaf() {
        // Judged only by the current list size, so a node whose children have not been added yet
        // counts as a leaf.
        return children.size() == 0;
    }

    /**
     * 获取层级
     */
    public int getLevel() {
        // Walks the parent links recursively: a root gives 0, its child 0 + 1 = 1, a grandchild 2,
        // so each call costs one step per ancestor.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 设置展开
     * <br>false:所有子节点也设置为收起
     */

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Expanding changes only this node. For example, if A and its child B are both open,
        // setExpand(false) on A also closes B, and a later setExpand(true) on A leaves B closed.
        if (!isExpand) {
            for (TeamNode node : children) {
                node.setExpand(isExpand);
            }
        }

    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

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

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }

    public int getGroup_level() {
        return group_level;
    }

    public void setGroup_level(int group_level) {
        this.group_level = group_level;
    }

    public int getIssub() {
        return issub;
    }

    public void setIssub(int issub) {
        this.issub = issub;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getTopPId() {
        return topPId;
    }

    public void setTopPId(int topPId) {
        this.topPId = topPId;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    /**
     * pId 0 yields STYLE_TOP (1) and any other value yields STYLE_MIDDLE (2); this method never
     * returns 3 or 4.
     */
    @Override
    public int getItemType() {
        //自定义的 布局
        return pId == 0 ? STYLE_TOP : STYLE_MIDDLE;

    }

    /**
     * These ints are the view types the adapter uses to choose a row layout.
     */
    public static final int STYLE_TOP = 1;      //顶部iten
    public static final int STYLE_MIDDLE = 2;   //中间item
    public static final int STYLE_BOTTOM = 3;   //底部item
    public static final int STYLE_ALL = 4;      //完全分开的 item
}
