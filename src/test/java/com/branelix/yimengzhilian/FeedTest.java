/*
 * Exercises the social screens end to end against the test backend. The flows are releasing a
 * picture post, the user's own post list with its comments and likes, the photo viewer and
 * preview, a video download, and another user's feed and message notices. They also cover the
 * short-video feed with sharing, comments and following, and the sticker list. Every test starts
 * logged in as the seed user, and some log in again as another account to check what that account
 * receives. Static helpers here feed a chosen picture to the release screen, find the feed
 * fragment of a main screen, bind a row of the post adapter, locate a post by its text and open
 * the short-video feed. The tests chain them to carry one screen's action into another screen's
 * list.
 */
package com.branelix.yimengzhilian;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.CareListActivity;
import com.branelix.yimengzhilian.activity.LiveDouyinActivity;
import com.branelix.yimengzhilian.activity.LiveDouyinPinglunActivity;
import com.branelix.yimengzhilian.activity.LiveDouyinShareActivity;
import com.branelix.yimengzhilian.activity.LiveReleasedynamicLook1Activity;
import com.branelix.yimengzhilian.activity.LiveReleasedynamicVideoActivity;
import com.branelix.yimengzhilian.activity.MsgActivity;
import com.branelix.yimengzhilian.activity.MyFabuActivity;
import com.branelix.yimengzhilian.activity.ReleaseDynamicActivity;
import com.branelix.yimengzhilian.activity.VideoDetailActivity;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.MainActivity_g;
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
        // Runs before each test so every screen opens with a session; tests that need another
        // account call login after this.
        loginOnPage("13800000001", "123456");
    }

    /** The picture chooser's answer: the chosen pictures' paths under "list". */
    static void choosePicture(ReleaseDynamicActivity page) throws Exception {
        // Writes a small temporary file, so the path handed to the release screen exists on disk.
        File picture = File.createTempFile("dyn", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // Calls the protected onActivityResult by reflection, as the picture chooser's return
        // would: request code PHOTO_ZOOM, result -1 (Activity.RESULT_OK) and the path list under
        // "list".
        ReflectionHelpers.callInstanceMethod(page, "onActivityResult", ClassParameter.from(int.class, ReleaseDynamicActivity.PHOTO_ZOOM),
                ClassParameter.from(int.class, -1), ClassParameter.from(Intent.class, new Intent().putExtra("list", chosen)));
    }

    @Test
    public void aReleasedDynamicShowsInMyDynamicList() throws Exception {
        ReleaseDynamicActivity page = open(ReleaseDynamicActivity.class, intent(ReleaseDynamicActivity.class));
        ((EditText) page.findViewById(R.id.dynamic_release_dynamic_et_content)).setText("Morning walk by the lake #1");
        choosePicture(page);
        page.findViewById(R.id.dynamic_release_dynamic_btn_publish).performClick();
        Intent[] next = new Intent[1];
        // Publishing is asynchronous, so the next started activity is polled into a one-element
        // array; the lambda can write the array's slot while the local itself stays effectively
        // final.
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        // If nothing was started, the failure message is the last toast, which tells why.
        assertNotNull(toast(), next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The release screen is expected to return to MainActivity on tab index 2 through the
        // mainIndex extra.
        assertEquals(2, next[0].getIntExtra("mainIndex", 0));

        MyFabuActivity mine = open(MyFabuActivity.class, intent(MyFabuActivity.class));
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first laid-out row must hold the new post's text, so the newest post is expected at
        // the top of the user's own list.
        String first = texts(layOut(list).getChildAt(0));
        assertTrue(first, first.contains("Morning walk by the lake #1"));
    }

    @Test
    public void aCommentOnADynamicShowsUnderIt() throws Exception {
        MyFabuActivity mine = open(MyFabuActivity.class, intent(MyFabuActivity.class));
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Tapping say_something on the first row must reveal the shared input_layout; the text
        // typed into the_edit is then sent by sure.
        layOut(list).getChildAt(0).findViewById(R.id.say_something).performClick();
        assertEquals(android.view.View.VISIBLE, mine.findViewById(R.id.input_layout).getVisibility());
        ((EditText) mine.findViewById(R.id.the_edit)).setText("Nice photo");
        mine.findViewById(R.id.sure).performClick();
        waitFor(() -> texts(layOut(list).getChildAt(0)).contains("Nice photo"));
        // The comment is expected as the commenter's name, " : ", then the text.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("Test User : Nice photo"));

        MyFabuActivity again = open(MyFabuActivity.class, intent(MyFabuActivity.class));   // and it stays there
        RecyclerView listAgain = again.findViewById(R.id.mRecyclerView);
        waitFor(() -> listAgain.getAdapter().getItemCount() > 0);
        assertTrue(texts(layOut(listAgain).getChildAt(0)).contains("Test User : Nice photo"));
    }

    @Test
    public void takingAPhotoForAPostGivesTheCameraAFileUri() throws Exception {
        // Camera and storage permissions plus a mounted external storage state let the release
        // screen go straight to building the camera intent.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ReleaseDynamicActivity page = open(ReleaseDynamicActivity.class, intent(ReleaseDynamicActivity.class));
        ReflectionHelpers.callInstanceMethod(page, "onActivityResult", ClassParameter.from(int.class, 2),     // the picture type screen's 拍照
                ClassParameter.from(int.class, 1), ClassParameter.from(Intent.class, null));
        // The started camera intent must carry an EXTRA_OUTPUT content URI under the app's
        // provider authority, and that provider must report image/jpeg for it.
        android.net.Uri out = shadowOf(page).getNextStartedActivity().getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.branelix.yimengzhilian.provider", out.getAuthority());
        assertEquals("image/jpeg", page.getContentResolver().getType(out));                 // the provider of the URI answers for it
    }

    @Test
    public void releasingWithoutAPictureIsRefused() throws Exception {
        ReleaseDynamicActivity page = open(ReleaseDynamicActivity.class, intent(ReleaseDynamicActivity.class));
        ((EditText) page.findViewById(R.id.dynamic_release_dynamic_et_content)).setText("no picture");
        page.findViewById(R.id.dynamic_release_dynamic_btn_publish).performClick();
        // With text but no picture, publishing is refused with a toast that is read without
        // waiting.
        assertEquals("图片至少上传一张哦!", toast());
    }

    /**
     * Builds the viewer's intent with the paths as an ArrayList under "drr", the same extra the
     * viewer hands back.
     */
    static Intent photos(String... paths) {
        return intent(PhotoActivity.class).putExtra("drr", new ArrayList<>(java.util.Arrays.asList(paths)));
    }

    @Test
    public void thePhotoViewerDeletesTheShownPictureAndHandsBackTheRest() throws Exception {
        // ID 1 opens the second of three pictures, so the title reads "2/3"; deleting it leaves a1
        // and c3 with the title "1/2", and going back returns those two paths under "drr" while
        // the activity finishes.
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
        // The nanoTime suffix gives a picture path new to the backend on each run, so the label
        // starts in its not-liked text and the tap must change it.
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
        // Confirming the dialog's positive button starts the download of videoUrl; the test
        // expects it to end in the failure toast.
        page.findViewById(R.id.down_img).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "下载失败".equals(toast()));
        assertEquals("下载失败", toast());
    }

    @Test
    public void thePhotoPreviewsDoneHandsThePicturesBack() throws Exception {
        // Writes a real 8 by 8 PNG, so the album item points at a file that holds a valid image.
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
        // Done must finish the preview with result code 103 and a "drr" list holding one path, the
        // single album item, since "drr" came in empty.
        a.findViewById(R.id.activity_photo_details_btn).performClick();
        assertTrue(waitFor(a::isFinishing));
        assertEquals(103, shadowOf(a).getResultCode());
        assertEquals(1, ((java.util.List<?>) shadowOf(a).getResultIntent().getSerializableExtra("drr")).size());
    }

    @Test
    public void aSecondLikeTakesTheFirstBack() throws Exception {
        MyFabuActivity mine = open(MyFabuActivity.class, intent(MyFabuActivity.class));
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A supplier, so each read lays the list out again and takes the first row's current
        // praise count.
        java.util.function.Supplier<String> likes = () -> ((TextView) layOut(list).getChildAt(0).findViewById(R.id.praise_num)).getText().toString();
        int before = Integer.parseInt(likes.get());
        // One tap must raise the count by one, and a second tap must bring it back to the value
        // read before; for example 4 goes to 5 and back to 4.
        list.getChildAt(0).findViewById(R.id.praise_view).performClick();
        waitFor(() -> likes.get().equals("" + (before + 1)));
        assertEquals("" + (before + 1), likes.get());
        list.getChildAt(0).findViewById(R.id.praise_view).performClick();
        waitFor(() -> likes.get().equals("" + before));
        assertEquals("" + before, likes.get());
    }

    /** The 动态 tab's fragment of a main screen, once its list holds the seed posts. */
    static androidx.fragment.app.Fragment dynamicTab(androidx.fragment.app.FragmentActivity main, int tab) throws InterruptedException {
        ((android.widget.RadioGroup) main.findViewById(R.id.parent_layout)).getChildAt(tab).performClick();
        // Taps the given tab of parent_layout, then polls the fragments for a visible one whose
        // view has vHeadView and whose list holds more than two items; the match is stored in
        // feed[0] as a side effect of anyMatch.
        androidx.fragment.app.Fragment[] feed = new androidx.fragment.app.Fragment[1];
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && !f.isHidden()
                && f.getView().findViewById(R.id.vHeadView) != null && ((RecyclerView) (feed[0] = f).getView().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 2));
        // feed[0] is written only inside the poll, so if the wait runs out it holds null or the
        // last fragment whose list was checked.
        return feed[0];
    }

    /** A row of the post at i, bound as the list shows it. */
    static View row(RecyclerView list, int i) {
        // Adapter positions count the header views, so the data index i is shifted by
        // getHeaderLayoutCount for both the view type and the bind; the holder is created fresh,
        // so the returned view is bound but not attached to the list.
        com.branelix.yimengzhilian.adapter.DynamicAdapter posts = (com.branelix.yimengzhilian.adapter.DynamicAdapter) list.getAdapter();
        com.chad.library.adapter.base.BaseViewHolder row = posts.createViewHolder(list, posts.getItemViewType(i + posts.getHeaderLayoutCount()));
        posts.bindViewHolder(row, i + posts.getHeaderLayoutCount());
        return row.itemView;
    }

    /** Where the post with this text stands in the list's data. */
    static int postAt(java.util.List<DynamicBean> posts, Object content) {
        // Returns the first index whose post content equals the given text; getAsInt throws
        // NoSuchElementException when no post matches, which fails the test.
        return java.util.stream.IntStream.range(0, posts.size()).filter(n -> content.equals(posts.get(n).getContent())).findFirst().getAsInt();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLikeAndACommentOnAnotherUsersPostReachItsAuthorsFeedAndMessages() throws Exception {
        // Each row names a seed post's text, its author's phone, the main activity that author's
        // account opens, and the tab index of its feed there.
        Object[][] authors = {{"First post", "13800000003", MainActivity.class, 2},
                {"New goods arrived", "13800000002", MainActivity_g.class, 3}};
        for (Object[] author : authors) {
            login("13800000001", "123456");
            androidx.fragment.app.Fragment feed = dynamicTab(open(MainActivity.class, intent(MainActivity.class)), 2);
            RecyclerView list = feed.getView().findViewById(R.id.mRecyclerView);
            java.util.List<DynamicBean> posts = ((com.branelix.yimengzhilian.adapter.DynamicAdapter) list.getAdapter()).getData();
            int i = postAt(posts, author[0]);
            // Three taps check the toggle: like (+1), unlike (back to before), like again (+1),
            // leaving the post liked so that its author has a like notice to find.
            int before = posts.get(i).getThumbup();
            row(list, i).findViewById(R.id.praise_view).performClick();
            assertTrue(author[0] + ": " + toast(), waitFor(() -> posts.get(i).getThumbup() == before + 1));
            row(list, i).findViewById(R.id.praise_view).performClick();            // a second tap takes it back
            assertTrue(waitFor(() -> posts.get(i).getThumbup() == before));
            row(list, i).findViewById(R.id.praise_view).performClick();
            assertTrue(waitFor(() -> posts.get(i).getThumbup() == before + 1));
            row(list, i).findViewById(R.id.say_something).performClick();
            ((EditText) feed.getView().findViewById(R.id.the_edit)).setText("Well said");
            feed.getView().findViewById(R.id.sure).performClick();
            // Binds the row again on each read so the comment list reflects the adapter's current
            // data; its last comment must be the one just sent.
            java.util.function.Supplier<RecyclerView> said = () -> row(list, i).findViewById(R.id.recyclerView_comment);
            assertTrue(waitFor(() -> said.get().getAdapter().getItemCount() > 0
                    && shown(said.get(), said.get().getAdapter().getItemCount() - 1).contains("Well said")));

            // Switches to the author's account; the head view of that account's feed must show a
            // count of new messages in the form matched below.
            login((String) author[1], "123456");
            androidx.fragment.app.FragmentActivity main = open((Class<? extends androidx.fragment.app.FragmentActivity>) author[2], intent((Class<?>) author[2]));
            View head = dynamicTab(main, (Integer) author[3]).getView().findViewById(R.id.vHeadView);
            assertTrue(waitFor(() -> head.getVisibility() == View.VISIBLE && texts(head).matches("\\d+条新消息\\|")));
            head.performClick();
            Intent asked = next(main);
            // The activity class is taken from the intent the head started, so the test follows
            // whichever messages screen the head chooses.
            android.app.Activity msgs = open(Class.forName(asked.getComponent().getClassName()).asSubclass(android.app.Activity.class), asked);
            RecyclerView notices = msgs.findViewById(R.id.vRecyclerView);
            waitFor(() -> notices.getAdapter().getItemCount() > 1);
            // The first two notices together must hold both the comment and the like from Test
            // User, in either order.
            String all = shown(notices, 0) + shown(notices, 1);
            assertTrue(all, all.contains("Test User|Well said|") && all.contains("Test User|♡|"));
        }
    }

    @Test
    public void tappingTheNoticeOfADeletedPostSaysTheRequestFailed() throws Exception {
        // Sets up a notice for a post that no longer exists: user 93401 posts, user 1 likes it,
        // then the post is deleted, all through the backend directly.
        String post = backend("index.php?controller=conpeopleapi&action=dynamicadd&user_id=93401&content=Soon+gone&imgs=")
                .getJSONObject("data").getString("id");
        backend("index.php?controller=conpeopleapi&action=thumbup&user_id=1&dynamic_id=" + post);
        backend("index.php?controller=conpeopleapi&action=dynamicdel&user_id=93401&id=" + post);
        // This account's notice list must still hold the like after the post is gone.
        login("13800340001", "123456");
        MsgActivity msgs = open(MsgActivity.class, intent(MsgActivity.class));
        RecyclerView notices = msgs.findViewById(R.id.vRecyclerView);
        assertTrue(waitFor(() -> notices.getAdapter().getItemCount() > 0));
        layOut(notices).getChildAt(0).performClick();
        // Opening the notice must end in the error toast without adding a DynamicFragment, and the
        // notice itself stays listed.
        assertTrue(String.valueOf(toast()), waitFor(() -> "请求异常".equals(toast())));
        assertTrue(msgs.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.branelix.yimengzhilian.fragment.main.DynamicFragment));     // no post shown
        assertTrue(shown(notices, 0), shown(notices, 0).contains("Test User|♡|"));
    }

    @Test
    public void aLikeNoticeWithoutItsPostIsListed() throws Exception {
        login("13953000001", "123456");
        MsgActivity msgs = open(MsgActivity.class, intent(MsgActivity.class));
        RecyclerView notices = msgs.findViewById(R.id.vRecyclerView);
        assertTrue(waitFor(() -> notices.getAdapter().getItemCount() > 0));
        // A like notice whose post is absent still renders as the liker's name and the heart, with
        // nothing after them.
        assertEquals("Liker|♡|", texts(layOut(notices).getChildAt(0)));
    }

    /** The short-video feed; id names the video shown first (as a video post's rl_video opens it). */
    static LiveDouyinActivity videoFeed(String id) throws Exception {
        // Waits for the adapter to be set and non-empty, then lays the list out so that firstVideo
        // can read child 0.
        LiveDouyinActivity feed = open(LiveDouyinActivity.class, intent(LiveDouyinActivity.class).putExtra("id", id));
        RecyclerView videos = feed.findViewById(R.id.mRecyclerView);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        layOut(videos);
        return feed;
    }

    static View firstVideo(LiveDouyinActivity feed) {
        // Child 0 of the laid-out list, so this relies on videoFeed having laid the list out
        // first.
        return ((RecyclerView) feed.findViewById(R.id.mRecyclerView)).getChildAt(0);
    }

    @Test
    public void aPostedVideoShowsInTheShortVideoFeedAndTakesComments() throws Exception {
        // Two small temporary files give the post screen an existing clip path and cover path.
        File video = File.createTempFile("clip", ".mp4"), cover = File.createTempFile("cover", ".png");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LiveReleasedynamicVideoActivity post = open(LiveReleasedynamicVideoActivity.class, intent(LiveReleasedynamicVideoActivity.class)
                .putExtra("videoLocalUrl", video.getPath()).putExtra("localImgUrl", cover.getPath()));
        ((EditText) post.findViewById(R.id.et_input)).setText("Evening run #2");
        ((View) ReflectionHelpers.getField(post.findViewById(R.id.title_bar), "rightText")).performClick();
        // The publish button is the title bar's rightText field, reached by reflection; the screen
        // must finish, and if it doesn't, the last toast gives the reason.
        assertTrue(toast(), waitFor(post::isFinishing));

        LiveDouyinActivity feed = videoFeed(null);
        View page = firstVideo(feed);
        // The newest video comes first, its text starting with the caption and a zero comment
        // count.
        assertTrue(texts(page), texts(page).startsWith("Evening run #2|0|"));
        page.findViewById(R.id.ll_share).performClick();
        // Share starts LiveDouyinShareActivity through the feed's next intent, and that screen
        // must show a popup window with the choices.
        open(LiveDouyinShareActivity.class, next(feed));
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);   // the share choices
        assertNotNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        page.findViewById(R.id.ll_pinglun).performClick();
        // The comment screen opens from the feed's next intent; its list must show the new comment
        // as "Test User : Great pace".
        LiveDouyinPinglunActivity say = open(LiveDouyinPinglunActivity.class, next(feed));
        say.findViewById(R.id.say_something).performClick();
        ((EditText) say.findViewById(R.id.the_edit)).setText("Great pace");
        say.findViewById(R.id.sure).performClick();
        RecyclerView said = say.findViewById(R.id.recyclerView_comment);
        waitFor(() -> said.getAdapter().getItemCount() > 0);
        assertEquals("Test User : Great pace|", texts(layOut(said).getChildAt(0)));
        say.onBackPressed();
        // Going back must update the first video's comment count from 0 to 1.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_pinglun)).getText().toString());
    }

    @Test
    public void aFollowedUserShowsInTheCareListAndTheFansPanelAndUnfollowingRemovesHer() throws Exception {
        login("13800150001", "123456");                                // a user who follows no one yet
        LiveDouyinActivity feed = videoFeed("15001");                  // user 3's video first
        // Following user 3 from the first video must give the success toast.
        firstVideo(feed).findViewById(R.id.iv_follow).performClick();
        waitFor(() -> "关注成功".equals(toast()));

        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // Opens the fans panel directly; its list is looked up by id inside the poll, because it
        // may exist or fill only after the panel loads.
        main.liveListMyfansShowhideReverse(null);
        RecyclerView[] fans = new RecyclerView[1];                              // its first tab: whom I follow
        waitFor(() -> (fans[0] = main.findViewById(R.id.rv_livelistMyfans_f1)) != null && fans[0].getAdapter() != null && fans[0].getAdapter().getItemCount() > 0);
        assertTrue(shown(fans[0], 0), shown(fans[0], 0).contains("Friend"));

        CareListActivity care = open(CareListActivity.class, intent(CareListActivity.class));
        RecyclerView rows = care.findViewById(R.id.activity_income_rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        // The care list must show the followed user first; tapping her care button unfollows her,
        // and the adapter's data must then be empty.
        assertEquals("Friend|Care btn|", texts(layOut(rows).getChildAt(0)));
        rows.getChildAt(0).findViewById(R.id.care_btn).performClick();
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void followingFromEachSeedPostFollowsItsAuthor() throws Exception {
        RecyclerView list = dynamicTab(open(MainActivity.class, intent(MainActivity.class)), 2).getView().findViewById(R.id.mRecyclerView);
        java.util.List<DynamicBean> posts = ((com.branelix.yimengzhilian.adapter.DynamicAdapter) list.getAdapter()).getData();
        for (String post : new String[]{"First post", "New goods arrived"}) {
            int i = postAt(posts, post);
            // Each seed post's care button must change that post's favorite value, whichever way
            // it stood before.
            int before = posts.get(i).getFavorite();
            row(list, i).findViewById(R.id.care_btn).performClick();
            assertTrue(post + ": " + toast(), waitFor(() -> posts.get(i).getFavorite() != before));
        }
    }

    @Test
    public void aVideoTappedRightAfterAVoiceClipOpensTheVideo() throws Exception {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        RecyclerView list = dynamicTab(main, 2).getView().findViewById(R.id.mRecyclerView);
        java.util.List<DynamicBean> posts = ((com.branelix.yimengzhilian.adapter.DynamicAdapter) list.getAdapter()).getData();
        String voice = posts.get(postAt(posts, "A voice note")).getAudio();
        // Gives the shadow media player a 1000 ms clip with no start delay for the voice URL, so
        // playing it does not fail on an unknown source.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(voice),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        row(list, postAt(posts, "A voice note")).findViewById(R.id.ll_voice).performClick();
        row(list, postAt(posts, "Sunset over the hills")).findViewById(R.id.rl_video).performClick();   // within the clip's 300 ms start
        // Advancing the clock 400 ms passes the clip's start; the video tap must still open
        // LiveDouyinActivity with the video post's id 15001.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        Intent video = next(main);
        assertEquals(LiveDouyinActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("15001", video.getStringExtra("id"));
    }

    @Test
    public void theStickerListShowsTheStickers() throws Exception {
        LiveReleasedynamicLook1Activity page = open(LiveReleasedynamicLook1Activity.class, intent(LiveReleasedynamicLook1Activity.class));
        RecyclerView stickers = page.findViewById(R.id.rv);
        waitFor(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() > 0);
        // Exactly two stickers, each rendered as its name followed by "All".
        assertEquals(2, stickers.getAdapter().getItemCount());
        assertEquals("Smile|All|Heart|All|", texts(layOut(stickers)));
    }
}
