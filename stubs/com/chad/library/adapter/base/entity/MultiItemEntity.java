/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad:BaseRecyclerViewAdapterHelper),
 * which no registry here serves: the item contract of BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item that names its own view type; BaseMultiItemQuickAdapter picks the row layout from it.
 */
public interface MultiItemEntity {

    int getItemType();
}
