/*
 * Stand-in for EasyRefreshLayout 1.3 (com.github.anzaizai:EasyRefreshLayout), which no registry
 * here serves: how EasyRefreshLayout asks for the next page.
 */
package com.ajguan.library;

public enum LoadModel {
    /** Loads more when the content is pulled up at its end. */
    COMMON_MODEL,
    /** Loads more while scrolling, once the last visible row is within the advance count of the end. */
    ADVANCE_MODEL,
    /** Never loads more. */
    NONE_MODEL
}
