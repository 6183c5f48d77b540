/*
 * Exercises the dating screens: the recommendation card stack on the main screen, profile pages
 * with their likes, groups and guard impressions, the who-liked-me cards, and the search by
 * conditions. Helpers find the loaded card list inside the main screen's IndexFragment, take the
 * top card as the last laid-out child, register fresh users at the backend so their likes start
 * empty, and search a view tree for a wheel picker. Most tests log in, open a screen, act on one
 * view, then poll until the page or a backend query shows the effect. Several tests switch users
 * with login so they can check the other side of a like.
 */
package com.branelix.yimengzhilian;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.LiveLiveGuardlistActivity;
import com.branelix.yimengzhilian.activity.LiveSmallgroupDetailsActivity;
import com.branelix.yimengzhilian.activity.LiveTuijianWriteimpressionActivity;
import com.branelix.yimengzhilian.activity.LiveUserSearchconditionActivity;
import com.branelix.yimengzhilian.activity.LiveUserSearchresultlistActivity;
import com.branelix.yimengzhilian.adapter.LiveUserSearchresultAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.activity.LiveWhoseenmeActivity;
import com.branelix.yimengzhilian.adapter.SwipeCardAdapter;
import com.branelix.yimengzhilian.bean.SwipeCardBean;
import com.branelix.yimengzhilian.fragment.LiveLiveGuardlistFragment2;
import com.branelix.yimengzhilian.fragment.main.IndexFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dating: the recommendation cards of the main screen, a user's profile page and groups, who liked me. */
@RunWith(RobolectricTestRunner.class)
public class DatingTest extends AreaTestBase {

    /** The recommendation cards on the main screen's first tab, once loaded. */
    static RecyclerView cards(MainActivity main) throws Exception {
        // A one-slot array lets the polling lambda hand the found list back out, since a lambda
        // cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The fragments are scanned again on every poll because the index fragment and its
            // view may only exist after the main screen finishes setting up; a later match
            // overwrites an earlier one.
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof IndexFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // More than one item is required, so there is a card below the top one for the pass
            // test to reveal.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 1;
        });
        return list[0];
    }

    /** The card on top of the stack (the adapter's last item). */
    static View topCard(RecyclerView list) {
        // layOut runs on every call, so after a pass the removed card is gone and the new last
        // child is read.
        layOut(list);
        return list.getChildAt(list.getChildCount() - 1);
    }

    /** A new user of her own (the likes a user gets stay for the whole run), registered at the backend; her id. */
    static String newUser(String mobile) throws Exception {
        // The backend's answer holds the new id at data.user_id. Each caller passes its own mobile
        // number, so no two tests share a liked user.
        return backend("index.php?controller=theapi&action=regist&password=123456&mobile=" + mobile)
                .getJSONObject("data").getString("user_id");
    }

    /**
     * Depth-first search: returns the view itself if it is a WheelView, otherwise the first wheel
     * found among its children in order, or null when the tree has none.
     */
    static WheelView wheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so a plain leaf
        // returns null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            WheelView w = wheel(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Reads the card's name; the pass test uses it to tell the cards before and after a pass
     * apart.
     */
    static String name(View card) {
        return ((TextView) card.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void passingACardShowsTheNextCard() throws Exception {
        loginOnPage("13800000001", "123456");
        RecyclerView list = cards(open(MainActivity.class, intent(MainActivity.class)));
        // The count is taken before the pass so the test can demand that it drops by exactly one.
        int before = list.getAdapter().getItemCount();
        assertSentSafely("user_recommendation_optimized");
        String passed = name(topCard(list));
        topCard(list).findViewById(R.id.iv_next).performClick();
        waitFor(() -> list.getAdapter().getItemCount() < before);
        assertEquals(before - 1, list.getAdapter().getItemCount());
        // The new top card must be a different user with a non-empty name, so an empty or repeated
        // card fails.
        assertNotEquals(passed, name(topCard(list)));
        assertTrue(name(topCard(list)).length() > 0);
    }

    @Test
    public void aLikeOnACardIsRecordedForTheLikedUser() throws Exception {
        loginOnPage("13800000001", "123456");
        RecyclerView list = cards(open(MainActivity.class, intent(MainActivity.class)));
        View card = topCard(list);
        // The liked user is the adapter's last data item, which matches the last child that
        // topCard returned, so this is the id of the card being tapped.
        java.util.List<SwipeCardBean.DataBean> shown = ((SwipeCardAdapter) list.getAdapter()).getData();
        String liked = shown.get(shown.size() - 1).getUser_id();
        card.findViewById(R.id.iv_describePraise).performClick();
        JSONArray[] likers = new JSONArray[1];
        // The like is checked at the backend rather than on screen: the liked user's liker list is
        // fetched on each poll, and a failed request counts as not yet.
        waitFor(() -> {
            try {
                likers[0] = backend("index.php?controller=userthumb&action=bythumblist&user_id=" + liked).getJSONArray("data");
            } catch (Exception e) {
                return false;
            }
            // The seed user logged in above has id 1, so her entry in the list means the like was
            // recorded.
            return likers[0].toString().contains("\"user_id\":\"1\"");
        });
        assertTrue(likers[0].toString(), likers[0].toString().contains("\"true_name\":\"Test User\""));
        assertSentSafely("thumb_act");
    }

    @Test
    public void aProfilePageShowsTheUsersData() throws Exception {
        loginOnPage("13800000001", "123456");
        LiveUserDataActivity page = open(LiveUserDataActivity.class, intent(LiveUserDataActivity.class).putExtra("targetUserId", "3"));
        TextView name = page.findViewById(R.id.tv_name);
        // Polls until the name is filled in, which happens only after the details answer arrives.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Friend", name.getText().toString());
        // The id label wraps the target id 3 in full-width brackets.
        assertEquals("（ID:3）", ((TextView) page.findViewById(R.id.tv_mydata_id)).getText().toString());
        assertSentSafely("user_details");
    }

    @Test
    public void aLikeOnAProfileShowsTheLikerInTheLikedUsersWhoSawMe() throws Exception {
        // A fresh user, so her who-saw-me page can only list the like made in this test.
        String her = newUser("13900000401");
        loginOnPage("13800000003", "123456");
        LiveUserDataActivity profile = open(LiveUserDataActivity.class, intent(LiveUserDataActivity.class).putExtra("targetUserId", her));
        View like = profile.findViewById(R.id.iv_describePraise);
        // The tap waits until a click listener exists, since tapping the like button earlier would
        // do nothing.
        waitFor(like::hasOnClickListeners);
        like.performClick();
        settle();

        login("13900000401", "123456");              // the liked user looks at who liked her
        LiveWhoseenmeActivity seen = open(LiveWhoseenmeActivity.class, intent(LiveWhoseenmeActivity.class));
        TextView nickname = seen.findViewById(R.id.tv_nickname_f1_card);
        waitFor(() -> nickname.getText().length() > 0);
        assertEquals("Friend", nickname.getText().toString());
        // Only the fixed suffix of the visitor-count line is checked; its number is not.
        assertTrue(((TextView) seen.findViewById(R.id.tv_personnum_f1_card)).getText().toString().endsWith("人访问了你的资料"));
    }

    @Test
    public void aProfileListsTheUsersGroupsAndATapOpensTheGroup() throws Exception {
        loginOnPage("13800000001", "123456");
        LiveUserDataActivity page = open(LiveUserDataActivity.class, intent(LiveUserDataActivity.class).putExtra("targetUserId", "3"));
        RecyclerView groups = page.findViewById(R.id.rv_group);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        // Row 0 is bound through the adapter, so its texts are the group name followed by the all
        // label.
        assertEquals("Lake hikers|All|", shown(groups, 0));
        // The tap goes to the row's ll_all view after layOut, and must start the group details
        // page right away, which is read with next instead of waitNext.
        layOut(groups).getChildAt(0).findViewById(R.id.ll_all).performClick();
        assertEquals(LiveSmallgroupDetailsActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void closingAWhoLikedMeCardPassesThatUserForGood() throws Exception {
        String her = newUser("13900000402");
        backend("index.php?controller=userthumb&action=thumb_act&status=1&user_id=1&thumb_id=" + her);   // user 1 likes her
        login("13900000402", "123456");
        LiveWhoseenmeActivity seen = open(LiveWhoseenmeActivity.class, intent(LiveWhoseenmeActivity.class));
        TextView nickname = seen.findViewById(R.id.tv_nickname_f1_card);
        // The first card must show the liker, user 1.
        waitFor(() -> "Test User".contentEquals(nickname.getText()));
        seen.findViewById(R.id.rl_close_f1_card).performClick();
        // Closing moves to another card, so the name changes away from the liker.
        waitFor(() -> !"Test User".contentEquals(nickname.getText()));
        settle();
        // A fresh page opened after settle must not show user 1 again, so the close was kept by
        // the backend and not only on the old page.
        LiveWhoseenmeActivity again = open(LiveWhoseenmeActivity.class, intent(LiveWhoseenmeActivity.class));
        settle();
        assertNotEquals("Test User", ((TextView) again.findViewById(R.id.tv_nickname_f1_card)).getText().toString());
    }

    @Test
    public void aPrivateChatAskedOnTheWhoSawMePageOpensUnlessThePageWasLeftFirst() throws Exception {
        login("13800000001", "123456");
        // Built through a controller so the test can pause, stop and destroy the page itself
        // later.
        org.robolectric.android.controller.ActivityController<LiveWhoseenmeActivity> c = org.robolectric.Robolectric.buildActivity(
                LiveWhoseenmeActivity.class, intent(LiveWhoseenmeActivity.class)).setup();
        android.webkit.WebView page = c.get().findViewById(R.id.wv_f2);
        android.webkit.WebViewClient links = shadowOf(page).getWebViewClient();
        // A myMsg link with query 3 is passed to the page's WebViewClient, as if a link inside the
        // web page had been followed.
        links.shouldOverrideUrlLoading(page, "ymzl://pages/index/myMsg?3");
        android.content.Intent chat = waitNext(c.get());
        assertEquals(com.branelix.yimengzhilian.activity.LiveChatActivity.class.getName(), chat.getComponent().getClassName());
        // The id after the question mark becomes the chat's targetUserId.
        assertEquals("3", chat.getStringExtra("targetUserId"));
        // The same link is requested a second time, and the page is torn down straight after.
        links.shouldOverrideUrlLoading(page, "ymzl://pages/index/myMsg?3");
        c.pause().stop().destroy();                           // left before the user's details come
        settle();
        // Once the page is destroyed and pending work has run, no chat may be started for the
        // second request.
        assertEquals(null, next(c.get()));
    }

    @Test
    public void eachWhoLikedMeCardShowsOnlyItsOwnTagsWithTheGender() throws Exception {
        backend("index.php?controller=userthumb&action=thumb_act&status=1&user_id=95603&thumb_id=95601");   // shown second
        backend("index.php?controller=userthumb&action=thumb_act&status=1&user_id=95602&thumb_id=95601");   // shown first
        // Logs in as the user both likes were aimed at.
        login("13956000001", "123456");
        LiveWhoseenmeActivity seen = open(LiveWhoseenmeActivity.class, intent(LiveWhoseenmeActivity.class));
        TextView nickname = seen.findViewById(R.id.tv_nickname_f1_card);
        // Joins the texts of the visible tag views among the four with '|', skipping hidden ones,
        // so a tag left over from the previous card would show up.
        java.util.function.Supplier<String> tags = () -> java.util.stream.IntStream.of(R.id.tv_texttab1_f1_card, R.id.tv_texttab2_f1_card,
                R.id.tv_texttab3_f1_card, R.id.tv_texttab4_f1_card).mapToObj(seen::<TextView>findViewById)
                .filter(t -> t.getVisibility() == View.VISIBLE).map(t -> t.getText() + "|").collect(java.util.stream.Collectors.joining());
        waitFor(() -> "Filled".contentEquals(nickname.getText()));
        // The filled user's card shows three tags followed by the gender.
        assertEquals("Hangzhou|Teacher|Master|男|", tags.get());
        seen.findViewById(R.id.rl_close_f1_card).performClick();
        waitFor(() -> "Sparse".contentEquals(nickname.getText()));
        // The sparse user's card shows the gender alone; her other three tag views must be hidden,
        // not still holding the first card's values.
        assertEquals("男|", tags.get());
    }

    @Test
    public void aGuardWritesAnImpressionThatThenShowsOnTheProfile() throws Exception {
        loginOnPage("13800000001", "123456");                 // user 1 guards user 3 (seed)
        LiveUserDataActivity profile = open(LiveUserDataActivity.class, intent(LiveUserDataActivity.class).putExtra("targetUserId", "3"));
        View write = profile.findViewById(R.id.tv_weiteImpression);
        // The write button gets its listener only after the profile loads, so the tap waits for
        // it.
        waitFor(write::hasOnClickListeners);
        write.performClick();
        android.content.Intent next = waitNext(profile);
        assertEquals(LiveTuijianWriteimpressionActivity.class.getName(), next.getComponent().getClassName());
        LiveTuijianWriteimpressionActivity form = open(LiveTuijianWriteimpressionActivity.class, next);
        ((android.widget.EditText) form.findViewById(R.id.et_input)).setText("Warm and funny");
        form.findViewById(R.id.submit_click).performClick();
        // The form finishing is the sign that the submit was answered, before the profile is
        // opened again.
        waitFor(form::isFinishing);
        LiveUserDataActivity again = open(LiveUserDataActivity.class, intent(LiveUserDataActivity.class).putExtra("targetUserId", "3"));
        TextView impression = again.findViewById(R.id.tv_guardImpression);
        // A freshly opened profile must show the new impression, so it was saved at the backend.
        waitFor(() -> "Warm and funny".contentEquals(impression.getText()));
        assertEquals("Warm and funny", impression.getText().toString());
    }

    @Test
    public void aGuardListRecreatedByTheSystemStillWritesAnImpressionForItsUser() throws Exception {
        loginOnPage("13800000001", "123456");                 // user 1 guards user 3 (seed)
        org.robolectric.android.controller.ActivityController<LiveLiveGuardlistActivity> c = org.robolectric.Robolectric.buildActivity(
                LiveLiveGuardlistActivity.class, intent(LiveLiveGuardlistActivity.class).putExtra("targetUserId", "3")).setup();
        c.recreate();                                         // the pages come back through their empty constructors
        // The guard-list fragment is looked up again after recreation, because the instance from
        // before recreation is gone.
        androidx.fragment.app.Fragment page = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveLiveGuardlistFragment2).findFirst().get();
        // Tapping write on the recreated page must still start the impression form, so the page
        // kept its user through recreation.
        page.getView().findViewById(R.id.tv_writeImpression_f2).performClick();
        assertEquals(LiveTuijianWriteimpressionActivity.class.getName(), waitNext(c.get()).getComponent().getClassName());
    }

    @Test
    public void aSearchByConditionsListsTheUsersThatMatch() throws Exception {
        loginOnPage("13800000001", "123456");
        LiveUserSearchconditionActivity page = open(LiveUserSearchconditionActivity.class, intent(LiveUserSearchconditionActivity.class));
        RecyclerView base = page.findViewById(R.id.baseRecyclerView);
        // Waits for at least three condition rows, so the child at index 2 exists after layOut.
        waitFor(() -> base.getAdapter().getItemCount() > 2);
        layOut(base).getChildAt(2).performClick();               // 身高 (height)
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picks index 1 on the first wheel found in the dialog's view tree.
        wheel(picker.getWindow().getDecorView()).setCurrentItem(1);   // 160-170cm
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();                                               // the dialog hands the pick on through the main looper
        page.findViewById(R.id.tv_search_f1).performClick();
        android.content.Intent next = next(page);
        assertEquals(LiveUserSearchresultlistActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView rows = open(LiveUserSearchresultlistActivity.class, next).findViewById(R.id.rv);
        java.util.List<String> names = new java.util.ArrayList<>();
        // The names are rebuilt from the adapter's data on each poll, so the check sees the whole
        // current result.
        waitFor(() -> {
            names.clear();
            ((LiveUserSearchresultAdapter) rows.getAdapter()).getData().forEach(u -> names.add(u.getTrue_name()));
            return !names.isEmpty();
        });
        assertEquals("[Friend]", names.toString());             // 160-170cm: user 3 (165), not user 2 (no height given)
    }
}
