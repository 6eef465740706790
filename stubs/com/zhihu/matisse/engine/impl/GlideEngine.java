/*
 * Stand-in for Matisse (com.zhihu.android:matisse), which no registry here serves: the Glide image
 * engine. See ImageEngine: the device's gallery loads its own thumbnails.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
