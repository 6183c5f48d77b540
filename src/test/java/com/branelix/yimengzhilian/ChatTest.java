package com.branelix.yimengzhilian;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.LiveChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Dating and chat: chat over the websocket, user search, profiles, who saw me. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AreaTestBase {

    @Before
    public void setUp() throws Exception {
        login("13800000001", "123456");
    }

    @Test
    public void aChatMessageSentByOneUserReachesTheOther() throws Exception {
        LiveChatActivity mine = open(LiveChatActivity.class, intent(LiveChatActivity.class).putExtra("targetUserId", "3"));
        // the friend (user 3) opens the same conversation on her side
        MyApplication.getInstance().getBaseSharePreference().saveUserId("3");
        LiveChatActivity hers = open(LiveChatActivity.class, intent(LiveChatActivity.class).putExtra("targetUserId", "1"));
        RecyclerView herList = hers.findViewById(R.id.rv_chat);
        waitFor(() -> false);   // both sockets open (5 s)
        int before = herList.getAdapter().getItemCount();

        ((EditText) mine.findViewById(R.id.et_saySomething)).setText("hello from one");
        mine.findViewById(R.id.tv_send).performClick();
        waitFor(() -> herList.getAdapter().getItemCount() > before);
        assertTrue(shown(herList, herList.getAdapter().getItemCount() - 1).contains("hello from one"));
    }
}
