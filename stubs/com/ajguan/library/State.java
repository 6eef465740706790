/*
 * Stand-in for EasyRefreshLayout 1.3 (com.github.anzaizai:EasyRefreshLayout), which no registry
 * here serves: the pull-to-refresh state handed to IRefreshHeader.onPositionChange.
 */
package com.ajguan.library;

public enum State {
    /** At rest, nothing pulled. */
    RESET,
    /** Being pulled, or springing back. */
    PULL,
    /** Refreshing: the header stays shown. */
    REFRESHING,
    /** The refresh has finished; the header shows it before it goes. */
    COMPLETE
}
