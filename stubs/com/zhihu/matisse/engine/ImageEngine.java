/*
 * Stand-in for Matisse (com.zhihu.android:matisse), which no registry here serves: the engine that
 * would load the thumbnails of the picker's own grid. This stand-in's picker hands the choice to
 * the device's gallery, which shows its own thumbnails, so nothing calls into an engine.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
