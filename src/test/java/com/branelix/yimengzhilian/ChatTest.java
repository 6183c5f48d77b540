/*
 * Drives the app's chat, search and push screens end to end under Robolectric, with setUp logging
 * in a seed user through the password page before every test. Each test opens activities from
 * intents built by intent, acts on their views, then polls with waitFor until the screen or a list
 * adapter shows the answer, reading rows back through shown and texts. The chat test changes the
 * stored user id between opening two conversations, so one process plays both sides. The push test
 * first checks that MyReceiver is registered for each push action, then sends broadcasts and idles
 * the main looper so they are handled.
 */
package com.branelix.yimengzhilian;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.AddCareActivity;
import com.branelix.yimengzhilian.activity.FriendDetailsActivity;
import com.branelix.yimengzhilian.activity.SearchFriendActivity;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOrderListActivity;
import com.branelix.yimengzhilian.push.MyReceiver;
import com.branelix.yimengzhilian.activity.LiveUserDataSayhelloActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dating and chat: chat over the websocket, user search, profiles, who saw me. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AreaTestBase {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts with user 13800000001 logged in and already
        // past loginOnPage's check that the main activity was started.
        loginOnPage("13800000001", "123456");
    }

    @Test
    public void aChatMessageSentByOneUserReachesTheOther() throws Exception {
        // Opened while the stored user is still the one logged in by setUp, so this page is her
        // side of the conversation with user 3.
        LiveChatActivity mine = open(LiveChatActivity.class, intent(LiveChatActivity.class).putExtra("targetUserId", "3"));
        // the friend (user 3) opens the same conversation on her side
        MyApplication.getInstance().getBaseSharePreference().saveUserId("3");
        // The id switch comes before this open so that this page belongs to user 3, talking to
        // user 1; both pages stay alive for the rest of the test.
        LiveChatActivity hers = open(LiveChatActivity.class, intent(LiveChatActivity.class).putExtra("targetUserId", "1"));
        RecyclerView herList = hers.findViewById(R.id.rv_chat);
        waitFor(() -> false);   // both sockets open (5 s)
        // The count is taken only after the pause, so messages already loaded when the sockets
        // open are not mistaken for the new one.
        int before = herList.getAdapter().getItemCount();

        ((EditText) mine.findViewById(R.id.et_saySomething)).setText("hello from one");
        mine.findViewById(R.id.tv_send).performClick();
        // Polls the receiver's list, not the sender's, so the wait ends only once the message has
        // crossed from one page to the other.
        waitFor(() -> herList.getAdapter().getItemCount() > before);
        // The newest row is bound through the adapter's own view holder, which works even though
        // this list was never laid out.
        assertTrue(shown(herList, herList.getAdapter().getItemCount() - 1).contains("hello from one"));
        assertSentSafely("userChat");
    }

    @Test
    public void userSearchShowsTheMatchingUserAndFollowingMarksHer() throws Exception {
        AddCareActivity page = open(AddCareActivity.class, intent(AddCareActivity.class));
        ((EditText) page.findViewById(R.id.search_id)).setText("13800000003");
        page.findViewById(R.id.sure_add).performClick();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits for the search answer to fill the adapter; exactly one row is then expected, for
        // the seed friend.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // layOut gives the list a 1080x1920 frame so child 0 exists; its texts are the name, the
        // phone and the follow label, each followed by '|'.
        assertEquals("Friend|13800000003|关注ta|", texts(layOut(list).getChildAt(0)));
        // The tap goes to the row itself, not to a button inside it.
        list.getChildAt(0).performClick();
        // The list is laid out again on each poll, so the check reads the row as it is currently
        // bound.
        waitFor(() -> texts(layOut(list).getChildAt(0)).contains("已关注"));
        assertEquals("Friend|13800000003|已关注|", texts(list.getChildAt(0)));
    }

    @Test
    public void searchingWithoutAWordIsRefused() throws Exception {
        AddCareActivity page = open(AddCareActivity.class, intent(AddCareActivity.class));
        // No search text is entered before the tap, so the page must refuse with a toast asking
        // for a phone number or ID.
        page.findViewById(R.id.sure_add).performClick();
        assertEquals("请输入手机号/ID", toast());
    }

    @Test
    public void friendSearchOpensTheFriendsDetails() throws Exception {
        SearchFriendActivity page = open(SearchFriendActivity.class, intent(SearchFriendActivity.class));
        ((EditText) page.findViewById(R.id.activity_search_et)).setText("13800000003");
        page.findViewById(R.id.search_button).performClick();
        // The details page is then opened from this same intent, so it gets whatever extras the
        // search put in.
        Intent next = waitNext(page);
        assertEquals(FriendDetailsActivity.class.getName(), next.getComponent().getClassName());
        String shown = screenTexts(open(FriendDetailsActivity.class, next));
        // Passing the screen text as the message shows the whole page when the check fails.
        assertTrue(shown, shown.contains("Friend|账号：13800000003|"));
    }

    @Test
    public void pushBroadcastsReachTheReceiverAndAnOpenedNotificationOpensItsScreen() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Each push action, with the app's package as category, must resolve to a receiver list
        // that includes MyReceiver; this checks the registration before any broadcast is sent.
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED", "ACTION_RICHPUSH_CALLBACK", "CONNECTION"}) {
            Intent push = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName());
            assertTrue(action, shadowOf(app).getReceiversForIntent(push).stream().anyMatch(r -> r instanceof MyReceiver));
        }
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "New order")
                .putExtra("cn.jpush.android.ALERT", "Order 9001 paid").putExtra("cn.jpush.android.EXTRA", "{\"type\":\"order\"}"));
        // Idling the main looper runs the receiver, so the notification exists before it is read
        // back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The notification is fetched by the same id 7 sent in the broadcast, and its content text
        // must be the alert string.
        android.app.Notification shown = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Order 9001 paid", shadowOf(shown).getContentText().toString());
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", "{\"type\":\"order\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The opened broadcast carries the same order-typed extra, and the next started activity
        // must be the shop order list.
        assertEquals(ShopOrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMembersHelloSendsTheGreetingOnceAndOpensTheChatAndANonMembersSendsNone() throws Exception {
        MyApplication.getInstance().getBaseSharePreference().saveIsVip(true);     // greetings open the chat for members
        // With the member flag set, greeting user 2 must lead straight to a chat page.
        LiveUserDataSayhelloActivity hello = open(LiveUserDataSayhelloActivity.class, intent(LiveUserDataSayhelloActivity.class).putExtra("targetId", "2"));
        hello.findViewById(R.id.vSendNow).performClick();
        Intent next = waitNext(hello);
        assertEquals(LiveChatActivity.class.getName(), next.getComponent().getClassName());
        settle();
        // No network-error toast with code 10001 may have shown once the member's send has
        // settled.
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("网络异常,请稍后访问,错误码10001"));
        MyApplication.getInstance().getBaseSharePreference().saveIsVip(false);
        LiveUserDataSayhelloActivity stranger = open(LiveUserDataSayhelloActivity.class, intent(LiveUserDataSayhelloActivity.class).putExtra("targetId", "2"));
        // Toasts are reset after this page opens, so toast() reflects only what the next tap
        // produces.
        org.robolectric.shadows.ShadowToast.reset();
        stranger.findViewById(R.id.vSendNow).performClick();
        settle();
        // The non-member's tap must not report a successful greeting; the current toast text is
        // the failure message.
        assertFalse(toast(), "打招呼成功".equals(toast()));
        // Reopens the chat from the intent captured for the member, which is the conversation with
        // user 2.
        RecyclerView list = open(LiveChatActivity.class, next).findViewById(R.id.rv_chat);
        int[] greetings = new int[1];
        // Each poll counts again from zero over every row, so the total is the number of greeting
        // rows now in the list, not a sum across polls.
        waitFor(() -> {
            greetings[0] = 0;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                greetings[0] += shown(list, i).contains("你好哇~") ? 1 : 0;
            }
            return greetings[0] > 0;
        });
        // Exactly one greeting row: the member's send went through once and the non-member's added
        // none.
        assertEquals(1, greetings[0]);
    }
}
