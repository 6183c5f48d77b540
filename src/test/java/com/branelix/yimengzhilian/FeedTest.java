package com.branelix.yimengzhilian;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.MyFabuActivity;
import com.branelix.yimengzhilian.activity.ReleaseDynamicActivity;
import com.branelix.yimengzhilian.activity.VideoDetailActivity;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.photo.activity.PhotoDetailsActivity;
import com.branelix.yimengzhilian.photo.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Social feed: release a dynamic, the dynamic list, comments, the photo viewer, the video screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AreaTestBase {

    @Before
    public void setUp() throws Exception {
        loginOnPage("13800000001", "123456");
    }

    /** The picture chooser's answer: the chosen pictures' paths under "list". */
    static void choosePicture(ReleaseDynamicActivity page) throws Exception {
        File picture = File.createTempFile("dyn", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        ReflectionHelpers.callInstanceMethod(page, "onActivityResult", ClassParameter.from(int.class, ReleaseDynamicActivity.PHOTO_ZOOM),
                ClassParameter.from(int.class, -1), ClassParameter.from(Intent.class, new Intent().putExtra("list", chosen)));
    }

    @Test
    public void aReleasedDynamicShowsInMyDynamicList() throws Exception {
        ReleaseDynamicActivity page = open(ReleaseDynamicActivity.class, intent(ReleaseDynamicActivity.class));
        ((EditText) page.findViewById(R.id.dynamic_release_dynamic_et_content)).setText("Sunny_day_at_the_lake");
        choosePicture(page);
        page.findViewById(R.id.dynamic_release_dynamic_btn_publish).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertNotNull(toast(), next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(2, next[0].getIntExtra("mainIndex", 0));

        MyFabuActivity mine = open(MyFabuActivity.class, intent(MyFabuActivity.class));
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        String first = texts(layOut(list).getChildAt(0));
        assertTrue(first, first.contains("Sunny_day_at_the_lake"));
    }

    @Test
    public void aCommentOnADynamicShowsUnderIt() throws Exception {
        MyFabuActivity mine = open(MyFabuActivity.class, intent(MyFabuActivity.class));
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layOut(list).getChildAt(0).findViewById(R.id.say_something).performClick();
        assertEquals(android.view.View.VISIBLE, mine.findViewById(R.id.input_layout).getVisibility());
        ((EditText) mine.findViewById(R.id.the_edit)).setText("Nice photo");
        mine.findViewById(R.id.sure).performClick();
        waitFor(() -> texts(layOut(list).getChildAt(0)).contains("Nice photo"));
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("Test User : Nice photo"));

        MyFabuActivity again = open(MyFabuActivity.class, intent(MyFabuActivity.class));   // and it stays there
        RecyclerView listAgain = again.findViewById(R.id.mRecyclerView);
        waitFor(() -> listAgain.getAdapter().getItemCount() > 0);
        assertTrue(texts(layOut(listAgain).getChildAt(0)).contains("Test User : Nice photo"));
    }

    @Test
    public void releasingWithoutAPictureIsRefused() throws Exception {
        ReleaseDynamicActivity page = open(ReleaseDynamicActivity.class, intent(ReleaseDynamicActivity.class));
        ((EditText) page.findViewById(R.id.dynamic_release_dynamic_et_content)).setText("no picture");
        page.findViewById(R.id.dynamic_release_dynamic_btn_publish).performClick();
        assertEquals("图片至少上传一张哦!", toast());
    }

    static Intent photos(String... paths) {
        return intent(PhotoActivity.class).putExtra("drr", new ArrayList<>(java.util.Arrays.asList(paths)));
    }

    @Test
    public void thePhotoViewerDeletesTheShownPictureAndHandsBackTheRest() throws Exception {
        PhotoActivity page = open(PhotoActivity.class, photos("/sdcard/a1.png", "/sdcard/b2.png", "/sdcard/c3.png").putExtra("ID", 1));
        android.widget.TextView title = page.findViewById(R.id.activity_photo_tv_title);
        assertEquals("2/3", title.getText().toString());
        page.findViewById(R.id.activity_photo_iv_delete).performClick();
        assertEquals("1/2", title.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();      // ButterKnife takes the next tap once its posted reset has run
        page.findViewById(R.id.activity_photo_rl_back).performClick();
        assertEquals(java.util.Arrays.asList("/sdcard/a1.png", "/sdcard/c3.png"), shadowOf(page).getResultIntent().getSerializableExtra("drr"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLikeInThePhotoViewerMarksThePictureLiked() throws Exception {
        PhotoActivity page = open(PhotoActivity.class, photos("url:http://backend.example/uploads/p_" + System.nanoTime() + ".png").putExtra("herId", "3"));
        android.widget.TextView label = page.findViewById(R.id.vGoodOne);
        assertEquals("赞一下", label.getText().toString());
        page.findViewById(R.id.vGood).performClick();
        waitFor(() -> "取消赞".contentEquals(label.getText()));
        assertEquals("取消赞", label.getText().toString());
    }

    @Test
    public void aVideoThatCannotBeFetchedReportsTheFailedDownload() throws Exception {
        VideoDetailActivity page = open(VideoDetailActivity.class, intent(VideoDetailActivity.class).putExtra("videoUrl", "http://backend.example/uploads/clip.mp4"));
        page.findViewById(R.id.down_img).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "下载失败".equals(toast()));
        assertEquals("下载失败", toast());
    }

    @Test
    public void thePhotoPreviewsDoneHandsThePicturesBack() throws Exception {
        File picture = File.createTempFile("album", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.setImagePath(picture.getPath());
        ArrayList<ImageItem> album = new ArrayList<>();
        album.add(item);
        PhotoDetailsActivity a = open(PhotoDetailsActivity.class, intent(PhotoDetailsActivity.class)   // as ImageGridActivity opens it
                .putExtra("ID", 0).putExtra("size", 9).putExtra("drr", new ArrayList<String>()).putExtra("dataList", album));
        a.findViewById(R.id.activity_photo_details_btn).performClick();
        assertTrue(waitFor(a::isFinishing));
        assertEquals(103, shadowOf(a).getResultCode());
        assertEquals(1, ((java.util.List<?>) shadowOf(a).getResultIntent().getSerializableExtra("drr")).size());
    }
}
