/*
 * Robolectric tests that drive the app's live-streaming screens against a running backend as the
 * account logged in by setUp, and check the intents, lists, toasts and labels that result. Each
 * test opens a page with open and intent, acts on its views, then polls with waitFor, because data
 * arrives asynchronously; backend calls set up server state such as a live created for another
 * user. Intents are read from the activity shadow once a click has started the next screen.
 * withText and firstGrid walk a view tree to reach views that have no fixed id to look up.
 */
package com.branelix.yimengzhilian;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import android.widget.GridView;

import com.branelix.yimengzhilian.activity.LiveBeginLiveActivity;
import com.branelix.yimengzhilian.activity.LiveGiftGiveActivity;
import com.branelix.yimengzhilian.activity.LiveGiftListActivity;
import com.branelix.yimengzhilian.activity.LiveLiveAskLianmaiListActivity;
import com.branelix.yimengzhilian.activity.LiveLiveGiftActivity;
import com.branelix.yimengzhilian.activity.LiveLiveUserinfoActivity;
import com.branelix.yimengzhilian.activity.LiveLiveRechargeActivity;
import com.branelix.yimengzhilian.activity.LiveLiveSonglistActivity;
import com.branelix.yimengzhilian.activity.LiveRankingActivity;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.activity.LiveTestActivity;
import com.branelix.yimengzhilian.adapter.ShopmallHomeGuessloveAdapter;
import com.branelix.yimengzhilian.fragment.main.HomeFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live streaming: start a live, gifts, co-hosting, ranking. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AreaTestBase {

    @Before
    public void setUp() throws Exception {
        // Both permissions are granted on the shadow application before any page opens, so the
        // live pages find them already held and no permission prompt is involved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        loginOnPage("13800000001", "123456");
    }

    @Test
    public void startLiveOpensTheLiveRoomWithTheNewLiveId() throws Exception {
        // is_yule is passed as 0, the same value the backend calls below use when they create an
        // ordinary live.
        LiveBeginLiveActivity page = open(LiveBeginLiveActivity.class, intent(LiveBeginLiveActivity.class).putExtra("is_yule", 0));
        ((EditText) page.findViewById(R.id.et_title)).setText("my first live");
        page.findViewById(R.id.btn_anchor).performClick();
        // Advancing the main looper's clock lets the delayed countdown steps run; without it the
        // next activity would never be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the 3-2-1 countdown
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled, since
        // getNextStartedActivity removes the intent from the shadow's queue and a second call
        // would not return it again.
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        // The current toast is the failure message, so a refusal from the server shows up in the
        // report.
        assertNotNull(toast(), next[0]);
        assertEquals(LiveTestActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(next[0].getStringExtra("live_id").isEmpty());
        // The account logged in by setUp is user 1, so the room must name it as anchor.
        assertEquals("1", next[0].getStringExtra("anchorUserId"));
    }

    @Test
    public void giftListShowsTheGiftsAndATapOpensTheGiveScreenForIt() throws Exception {
        LiveGiftListActivity page = open(LiveGiftListActivity.class, intent(LiveGiftListActivity.class).putExtra("targetUserId", "3"));
        GridView[] grid = new GridView[1];
        // The grid is searched for, not looked up by id, and the poll ends once a grid backed by a
        // SimpleAdapter exists.
        waitFor(() -> (grid[0] = firstGrid(page.getWindow().getDecorView())) != null);
        assertNotNull(toast(), grid[0]);
        assertEquals(2, grid[0].getAdapter().getCount());
        // firstGrid only returns grids with a SimpleAdapter, whose items are maps, so the label is
        // read under the ItemTextView key; position 1 is the second gift.
        assertEquals("Rocket", ((java.util.Map<?, ?>) grid[0].getAdapter().getItem(1)).get("ItemTextView"));
        // Clicking position 1 picks that second gift, whose id is 2 and price 500, as the extras
        // below check.
        grid[0].performItemClick(null, 1, 1);
        Intent give = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveGiftGiveActivity.class.getName(), give.getComponent().getClassName());
        assertEquals("2", give.getStringExtra("gift_id"));
        assertEquals("500", give.getStringExtra("giftMoney"));
        assertEquals("3", give.getStringExtra("targetUserId"));
    }

    @Test
    public void givingAGiftDearerThanTheBalanceOffersARecharge() throws Exception {
        LiveGiftGiveActivity page = open(LiveGiftGiveActivity.class, intent(LiveGiftGiveActivity.class)
                .putExtra("giftMoney", "500").putExtra("gift_id", "2").putExtra("targetUserId", "3").putExtra("giftName", "Rocket"));
        android.widget.TextView button = page.findViewById(R.id.tv_rightBottomBtn);
        // The bottom button's label changes to the expected text only after the balance has been
        // compared with the 500 price.
        waitFor(() -> "立即充值".contentEquals(button.getText()));
        assertEquals("金币金额不足", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        button.performClick();
        assertEquals(LiveLiveRechargeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeOnAProfileRaisesThatUserInTodaysRanking() throws Exception {
        LiveUserDataActivity profile = open(LiveUserDataActivity.class, intent(LiveUserDataActivity.class).putExtra("targetUserId", "3"));
        android.view.View like = profile.findViewById(R.id.iv_describePraise);
        // The method reference polls until the like icon has a click listener, the sign that the
        // card has loaded.
        waitFor(like::hasOnClickListeners);              // the profile card has loaded
        like.performClick();
        // The condition is never true, so this call returns only after waitFor gives up, which
        // gives the background requests time to finish.
        waitFor(() -> false);                            // the like, then the charm value it adds (no sign on screen)
        LiveRankingActivity ranking = open(LiveRankingActivity.class, intent(LiveRankingActivity.class));
        // Friend is user 3's nickname, so the poll ends once that name appears anywhere on the
        // ranking screen.
        waitFor(() -> screenTexts(ranking).contains("Friend"));
        // The three top names are joined with bars, so a failure message shows the whole podium.
        String top = ((android.widget.TextView) ranking.findViewById(R.id.tv_top1_nickname)).getText() + "|"
                + ((android.widget.TextView) ranking.findViewById(R.id.tv_top2_nickname)).getText() + "|"
                + ((android.widget.TextView) ranking.findViewById(R.id.tv_top3_nickname)).getText();
        assertTrue(top, top.contains("Friend"));
    }

    @Test
    public void theRoomsGiftPanelListsTheGiftsAndSendingWithTooFewCoinsOffersARecharge() throws Exception {
        // The live is created for user 3 through the backend, and its id is read from data.id for
        // the room page.
        String live = backend("index.php?controller=live&action=add_live2&siteid=1&is_type=0&is_yule=0&title=gifts&user_id=3").getJSONObject("data").getString("id");
        LiveLiveGiftActivity page = open(LiveLiveGiftActivity.class, intent(LiveLiveGiftActivity.class)
                .putExtra("live_id", live).putExtra("roleCode", 1).putExtra("anchor_userId", "3"));
        android.widget.TextView receiver = page.findViewById(R.id.tv_giftReceiverUsername);
        GridView[] grid = new GridView[1];
        // The grid and the receiver's name load separately, so the poll waits for both.
        waitFor(() -> (grid[0] = firstGrid(page.getWindow().getDecorView())) != null && receiver.length() > 0);
        assertEquals(2, grid[0].getAdapter().getCount());
        assertEquals("Friend", receiver.getText().toString());          // the anchor, on the mic
        // The send button is found by its label; with too few coins the page answers with the
        // toast checked next instead of sending.
        withText(page.getWindow().getDecorView(), "赠送").performClick();
        waitFor(() -> "金币不足,请先充值".equals(toast()));
        assertEquals("金币不足,请先充值", toast());
        withText(page.getWindow().getDecorView(), "充值").performClick();
        assertEquals(LiveLiveRechargeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStartedLiveShowsInTheHomeListAndAnotherUserEntersIt() throws Exception {
        // The title holds a space, so it goes through enc before it is joined to the query string.
        backend("index.php?controller=live&action=add_live2&siteid=1&is_type=0&is_yule=0&user_id=3&title=" + enc("evening songs"));
        MainActivity main = open(MainActivity.class, intent(MainActivity.class).putExtra("mainIndex", 1));
        java.util.List<String> titles = new java.util.ArrayList<>();
        RecyclerView[] list = new RecyclerView[1];
        // Each poll scans the fragments again, because the home fragment's view and its adapter
        // data may not exist yet.
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.mRecyclerView);
                    // Clearing first keeps repeated polls from piling up duplicate titles.
                    titles.clear();
                    ((ShopmallHomeGuessloveAdapter) list[0].getAdapter()).getData().forEach(l -> titles.add(l.getTitle()));
                }
            }
            return titles.contains("evening songs");
        });
        assertTrue(titles.toString(), titles.contains("evening songs"));
        ShopmallHomeGuessloveAdapter lives = (ShopmallHomeGuessloveAdapter) list[0].getAdapter();
        // Adapter positions count header views first, so with one header a title at data index 0
        // sits at position 1.
        int at = lives.getHeaderLayoutCount() + titles.indexOf("evening songs");
        // A holder is created and bound by hand, so the click goes through the same binding a real
        // row would get.
        com.chad.library.adapter.base.BaseViewHolder row = lives.createViewHolder(list[0], lives.getItemViewType(at));
        lives.bindViewHolder(row, at);
        row.itemView.performClick();                     // user 1 taps user 3's live
        Intent room = shadowOf(main).getNextStartedActivity();
        assertNotNull(toast(), room);
        assertEquals(LiveTestActivity.class.getName(), room.getComponent().getClassName());
        // roomId carries the anchor's user id, 3, which created this live.
        assertEquals("3", room.getStringExtra("roomId"));
    }

    @Test
    public void aSongIsFoundByPartOfItsTitle() throws Exception {
        LiveLiveSonglistActivity page = open(LiveLiveSonglistActivity.class, intent(LiveLiveSonglistActivity.class));
        RecyclerView songs = page.findViewById(R.id.rv);
        // The song list starts with two songs; the search below must narrow it to one.
        assertTrue(waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 2));
        ((EditText) page.findViewById(R.id.et_search)).setText("Moon");
        page.findViewById(R.id.tv_search).performClick();
        assertTrue(waitFor(() -> songs.getAdapter().getItemCount() == 1));
        assertTrue(shown(songs, 0), shown(songs, 0).contains("Moonlight Lake"));
    }

    /** Sends a chat line from a room once its socket is open (sending empties the box). */
    private static void say(android.app.Activity room, String line) throws InterruptedException {
        // Clicking send only empties the box once the room's socket is open, so the poll below
        // clicks again until the box is empty.
        EditText box = room.findViewById(R.id.et_saySomething);
        box.setText(line);
        assertTrue(waitFor(() -> {
            room.findViewById(R.id.tv_send).performClick();
            return box.length() == 0;
        }));
    }

    @Test
    public void aRoomsChatShowsBothSidesLinesToEachAndTheAnchorsNextLiveStartsEmpty() throws Exception {
        // is_type is 1 here, unlike 0 elsewhere, and the room below is opened with isVoice set.
        backend("index.php?controller=live&action=add_live2&siteid=1&is_type=1&is_yule=0&title=talk&user_id=3");
        Intent room = intent(LiveTestActivity.class).putExtra("roomId", "3").putExtra("anchorUserId", "3").putExtra("isVoice", true);
        // The viewer and anchor open the same room intent and differ only in roleCode and userId.
        LiveTestActivity viewer = open(LiveTestActivity.class, new Intent(room).putExtra("roleCode", 1).putExtra("userId", "1"));
        LiveTestActivity anchor = open(LiveTestActivity.class, new Intent(room).putExtra("roleCode", 0).putExtra("userId", "3"));
        say(viewer, "hello anchor");
        say(anchor, "hello viewer");
        RecyclerView seen = viewer.findViewById(R.id.rv_chat), heard = anchor.findViewById(R.id.rv_chat);
        // Each side must show two lines: its own and the other side's.
        assertTrue(waitFor(() -> seen.getAdapter().getItemCount() == 2 && heard.getAdapter().getItemCount() == 2));
        for (RecyclerView chat : new RecyclerView[]{seen, heard}) {
            String both = shown(chat, 0) + shown(chat, 1);
            assertTrue(both, both.contains("hello anchor") && both.contains("hello viewer"));
        }
        // A second live for the same anchor is created so the next room can be checked for
        // leftover chat.
        backend("index.php?controller=live&action=add_live2&siteid=1&is_type=1&is_yule=0&title=again&user_id=3");
        LiveTestActivity next = open(LiveTestActivity.class, new Intent(room).putExtra("roleCode", 1).putExtra("userId", "1"));
        say(next, "first line");
        RecyclerView fresh = next.findViewById(R.id.rv_chat);
        // The poll waits for the first line, then the exact count of 1 shows that none of the
        // earlier two lines were carried over.
        assertTrue(waitFor(() -> fresh.getAdapter().getItemCount() > 0));
        assertEquals(1, fresh.getAdapter().getItemCount());
    }

    @Test
    public void aViewerAppliesToCoHostAndTheAnchorTakesHerOn() throws Exception {
        String live = backend("index.php?controller=live&action=add_live2&siteid=1&is_type=0&is_yule=0&title=duo&user_id=1").getJSONObject("data").getString("id");
        Intent ask = intent(LiveLiveAskLianmaiListActivity.class).putExtra("live_id", live).putExtra("anchor_userId", "1");
        // The stored user id decides who the page acts as, so it is set to 3 before the viewer's
        // page opens.
        MyApplication.getInstance().getBaseSharePreference().saveUserId("3");         // the viewer
        LiveLiveAskLianmaiListActivity viewer = open(LiveLiveAskLianmaiListActivity.class, new Intent(ask).putExtra("roleCode", 1));
        android.widget.TextView apply = viewer.findViewById(R.id.tv_bottomBtn);
        waitFor(() -> "免费连麦".contentEquals(apply.getText()));
        apply.performClick();
        waitFor(() -> "申请连麦成功".equals(toast()));
        assertEquals("申请连麦成功", toast());
        // The viewer's page is closed before the stored id is switched to the anchor, so the two
        // pages never run as the same user.
        viewer.finish();
        MyApplication.getInstance().getBaseSharePreference().saveUserId("1");         // the anchor
        LiveLiveAskLianmaiListActivity anchor = open(LiveLiveAskLianmaiListActivity.class, new Intent(ask).putExtra("roleCode", 0));
        android.widget.TextView take = anchor.findViewById(R.id.tv_bottomBtn);
        waitFor(() -> "连线Ta".contentEquals(take.getText()));
        take.performClick();
        waitFor(() -> "操作成功".equals(toast()));
        // Both named messages are checked only after the success toast, so they are looked for
        // once the accept has finished.
        assertSentSafely("lianmai_status");
        assertSentSafely("lianmai_list");
        org.json.JSONArray on = backend("index.php?controller=live&action=lianmai_dq&live_id=" + live).getJSONArray("data");
        // The last entry of the current co-host list from the backend must be user 3, the viewer
        // just accepted.
        assertEquals("3", on.getJSONObject(on.length() - 1).getString("user_id"));
    }

    @Test
    public void theLiveUserCardShowsTheUserAskedFor() throws Exception {
        LiveLiveUserinfoActivity card = open(LiveLiveUserinfoActivity.class, intent(LiveLiveUserinfoActivity.class).putExtra("targetUserId", "3"));
        android.widget.TextView name = card.findViewById(R.id.tv_trueName);
        waitFor(() -> name.length() > 0);
        assertEquals("Friend", name.getText().toString());
    }

    /** The first visible view under v showing exactly this text. */
    static android.view.View withText(android.view.View v, String text) {
        // contentEquals compares the label as a CharSequence, so styled text matches on its
        // characters alone.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        // Children are searched depth first in order, so an earlier branch wins over a later one
        // with the same text.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View hit = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // null means no view in the tree shows the text; callers click the result directly.
        return null;
    }

    static GridView firstGrid(android.view.View v) {
        // A GridView only matches when its adapter is a SimpleAdapter, which the callers rely on
        // when they read items as maps.
        if (v instanceof GridView && ((GridView) v).getAdapter() instanceof android.widget.SimpleAdapter) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = firstGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        // null tells a waitFor poll that no such grid exists yet, so it keeps polling.
        return null;
    }
}
