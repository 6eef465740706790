package com.welsarel.zhejiangjiuyu;

import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Robolectric's Toast, recording the text of every show(): the app's ToastUtil shows one Toast again with a
 * new text, so the latest toast alone loses the messages of answers that arrive together.
 * Installed for every test through robolectric.properties.
 */
@Implements(Toast.class)
public class RecordingToast extends ShadowToast {

    static final List<String> SHOWN = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void show() {
        super.show();
        SHOWN.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
