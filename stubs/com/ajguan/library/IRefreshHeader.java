/*
 * Stand-in for EasyRefreshLayout 1.3 (com.github.anzaizai:EasyRefreshLayout), which no registry
 * here serves: what EasyRefreshLayout tells its refresh head view.
 */
package com.ajguan.library;

public interface IRefreshHeader {

    /** Back at rest, after a refresh has finished or a pull was let go too early. */
    void reset();

    /** A pull has started. */
    void pull();

    /** A refresh has started. */
    void refreshing();

    /**
     * The content moved while pulled.
     *
     * @param currentPos how far the content is pulled down now, in pixels
     * @param lastPos    how far it was pulled before this move
     * @param refreshPos how far it must be pulled to refresh when let go (the header's height)
     * @param isTouch    true while a finger drags it
     * @param state      the state it is in
     */
    void onPositionChange(float currentPos, float lastPos, float refreshPos, boolean isTouch, State state);

    /** The refresh has finished. */
    void complete();
}
