/*
 * Exercises the discover tab's matter feed and the screens it opens by tapping real views. Results
 * are checked in two places: the JSON lists on the driver's server (matters, matter_comments,
 * matter_files) and the files written to StoragePaths.CAMERA_DIR. Each test gets a fresh driver
 * and process, points external storage at the JVM-wide folder and empties the camera folder, so
 * file counts start from zero. The helpers at the end locate rows by their text, scrolling lists
 * until the text appears. They also open a row's function popup to like, comment or share, and
 * read server records by id or the newest one appended. Picker and camera results are handed to
 * the home activity through shadows.
 */
package com.welsarel.zhejiangjiuyu.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.ui.main.activity.CameraActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterClassifyDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCenterImagePreviewActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.PublishMatterActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterCommentMessageListActivity;
import com.welsarel.zhejiangjiuyu.ui.media.PlayVideoActivity;
import com.welsarel.zhejiangjiuyu.widget.cameraview.JCameraView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static com.welsarel.zhejiangjiuyu.jobs.MineSteps.find;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.findView;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.scroll;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The matter feed (the "discover" tab) and the screens it opens, run as 王芳 (10001) runs them. */
@RunWith(RobolectricTestRunner.class)
public class MatterJobsTest {

    /**
     * Built anew in setUp and stopped in tearDown; every helper reaches the app and its server
     * through it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
        // One device's storage for the whole JVM: StoragePaths read its folders once, at the first test.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.ROOT_DIR).getParentFile().toPath());
        // Empties the camera folder left by earlier tests, because the media tests expect exactly
        // one saved file of a kind. When the folder does not exist, listFiles returns null and the
        // loop runs over an empty array.
        File[] kept = new File(StoragePaths.CAMERA_DIR).listFiles();
        for (File file : kept == null ? new File[0] : kept) {
            file.delete();
        }
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void browseFeed_like_comment_shareText_copy_deleteOwn() {
        HomeActivity home = openFeed();

        // 李强's text matter: no delete button on someone else's row; liked and commented through its popup
        View others = row(home, "本周末门店活动，欢迎到店自提");
        // Another member's row keeps its delete button hidden.
        assertFalse(others.findViewById(R.id.tv_del).isShown());
        action(others, R.id.tv_matter_function_like);
        // liked_by reading [10001] means only the logged-in user's like was added to a matter that
        // had none.
        assertTrue("liked", driver.waitFor(() -> matter(2).getAsJsonArray("liked_by").toString().equals("[10001]")));
        assertTrue(driver.waitFor(() -> shows(home, "赞1")));

        // 张伟's matter, which 王芳 likes already: the popup offers to take the like back
        action(row(home, "红糖姜茶，冬日暖心"), R.id.tv_matter_function_like);
        // This matter starts out liked by the user, so the same popup action removes the like and
        // leaves the list empty.
        assertTrue("unliked", driver.waitFor(() -> matter(3).getAsJsonArray("liked_by").size() == 0));

        action(row(home, "本周末门店活动，欢迎到店自提"), R.id.tv_matter_function_comment);
        // The comment action opens a dialog panel, read back as the latest dialog.
        Dialog panel = ShadowDialog.getLatestDialog();
        ((TextView) panel.findViewById(R.id.et_comment)).setText("几点开始？");
        panel.findViewById(R.id.iv_send_comment).performClick();
        assertTrue(driver.toastShown("评论成功"));
        // last returns the record appended most recently, here the comment just sent; mid 2 ties
        // it to the matter that was commented on.
        JsonObject comment = last("matter_comments");
        assertEquals(2, comment.get("mid").getAsLong());
        assertEquals(10001, comment.get("uid").getAsLong());
        assertEquals("几点开始？", comment.get("content").getAsString());

        // 张伟's text matter shared: its text goes to the clipboard, the share counted
        action(row(home, "红糖姜茶，冬日暖心"), R.id.tv_matter_function_share);
        // Sharing a text-only matter copies its text and shows this toast, with no other app
        // opened.
        assertTrue(driver.toastShown("文字已复制"));
        assertEquals("红糖姜茶，冬日暖心", clipboard());
        // The share counter goes up on the server only after the app reports it, so it is polled.
        assertTrue(driver.waitFor(() -> matter(3).get("share").getAsInt() == 2));

        // a long press on the text copies it too
        row(home, "本周末门店活动，欢迎到店自提").findViewById(R.id.tv_content).performLongClick();
        // The long press replaces the clipboard, which held another matter's text until now.
        assertEquals("本周末门店活动，欢迎到店自提", clipboard());

        // one's own matter is deleted after the confirmation
        View own = row(home, "养生茶礼盒到货啦");
        // The logged-in user's own matter does show the delete button.
        assertTrue(own.findViewById(R.id.tv_del).isShown());
        own.findViewById(R.id.tv_del).performClick();
        // The delete goes through a confirmation dialog; the server record disappears only after
        // its confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue("deleted", driver.waitFor(() -> matter(1) == null));
        assertTrue(driver.waitFor(() -> !shows(home, "养生茶礼盒到货啦")));
        // An empty list means each request this test made had a route on the server.
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void feedPages_theNextPageLoadsAtTheEndOfTheList() {
        // ten older matters more: the feed's first page (10) ends before them
        for (int i = 1; i <= 10; i++) {
            // deepCopy clones matter 2, so changing id, content and time leaves the original
            // record unchanged. The ids run from 15101 to 15110, and the older creation times sort
            // the copies after the first page of ten.
            JsonObject older = matter(2).deepCopy();
            older.addProperty("id", 15100 + i);
            older.addProperty("content", "往期素材" + i);
            older.addProperty("create_time", String.format("2024-04-%02d 08:00:00", i));
            driver.server.list("matters").add(older);
        }
        HomeActivity home = openFeed();
        // row keeps scrolling until the first copy shows. That happens only if reaching the list's
        // end requests the next page; otherwise the assertion inside textView fails.
        row(home, "往期素材1");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, where the feed's header leaves room for a matter
    public void feedInView_switchedOff_theTabShowsTheCentresCategories_switchedOnTheFeedAgain() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.rl_discover);
        // inView needs the matter fully inside the window before any swipe, which the taller
        // screen in Config allows.
        assertTrue("a matter is in view, unswiped", driver.waitFor(() -> inView(home, "养生茶礼盒到货啦")));
        assertFalse(home.findViewById(R.id.tabs_matter_center).isShown());

        // Turns the feed off in the server's switches; the app learns of it only through a new
        // request, hence the pull.
        driver.server.state().getAsJsonObject("switches").getAsJsonObject("matter").addProperty("disable", true);
        // A drag down on the refresh layout makes the tab load again with the switch now off.
        pullDown(home.findViewById(R.id.easy_rl));
        assertTrue("the categories are tabs", driver.waitFor(() -> AppDriver.texts(home).containsAll(
                java.util.Arrays.asList("素材中心", "产品图片", "宣传视频", "活动海报"))));
        row(home, "新品图册");
        // The feed's matters are gone while the categories show.
        assertFalse(shows(home, "养生茶礼盒到货啦"));

        // switched on again: the tab shows the feed once the user comes back to it
        driver.server.state().getAsJsonObject("switches").getAsJsonObject("matter").addProperty("disable", false);
        // The tab is left and entered again, with a 500 ms settle between, instead of pulling to
        // refresh.
        click(home, R.id.rl_home);
        Steps.settle(driver, 500);
        click(home, R.id.rl_discover);
        assertTrue("the feed is back", driver.waitFor(() -> inView(home, "养生茶礼盒到货啦")));
        assertFalse(home.findViewById(R.id.tabs_matter_center).isShown());
    }

    @Test
    public void feedComments_replyToAnother_deleteOwn_emptyRefused() {
        HomeActivity home = openFeed();
        // a tap on 李强's comment answers him
        textView(home, "李强: 已下单").performClick();
        // Tapping another member's comment opens the comment panel, with the hint naming whom the
        // reply answers.
        Dialog panel = ShadowDialog.getLatestDialog();
        TextView input = panel.findViewById(R.id.et_comment);
        assertEquals("回复：李强", input.getHint().toString());
        input.setText("明天发货");
        panel.findViewById(R.id.iv_send_comment).performClick();
        assertTrue(driver.toastShown("评论成功"));
        // pid 1 links the reply to the comment that was tapped.
        assertEquals(1, last("matter_comments").get("pid").getAsLong());
        // The reply appears in the feed in the "name replies to name: text" form.
        row(home, "王芳 回复 李强: 明天发货");

        // nothing written: refused before it reaches the server
        int comments = driver.server.list("matter_comments").size();
        // Input that is only spaces counts as empty.
        input.setText("  ");
        panel.findViewById(R.id.iv_send_comment).performClick();
        assertTrue(driver.toastShown("评论内容不能为空..."));
        // The comment count on the server stays the same, so the empty comment never left the app.
        assertEquals(comments, driver.server.list("matter_comments").size());

        // a tap on one's own comment offers to delete it
        textView(home, "王芳 回复 李强: 谢谢支持").performClick();
        // The options dialog for one's own comment offers delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment_options_delete).performClick();
        assertTrue(driver.toastShown("评论已删除"));
        // byId returns null once no comment with id 2 remains on the server.
        assertNull(byId("matter_comments", 2));
        assertTrue(driver.waitFor(() -> !shows(home, "王芳 回复 李强: 谢谢支持")));
    }

    @Test
    public void feedMedia_imagesHandedToWeChat_videoSavedAndPlayed() throws Exception {
        // Storage permissions let the app write pictures and video into the camera folder.
        shadowOf(driver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = openFeed();

        // pictures: downloaded into the gallery and handed to WeChat's timeline screen, the text on the clipboard
        action(row(home, "养生茶礼盒到货啦"), R.id.tv_matter_function_share);
        // A one-element array lets the lambda record the intent, because a captured local must be
        // effectively final.
        Intent[] weChat = new Intent[1];
        assertTrue("WeChat is asked to share the pictures", driver.waitFor(() -> {
            // Intents that don't match are dropped while polling; the match is by package name
            // because the target screen belongs to another app.
            Intent next = shadowOf(driver.app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                weChat[0] = next;
            }
            return weChat[0] != null;
        }));
        // The pictures reach that app as a stream extra.
        assertNotNull(weChat[0].getParcelableExtra(Intent.EXTRA_STREAM));
        // The camera folder was emptied in setUp, so exactly one non-empty .jpg means this share
        // saved the picture.
        File[] pictures = new File(StoragePaths.CAMERA_DIR).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertTrue("the picture is in the gallery", pictures.length == 1 && pictures[0].length() > 0);
        assertEquals("养生茶礼盒到货啦", clipboard());
        // The share count goes from its earlier value to 4 once the app reports the share.
        assertTrue(driver.waitFor(() -> matter(1).get("share").getAsInt() == 4));

        // a video: downloaded from the server (the download_video domain) into the camera folder
        action(row(home, "品牌宣传片"), R.id.tv_matter_function_share);
        // A video matter is saved rather than handed to another app, and the toast names the
        // folder.
        assertTrue(driver.toastShown("视频已保存至" + StoragePaths.CAMERA_DIR));
        File[] saved = new File(StoragePaths.CAMERA_DIR).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        // The saved bytes equal the server's stored video, so the whole file was downloaded.
        assertArrayEquals(driver.server.uploaded("promo.mp4"), Files.readAllBytes(saved[0].toPath()));
        assertTrue(driver.waitFor(() -> matter(15001).get("share").getAsInt() == 1));

        // and played from the server
        row(home, "品牌宣传片").findViewById(R.id.iv_play).performClick();
        PlayVideoActivity player = driver.waitForActivity(PlayVideoActivity.class);
        assertNotNull(player);
        // findView returns the player's VideoView found under the decor view.
        VideoView video = findView(player.getWindow().getDecorView(), VideoView.class);
        String url = driver.server.origin() + "/promo.mp4";
        // Polls until the shadow reports both the server URL and the started state, since playback
        // begins only after the activity sets it up.
        assertTrue("plays " + url, driver.waitFor(() -> url.equals(shadowOf(video).getVideoURIString())
                && shadowOf(video).getCurrentVideoState() == ShadowVideoView.START));
    }

    @Test
    public void commentNotices_listCommentsAndLikes_openTheMatter() {
        HomeActivity home = openFeed();
        // openNotices waits for the new-message bar, then opens the notices screen from it.
        MatterCommentMessageListActivity notices = openNotices(home);
        // data.json: 李强 commented on 王芳's matter 1, and 张伟 liked it
        row(notices, "已下单");
        row(notices, "赞了你的素材");
        // Listing the notices marks the first comment read on the server.
        assertEquals("the comment is read", 1, driver.server.list("matter_comments").get(0).getAsJsonObject().get("is_read").getAsInt());

        Steps.clickRow(driver, notices, "已下单");
        // Steps.next waits for the detail screen that the row opens.
        MatterCommentDetailActivity detail = Steps.next(driver, MatterCommentDetailActivity.class);
        assertNotNull(detail);
        row(detail, "养生茶礼盒到货啦");
        assertTrue(shows(detail, "李强: 已下单"));
    }

    @Test
    public void matterDetail_like_comment_share_delete() {
        HomeActivity home = openFeed();
        Steps.clickRow(driver, openNotices(home), "已下单");
        MatterCommentDetailActivity detail = Steps.next(driver, MatterCommentDetailActivity.class);
        assertNotNull(detail);

        action(row(detail, "养生茶礼盒到货啦"), R.id.tv_matter_function_like);
        // The like is appended after the two existing ones, so the order shows it was added and
        // not rebuilt.
        assertTrue("liked", driver.waitFor(() -> matter(1).getAsJsonArray("liked_by").toString().equals("[10002,10003,10001]")));

        action(row(detail, "养生茶礼盒到货啦"), R.id.tv_matter_function_comment);
        Dialog panel = ShadowDialog.getLatestDialog();
        ((TextView) panel.findViewById(R.id.et_comment)).setText("欢迎选购");
        panel.findViewById(R.id.iv_send_comment).performClick();
        assertTrue(driver.toastShown("评论成功"));
        assertEquals("欢迎选购", last("matter_comments").get("content").getAsString());
        // The new comment appears under the matter in the "name: text" form.
        assertTrue(driver.waitFor(() -> shows(detail, "王芳: 欢迎选购")));

        action(row(detail, "养生茶礼盒到货啦"), R.id.tv_matter_function_share);
        assertTrue("shared", driver.waitFor(() -> matter(1).get("share").getAsInt() == 4));
        // The app counts it once the answer comes; only then is the matter deleted.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) row(detail, "养生茶礼盒到货啦").getParent()).getAdapter();
        // Item 0 of the detail list's adapter is this matter; waiting for its share count of 4
        // orders the share's answer before the delete.
        assertTrue(driver.waitFor(() -> ((MatterBean) adapter.getData().get(0)).getShare() == 4));

        row(detail, "养生茶礼盒到货啦").findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The matter record is gone from the server after the confirm.
        assertTrue("deleted", driver.waitFor(() -> matter(1) == null));
        assertTrue(driver.waitFor(() -> !shows(detail, "养生茶礼盒到货啦")));
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void oneUsersMatters_fromTheAvatarInTheFeed() {
        HomeActivity home = openFeed();
        // The avatar on another member's row opens that member's matters.
        row(home, "本周末门店活动，欢迎到店自提").findViewById(R.id.iv_logo).performClick();
        MatterListActivity list = Steps.next(driver, MatterListActivity.class);
        assertNotNull(list);
        row(list, "本周末门店活动，欢迎到店自提");
        row(list, "品牌宣传片");
        assertTrue(shows(list, "李强"));
        // Matters by other users are absent, so the list is filtered by author.
        assertFalse("only 李强's matters", shows(list, "红糖姜茶，冬日暖心") || shows(list, "养生茶礼盒到货啦"));
    }

    @Test
    public void publishPickedPhotos_uploadedToTheStorage_showsInTheFeed() throws Exception {
        // Camera and audio permissions let the publish flow offer its media sources.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = openFeed();
        click(home, R.id.iv_publish);
        // choose taps the gallery option in the bottom dialog the publish button opens.
        choose("从相册选择");
        MatisseActivity picker = Steps.next(driver, MatisseActivity.class);
        assertNotNull(picker);
        // the gallery's part: one photo chosen
        File photo = new File(driver.app.getExternalCacheDir(), "gift.jpg");
        // Writes a real 64×48 JPEG so the app has a readable image to upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker's own pending request with the photo's file URI, then waits until the
        // picker finishes.
        shadowOf(picker).receiveResult(shadowOf(picker).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertTrue(driver.waitFor(picker::isFinishing));
        // The home activity is given the picker's result code and intent through its shadow, which
        // opens the publish screen.
        shadowOf(home).receiveResult(new Intent(home, MatisseActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());

        PublishMatterActivity publish = Steps.next(driver, PublishMatterActivity.class);
        assertNotNull(publish);
        Steps.type(publish, R.id.et_content, "新品上市");
        // This menu item publishes the matter.
        shadowOf(publish).clickMenuItem(R.id.menu_setting);
        assertTrue(driver.toastShown("发布成功"));

        JsonObject added = last("matters");
        assertEquals(10001, added.get("uid").getAsLong());
        // Type "2" is what the server records for a matter with pictures.
        assertEquals("2", added.get("type").getAsString());
        assertEquals("新品上市", added.get("content").getAsString());
        // Stored paths start with a slash, and dropping it gives the upload key:
        // "/u10001/matter/pic/a.jpg" becomes "u10001/matter/pic/a.jpg".
        String key = added.getAsJsonArray("photo_url").get(0).getAsString().substring(1);
        assertTrue(key, key.startsWith("u10001/matter/pic/") && driver.server.uploaded(key).length > 0);
        row(home, "新品上市");
    }

    @Test
    public void publishTakenVideo_videoAndItsFirstFrameUploaded() throws Exception {
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = openFeed();
        click(home, R.id.iv_publish);
        choose("拍摄照片或视频");
        CameraActivity camera = Steps.next(driver, CameraActivity.class);
        assertNotNull(camera);
        // the camera's part: a video recorded into the save folder, with its first frame
        JCameraView view = camera.findViewById(R.id.jcameraview);
        // The video is placed in the camera view's save folder with the server's own video bytes,
        // so the upload can be compared exactly.
        File video = new File(view.getSaveVideoPath(), "clip.mp4");
        Files.write(video.toPath(), driver.server.uploaded("promo.mp4"));
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Registers the frame for this path, so frames the app reads back from the file come from
        // the shadow retriever.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, frame);
        // Reports the recording to the view as the camera would; the camera activity finishes at
        // once, as the next line checks.
        view.onVideoRecorded(video.getPath(), frame);
        assertTrue(camera.isFinishing());
        shadowOf(home).receiveResult(new Intent(home, CameraActivity.class), shadowOf(camera).getResultCode(),
                shadowOf(camera).getResultIntent());

        PublishMatterActivity publish = Steps.next(driver, PublishMatterActivity.class);
        assertNotNull(publish);
        shadowOf(publish).clickMenuItem(R.id.menu_setting);
        assertTrue(driver.toastShown("发布成功"));

        JsonObject added = last("matters");
        // Type "4" is what the server records for a video matter.
        assertEquals("4", added.get("type").getAsString());
        String videoKey = added.get("video_url").getAsString().substring(1);
        // The uploaded video equals the recorded file byte for byte.
        assertArrayEquals(driver.server.uploaded("promo.mp4"), driver.server.uploaded(videoKey));
        // The first frame goes up as the matter's picture, under the same pic folder as photos.
        String cover = added.getAsJsonArray("photo_url").get(0).getAsString().substring(1);
        assertTrue(cover, cover.startsWith("u10001/matter/pic/") && driver.server.uploaded(cover).length > 0);
    }

    @Test
    public void materialCentre_categories_folder_preview_download() throws Exception {
        shadowOf(driver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = openFeed();
        // The centre is opened from the feed screen's matter_center view.
        home.findViewById(R.id.matter_center).performClick();
        MatterCenterActivity centre = Steps.next(driver, MatterCenterActivity.class);
        assertNotNull(centre);
        assertTrue("the categories are its tabs", driver.waitFor(() -> AppDriver.texts(centre).containsAll(
                java.util.Arrays.asList("产品图片", "宣传视频", "活动海报"))));

        // 产品图片 holds a folder of one picture
        View folder = row(centre, "新品图册");
        // A folder row shows only its name and file count.
        assertEquals("its name and count only", java.util.Arrays.asList("新品图册", "1"), AppDriver.texts(folder));
        folder.performClick();
        MatterCenterClassifyDetailActivity files = Steps.next(driver, MatterCenterClassifyDetailActivity.class);
        assertNotNull(files);
        RecyclerView list = findView(files.getWindow().getDecorView(), RecyclerView.class);
        // The folder holds one file, and its row shows only the download count.
        assertTrue(driver.waitFor(() -> list.getChildCount() == 1));
        assertEquals("its downloads only", java.util.Arrays.asList("2"), AppDriver.texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();

        MatterCenterImagePreviewActivity preview = Steps.next(driver, MatterCenterImagePreviewActivity.class);
        assertNotNull(preview);
        assertTrue(shows(preview, "1/1"));
        preview.findViewById(R.id.tv_download).performClick();
        // Downloading from the preview saves the picture to the camera folder and toasts the path.
        assertTrue(driver.toastShown("图片已保存至" + StoragePaths.CAMERA_DIR));
        File[] saved = new File(StoragePaths.CAMERA_DIR).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        // The saved bytes equal the server's stored picture.
        assertArrayEquals(driver.server.uploaded("logo.png"), Files.readAllBytes(saved[0].toPath()));
        assertTrue("counted", driver.waitFor(() ->
                driver.server.list("matter_files").get(0).getAsJsonObject().get("download").getAsInt() == 3));
        assertEquals("[]", driver.server.unknownPaths.toString());
    }

    // ---- helpers ----

    /** Taps the choice of the bottom dialog shown last. */
    private void choose(String text) {
        // idle lets the dialog finish showing before its views are searched.
        driver.idle();
        View choice = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("the dialog offers " + text, choice);
        // Climbs from the label to the nearest ancestor with a click listener, so the tap reaches
        // the handler even when the text view itself has none.
        while (!choice.hasOnClickListeners()) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        // idle runs whatever the choice starts before the caller looks for the next screen.
        driver.idle();
    }

    /** Taps the feed's "new messages" bar, which opens the comment notices. */
    private MatterCommentMessageListActivity openNotices(HomeActivity home) {
        // Waits until the bar shows one new message, so the tap hits a bar that is filled in.
        row(home, "1条新消息");
        home.findViewById(R.id.ll_message_area).performClick();
        MatterCommentMessageListActivity notices = Steps.next(driver, MatterCommentMessageListActivity.class);
        assertNotNull(notices);
        return notices;
    }

    /** Logs in and opens the discover tab, until the feed shows its matters. */
    private HomeActivity openFeed() {
        // Logs in as 10001, the account the feed checks expect.
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        click(home, R.id.rl_discover);
        // Returns only once a known matter is on screen, so the caller can find rows at once.
        row(home, "红糖姜茶，冬日暖心");
        return home;
    }

    /** Whether a view shows the text whole within the window, as it is (no list swiped). */
    private static boolean inView(Activity activity, String text) {
        // A view counts as in view when its visible rectangle is as tall as the view itself; a
        // partly clipped view has a shorter rectangle.
        View view = find(activity.getWindow().getDecorView(), text);
        Rect shown = new Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** The user's pull down on the view, from its top. */
    private void pullDown(View view) {
        // All four events share one down time, as the events of one gesture must. The y values go
        // 10, 100, 400, and the finger lifts at 400, a 390-pixel drag down at the view's
        // horizontal centre. idle runs between events.
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], view.getWidth() / 2f, step[1], 0));
            driver.idle();
        }
    }

    /** Taps the row's function button, then the action of the popup that it opens. */
    private void action(View row, int id) {
        // Opens the row's function popup and lets it show before asking the shadow for the latest
        // popup window.
        row.findViewById(R.id.iv_function).performClick();
        driver.idle();
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertNotNull("the function popup opens", popup);
        // The id is looked up in the popup's content, not in the row.
        popup.getContentView().findViewById(id).performClick();
        driver.idle();
    }

    private JsonObject matter(long id) {
        // Null when the server has no matter with the id, which the delete checks rely on.
        return byId("matters", id);
    }

    private JsonObject byId(String list, long id) {
        // Scans the named list for the first record with the id and returns null when none has it.
        for (JsonElement e : driver.server.list(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject last(String list) {
        // The newest record is the last one appended to the list.
        return driver.server.list(list).get(driver.server.list(list).size() - 1).getAsJsonObject();
    }

    private String clipboard() {
        ClipboardManager clip = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the primary clip's first item, which the share and long-press actions
        // set.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static boolean shows(Activity activity, String text) {
        // Looks through every text shown in the activity, not only the lists.
        return AppDriver.texts(activity).contains(text);
    }

    /** The row of the activity's list that shows the text, the list swiped on (from its top again at its end) until it does. */
    private View row(Activity activity, String text) {
        // Climbs from the label to the list's direct child, so the caller gets the whole row with
        // its buttons.
        View row = textView(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The view that shows the text, the lists swiped on until one does. */
    private View textView(Activity activity, String text) {
        View[] found = new View[1];
        assertTrue("a row shows " + text, driver.waitFor(() -> {
            // Searches the whole window on each poll and, on a miss, scrolls its lists once before
            // the next try, so the wait fails only if the text never shows.
            found[0] = find(activity.getWindow().getDecorView(), text);
            if (found[0] == null) {
                scroll(activity.getWindow().getDecorView());
            }
            return found[0] != null;
        }));
        return found[0];
    }
}
