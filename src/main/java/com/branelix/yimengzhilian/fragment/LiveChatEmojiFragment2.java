/*
 * Shows a scrolling grid of short Unicode symbol strings and, when one is tapped, writes that
 * string into a chat input EditText passed in through the constructor. initData sets up an
 * eight-column RecyclerView, fills it from the hard-coded list built by getEmojiListData, and
 * sends the adapter's click callback to insertStrToEtCursoraddress. One list instance feeds both
 * the adapter and the click handler, so an adapter position maps straight back to the string to
 * insert. After each insertion the string is handed to Method.livechatLatelyusedEmojiSaveCreate.
 * The fragment also detaches itself from the default EventBus when it is destroyed.
 */
package com.branelix.yimengzhilian.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveChatEmojiEmojiAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Its layout and setup come from the BaseFragment hooks overridden below (setLayoutId, initData,
 * getStatusBarColor); the base class decides when, and in what order, those hooks run.
 */
public class LiveChatEmojiFragment2 extends BaseFragment {
    /**
     * ButterKnife fills this field from the layout, and ButterKnife needs the field to be
     * non-private. initData uses it without a null check, so binding has to be done before
     * initData runs.
     */
    @BindView(R.id.rv_emoji_emoji)
    RecyclerView rv_emoji_emoji;
    /**
     * Only the one-argument constructor sets this field; the no-argument constructor leaves it
     * null. insertStrToEtCursoraddress ignores taps while it is null, so nothing is inserted until
     * it is set.
     */
    private EditText et_saySomething;

    /**
     * Android rebuilds fragments through this public no-argument constructor, for example after a
     * configuration change. An instance made that way never gets an EditText, so taps on the grid
     * insert nothing.
     */
    public LiveChatEmojiFragment2() {
    }

    /**
     * The lint suppression silences the check that flags fragments with non-default constructors.
     * The EditText reference is kept only in an instance field and not in an arguments Bundle, so
     * it does not survive the fragment being recreated.
     */
    @SuppressLint("ValidFragment")
    public LiveChatEmojiFragment2(EditText et_saySomething) {
        // Only a reference is stored; the fragment edits the field's text but does not create the
        // EditText or manage its lifecycle.
        this.et_saySomething = et_saySomething;
    }

    /**
     * Calls the one-argument constructor and returns the result, so the EditText is not written to
     * a Bundle either.
     */
    public static LiveChatEmojiFragment2 newInstance(EditText et_saySomething) {
        LiveChatEmojiFragment2 chatBottomEmojiFragment = new LiveChatEmojiFragment2(et_saySomething);
        return chatBottomEmojiFragment;
    }

    /**
     * Hands 0 to the base-class hook; BaseFragment decides what that value means.
     */
    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain a view with id rv_emoji_emoji, or the binding of rv_emoji_emoji
        // fails.
        return R.layout.live_fragment_chat_emoji2;
    }


    @Override
    protected void initData() {
        // The base setup runs first, before this method touches any views.
        super.initData();
        //设置RecyclerView管理器  这里需要使用GridLayoutManager
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 8);//设置RecyclerView管理器
        rv_emoji_emoji.setLayoutManager(gridLayoutManager);//进行GridLayout的初始化  展示8列
        // Declared final so the anonymous click listener can capture it. The listener reads from
        // this exact list object, which keeps what is tapped and what is inserted in step.
        final List<String> listdata = getEmojiListData();
        // The adapter gets the same list, so its item positions are indices into listdata.
        LiveChatEmojiEmojiAdapter adapter = new LiveChatEmojiEmojiAdapter(getActivity(), listdata);
        rv_emoji_emoji.setAdapter(adapter);

        // The adapter reports the tapped position only; turning that position into a string
        // happens in insertStrToEtCursoraddress.
        adapter.setItemClickListener(new LiveChatEmojiEmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position must lie in 0..listdata.size()-1. Outside that range, List.get
                // throws IndexOutOfBoundsException before any text is changed.
                insertStrToEtCursoraddress(position, listdata);
            }
        });
    }

    /**
     * 将表情插入到光标位置
     *
     * @param position
     * @param listdata
     */
    private void insertStrToEtCursoraddress(int position, List<String> listdata) {
        // Exits before reading the list or recording anything, so a fragment with no EditText
        // ignores taps without side effects.
        if (et_saySomething == null) {
            return;
        }
        // getSelectionStart returns -1 when the field has no selection or cursor. When a range is
        // selected it returns the start of that range, and the selected text is left in place; the
        // new string goes in front of it.
        int index = et_saySomething.getSelectionStart();//获取Edittext光标所在位置
        // Depending on the entry, the string is 1, 2 or 4 Java chars long, and that many chars are
        // added to the field.
        String emojiss = listdata.get(position);
        // getEditableText returns the live text buffer, so the changes below show in the field
        // directly, with no setText call.
        Editable emoji = et_saySomething.getEditableText();//获取EditText当前的文字
        // Any cursor that is not strictly inside the text falls back to appending. With "abcde"
        // (length 5): cursor 2 inserts at 2, cursor 5 appends, and cursor -1 also appends. With
        // empty text (length 0), every index takes the append path.
        if (index < 0 || index >= emoji.length()) {
            emoji.append(emojiss);
        } else {
            // The chars that came after the cursor move right by the length of the inserted
            // string. For example, a two-char entry inserted at 2 in "abcde" moves the old chars
            // 2..4 to 4..6.
            emoji.insert(index, emojiss);//光标所在位置插入文字
        }
        // Runs only after an insertion has happened. It is skipped when the field is null or when
        // List.get has thrown, so only strings that were actually inserted reach this call.
        Method.livechatLatelyusedEmojiSaveCreate(emojiss);
    }

    @Override
    public void onResume() {
        // Defers only to the base class; nothing is reloaded on resume, and the grid keeps the
        // list built in initData.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The base-class teardown runs before the bus unregistration below.
        super.onDestroy();
        // Removes this fragment from the default EventBus, so the RefreshEvent handler below stops
        // being called for this instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {

    }

    /*
     * 表情数据列表
     * */
    private List<String> getEmojiListData() {

        // A new list is built on every call. The order of the add calls is the grid order and also
        // the index that a tap resolves to, so the first entry below is position 0.
        List<String> listdata = new ArrayList<String>();
        // Written as a high/low surrogate pair, so this entry is one code point but two Java
        // chars, and length() reports 2. Entries from here to the break below use the same
        // two-char form.
        listdata.add("\uD83D\uDE01");
        listdata.add("\uD83D\uDE02");
        listdata.add("\uD83D\uDE03");
        listdata.add("\uD83D\uDE04");
        listdata.add("\uD83D\uDE05");
        listdata.add("\uD83D\uDE06");
        listdata.add("\uD83D\uDE09");
        listdata.add("\uD83D\uDE0A");
        listdata.add("\uD83D\uDE0B");
        listdata.add("\uD83D\uDE0C");
        listdata.add("\uD83D\uDE0D");
        listdata.add("\uD83D\uDE0F");
        listdata.add("\uD83D\uDE12");
        listdata.add("\uD83D\uDE13");
        listdata.add("\uD83D\uDE14");
        listdata.add("\uD83D\uDE16");
        listdata.add("\uD83D\uDE18");
        listdata.add("\uD83D\uDE1A");
        listdata.add("\uD83D\uDE1C");
        listdata.add("\uD83D\uDE1D");
        listdata.add("\uD83D\uDE1E");
        listdata.add("\uD83D\uDE20");
        listdata.add("\uD83D\uDE21");
        listdata.add("\uD83D\uDE22");
        listdata.add("\uD83D\uDE23");
        listdata.add("\uD83D\uDE24");
        listdata.add("\uD83D\uDE25");
        listdata.add("\uD83D\uDE28");
        listdata.add("\uD83D\uDE29");
        listdata.add("\uD83D\uDE2A");
        listdata.add("\uD83D\uDE2B");
        listdata.add("\uD83D\uDE2D");
        listdata.add("\uD83D\uDE30");
        listdata.add("\uD83D\uDE31");
        listdata.add("\uD83D\uDE32");
        listdata.add("\uD83D\uDE33");
        listdata.add("\uD83D\uDE35");

        listdata.add("\uD83D\uDE37");
        listdata.add("\uD83D\uDE38");
        listdata.add("\uD83D\uDE39");
        listdata.add("\uD83D\uDE3A");
        listdata.add("\uD83D\uDE3B");
        listdata.add("\uD83D\uDE3C");
        listdata.add("\uD83D\uDE3D");
        listdata.add("\uD83D\uDE3E");
        listdata.add("\uD83D\uDE3F");
        listdata.add("\uD83D\uDE40");
        listdata.add("\uD83D\uDE45");
        listdata.add("\uD83D\uDE46");
        listdata.add("\uD83D\uDE47");
        listdata.add("\uD83D\uDE48");
        listdata.add("\uD83D\uDE49");
        listdata.add("\uD83D\uDE4A");
        listdata.add("\uD83D\uDE4B");
        listdata.add("\uD83D\uDE4C");
        listdata.add("\uD83D\uDE4D");
        listdata.add("\uD83D\uDE4E");
        listdata.add("\uD83D\uDE4F");
        // From here through the next break, each entry is a single char in the Basic Multilingual
        // Plane, so each adds one char to the EditText.
        listdata.add("\u2702");
        listdata.add("\u2705");
        listdata.add("\u2708");
        listdata.add("\u2709");
        listdata.add("\u270A");
        listdata.add("\u270B");
        listdata.add("\u270C");
        listdata.add("\u270F");
        listdata.add("\u2712");
        listdata.add("\u2714");
        listdata.add("\u2716");
        listdata.add("\u2728");
        listdata.add("\u2733");
        listdata.add("\u2734");
        listdata.add("\u2744");
        listdata.add("\u2747");
        listdata.add("\u274C");
        listdata.add("\u274E");
        listdata.add("\u2753");
        listdata.add("\u2754");
        listdata.add("\u2755");
        listdata.add("\u2757");
        listdata.add("\u2764");
        listdata.add("\u2795");
        listdata.add("\u2796");
        listdata.add("\u2797");
        listdata.add("\u27A1");
        listdata.add("\u27B0");
        // Back to two-char surrogate pairs; this run continues up to the single-char entry below.
        listdata.add("\uD83D\uDE80");
        listdata.add("\uD83D\uDE83");
        listdata.add("\uD83D\uDE84");
        listdata.add("\uD83D\uDE85");
        listdata.add("\uD83D\uDE87");
        listdata.add("\uD83D\uDE89");
        listdata.add("\uD83D\uDE8C");
        listdata.add("\uD83D\uDE8F");
        listdata.add("\uD83D\uDE91");
        listdata.add("\uD83D\uDE92");
        listdata.add("\uD83D\uDE93");
        listdata.add("\uD83D\uDE95");
        listdata.add("\uD83D\uDE97");
        listdata.add("\uD83D\uDE99");
        listdata.add("\uD83D\uDE9A");
        listdata.add("\uD83D\uDEA2");
        listdata.add("\uD83D\uDEA4");
        listdata.add("\uD83D\uDEA5");
        listdata.add("\uD83D\uDEA7");
        listdata.add("\uD83D\uDEA8");
        listdata.add("\uD83D\uDEA9");
        listdata.add("\uD83D\uDEAA");
        listdata.add("\uD83D\uDEAB");
        listdata.add("\uD83D\uDEAC");
        listdata.add("\uD83D\uDEAD");
        listdata.add("\uD83D\uDEB2");
        listdata.add("\uD83D\uDEB6");
        listdata.add("\uD83D\uDEB9");
        listdata.add("\uD83D\uDEBA");
        listdata.add("\uD83D\uDEBB");
        listdata.add("\uD83D\uDEBC");
        listdata.add("\uD83D\uDEBD");
        listdata.add("\uD83D\uDEBE");
        listdata.add("\uD83D\uDEC0");
        // A single char on its own, between two runs of surrogate pairs.
        listdata.add("\u24C2");
        // Two-char surrogate pairs again, from here up to the four-char entries.
        listdata.add("\uD83C\uDD70");
        listdata.add("\uD83C\uDD71");
        listdata.add("\uD83C\uDD7E");
        listdata.add("\uD83C\uDD7F");
        listdata.add("\uD83C\uDD8E");
        listdata.add("\uD83C\uDD91");
        listdata.add("\uD83C\uDD92");
        listdata.add("\uD83C\uDD93");
        listdata.add("\uD83C\uDD94");
        listdata.add("\uD83C\uDD95");
        listdata.add("\uD83C\uDD96");
        listdata.add("\uD83C\uDD97");
        listdata.add("\uD83C\uDD98");
        listdata.add("\uD83C\uDD99");
        listdata.add("\uD83C\uDD9A");
        // Each entry in this run is two surrogate pairs, so length() is 4. Because the four chars
        // are inserted as one string, a tap never splits them, although the cursor can still later
        // land between them.
        listdata.add("\uD83C\uDDE9\uD83C\uDDEA");
        listdata.add("\uD83C\uDDEC\uD83C\uDDE7");
        listdata.add("\uD83C\uDDE8\uD83C\uDDF3");
        listdata.add("\uD83C\uDDEF\uD83C\uDDF5");
        listdata.add("\uD83C\uDDEB\uD83C\uDDF7");
        listdata.add("\uD83C\uDDF0\uD83C\uDDF7");
        listdata.add("\uD83C\uDDEA\uD83C\uDDF8");
        listdata.add("\uD83C\uDDEE\uD83C\uDDF9");
        listdata.add("\uD83C\uDDF7\uD83C\uDDFA");
        listdata.add("\uD83C\uDDFA\uD83C\uDDF8");
        // Two-char surrogate pairs again, running up to the single-char entries below.
        listdata.add("\uD83C\uDE01");
        listdata.add("\uD83C\uDE02");
        listdata.add("\uD83C\uDE1A");
        listdata.add("\uD83C\uDE2F");
        listdata.add("\uD83C\uDE32");
        listdata.add("\uD83C\uDE33");
        listdata.add("\uD83C\uDE34");
        listdata.add("\uD83C\uDE35");
        listdata.add("\uD83C\uDE36");
        listdata.add("\uD83C\uDE37");
        listdata.add("\uD83C\uDE38");
        listdata.add("\uD83C\uDE39");
        listdata.add("\uD83C\uDE3A");
        listdata.add("\uD83C\uDE50");
        listdata.add("\uD83C\uDE51");
        // Four single-char entries, each one char long.
        listdata.add("\u00A9");
        listdata.add("\u00AE");
        listdata.add("\u203C");
        listdata.add("\u2049");
        listdata.add("#\u20E3");
        listdata.add("8\u20E3");
        listdata.add("9\u20E3");
        listdata.add("7\u20E3");
        listdata.add("0\u20E3");
        listdata.add("6\u20E3");
        listdata.add("5\u20E3");
        listdata.add("4\u20E3");
        listdata.add("3\u20E3");
        listdata.add("2\u20E3");
        listdata.add("1\u20E3");
        // Single-char entries resume and run up to the surrogate pairs at the end of this block.
        listdata.add("\u2122");
        listdata.add("\u2139");
        listdata.add("\u2194");
        listdata.add("\u2195");
        listdata.add("\u2196");
        listdata.add("\u2197");
        listdata.add("\u2198");
        listdata.add("\u2199");
        listdata.add("\u21A9");
        listdata.add("\u21AA");
        listdata.add("\u231A");
        listdata.add("\u231B");
        listdata.add("\u23E9");
        listdata.add("\u23EA");
        listdata.add("\u23EB");
        listdata.add("\u23EC");
        listdata.add("\u23F0");
        listdata.add("\u23F3");
        listdata.add("\u25AA");
        listdata.add("\u25AB");
        listdata.add("\u25B6");
        listdata.add("\u25C0");
        listdata.add("\u25FB");
        listdata.add("\u25FC");
        listdata.add("\u25FD");
        listdata.add("\u25FE");
        listdata.add("\u2600");
        listdata.add("\u2601");
        listdata.add("\u260E");
        listdata.add("\u2611");
        listdata.add("\u2614");
        listdata.add("\u2615");
        listdata.add("\u261D");
        listdata.add("\u263A");
        listdata.add("\u2648");
        listdata.add("\u2649");
        listdata.add("\u264A");
        listdata.add("\u264B");
        listdata.add("\u264C");
        listdata.add("\u264D");
        listdata.add("\u264E");
        listdata.add("\u264F");
        listdata.add("\u2650");
        listdata.add("\u2651");
        listdata.add("\u2652");
        listdata.add("\u2653");
        listdata.add("\u2660");
        listdata.add("\u2663");
        listdata.add("\u2665");
        listdata.add("\u2666");
        listdata.add("\u2668");
        listdata.add("\u267B");
        listdata.add("\u267F");
        listdata.add("\u2693");
        listdata.add("\u26A0");
        listdata.add("\u26A1");
        listdata.add("\u26AA");
        listdata.add("\u26AB");
        listdata.add("\u26BD");
        listdata.add("\u26BE");
        listdata.add("\u26C4");
        listdata.add("\u26C5");
        listdata.add("\u26CE");
        listdata.add("\u26D4");
        listdata.add("\u26EA");
        listdata.add("\u26F2");
        listdata.add("\u26F3");
        listdata.add("\u26F5");
        listdata.add("\u26FA");
        listdata.add("\u26FD");
        listdata.add("\u2934");
        listdata.add("\u2935");
        listdata.add("\u2B05");
        listdata.add("\u2B06");
        listdata.add("\u2B07");
        listdata.add("\u2B1B");
        listdata.add("\u2B1C");
        listdata.add("\u2B50");

        listdata.add("\u2B55");

        listdata.add("\u3030");
        listdata.add("\u303D");
        listdata.add("\u3297");
        listdata.add("\u3299");
        listdata.add("\uD83C\uDC04");

        listdata.add("\uD83C\uDCCF");
        listdata.add("\uD83C\uDF00");
        listdata.add("\uD83C\uDF01");
        listdata.add("\uD83C\uDF02");
        listdata.add("\uD83C\uDF03");
        listdata.add("\uD83C\uDF04");
        listdata.add("\uD83C\uDF05");
        listdata.add("\uD83C\uDF06");
        listdata.add("\uD83C\uDF07");
        listdata.add("\uD83C\uDF08");
        listdata.add("\uD83C\uDF09");
        listdata.add("\uD83C\uDF0A");
        listdata.add("\uD83C\uDF0B");
        listdata.add("\uD83C\uDF0C");
        listdata.add("\uD83C\uDF0F");
        listdata.add("\uD83C\uDF11");
        listdata.add("\uD83C\uDF13");
        listdata.add("\uD83C\uDF14");
        listdata.add("\uD83C\uDF15");
        listdata.add("\uD83C\uDF19");
        listdata.add("\uD83C\uDF1B");
        listdata.add("\uD83C\uDF1F");
        listdata.add("\uD83C\uDF20");
        listdata.add("\uD83C\uDF30");
        listdata.add("\uD83C\uDF31");
        listdata.add("\uD83C\uDF34");
        listdata.add("\uD83C\uDF35");
        listdata.add("\uD83C\uDF37");
        listdata.add("\uD83C\uDF38");
        listdata.add("\uD83C\uDF39");
        listdata.add("\uD83C\uDF3A");
        listdata.add("\uD83C\uDF3B");
        listdata.add("\uD83C\uDF3C");
        listdata.add("\uD83C\uDF3D");
        listdata.add("\uD83C\uDF3E");
        listdata.add("\uD83C\uDF3F");
        listdata.add("\uD83C\uDF40");
        listdata.add("\uD83C\uDF41");
        listdata.add("\uD83C\uDF42");
        listdata.add("\uD83C\uDF43");
        listdata.add("\uD83C\uDF44");
        listdata.add("\uD83C\uDF45");
        listdata.add("\uD83C\uDF46");
        listdata.add("\uD83C\uDF47");
        listdata.add("\uD83C\uDF48");
        listdata.add("\uD83C\uDF49");
        listdata.add("\uD83C\uDF4A");
        listdata.add("\uD83C\uDF4C");
        listdata.add("\uD83C\uDF4D");
        listdata.add("\uD83C\uDF4E");
        listdata.add("\uD83C\uDF4F");
        listdata.add("\uD83C\uDF51");
        listdata.add("\uD83C\uDF52");
        listdata.add("\uD83C\uDF53");
        listdata.add("\uD83C\uDF54");
        listdata.add("\uD83C\uDF55");
        listdata.add("\uD83C\uDF56");
        listdata.add("\uD83C\uDF57");
        listdata.add("\uD83C\uDF58");
        listdata.add("\uD83C\uDF59");
        listdata.add("\uD83C\uDF5A");
        listdata.add("\uD83C\uDF5B");
        listdata.add("\uD83C\uDF5C");
        listdata.add("\uD83C\uDF5D");
        listdata.add("\uD83C\uDF5E");
        listdata.add("\uD83C\uDF5F");
        listdata.add("\uD83C\uDF60");
        listdata.add("\uD83C\uDF61");
        listdata.add("\uD83C\uDF62");
        listdata.add("\uD83C\uDF63");
        listdata.add("\uD83C\uDF64");
        listdata.add("\uD83C\uDF65");
        listdata.add("\uD83C\uDF66");
        listdata.add("\uD83C\uDF67");
        listdata.add("\uD83C\uDF68");
        listdata.add("\uD83C\uDF69");
        listdata.add("\uD83C\uDF6A");
        listdata.add("\uD83C\uDF6B");
        listdata.add("\uD83C\uDF6C");
        listdata.add("\uD83C\uDF6D");
        listdata.add("\uD83C\uDF6E");
        listdata.add("\uD83C\uDF6F");

        listdata.add("\uD83C\uDF70");
        listdata.add("\uD83C\uDF71");
        listdata.add("\uD83C\uDF72");
        listdata.add("\uD83C\uDF73");
        listdata.add("\uD83C\uDF74");
        listdata.add("\uD83C\uDF75");
        listdata.add("\uD83C\uDF76");
        listdata.add("\uD83C\uDF77");
        listdata.add("\uD83C\uDF78");
        listdata.add("\uD83C\uDF79");
        listdata.add("\uD83C\uDF7A");
        listdata.add("\uD83C\uDF7B");
        listdata.add("\uD83C\uDF80");
        listdata.add("\uD83C\uDF81");
        listdata.add("\uD83C\uDF82");
        listdata.add("\uD83C\uDF83");
        listdata.add("\uD83C\uDF84");
        listdata.add("\uD83C\uDF85");
        listdata.add("\uD83C\uDF86");
        listdata.add("\uD83C\uDF87");
        listdata.add("\uD83C\uDF88");
        listdata.add("\uD83C\uDF89");
        listdata.add("\uD83C\uDF8A");
        listdata.add("\uD83C\uDF8B");
        listdata.add("\uD83C\uDF8C");
        listdata.add("\uD83C\uDF8D");
        listdata.add("\uD83C\uDF8E");
        listdata.add("\uD83C\uDF8F");
        listdata.add("\uD83C\uDF90");
        listdata.add("\uD83C\uDF91");
        listdata.add("\uD83C\uDF92");
        listdata.add("\uD83C\uDF93");
        listdata.add("\uD83C\uDFA0");
        listdata.add("\uD83C\uDFA1");
        listdata.add("\uD83C\uDFA2");
        listdata.add("\uD83C\uDFA3");
        listdata.add("\uD83C\uDFA4");
        listdata.add("\uD83C\uDFA5");
        listdata.add("\uD83C\uDFA6");
        listdata.add("\uD83C\uDFA7");
        listdata.add("\uD83C\uDFA8");
        listdata.add("\uD83C\uDFA9");
        listdata.add("\uD83C\uDFAA");
        listdata.add("\uD83C\uDFAB");
        listdata.add("\uD83C\uDFAC");
        listdata.add("\uD83C\uDFAD");
        listdata.add("\uD83C\uDFAE");
        listdata.add("\uD83C\uDFAF");
        listdata.add("\uD83C\uDFB0");
        listdata.add("\uD83C\uDFB1");
        listdata.add("\uD83C\uDFB2");
        listdata.add("\uD83C\uDFB3");
        listdata.add("\uD83C\uDFB4");
        listdata.add("\uD83C\uDFB5");
        listdata.add("\uD83C\uDFB6");
        listdata.add("\uD83C\uDFB7");
        listdata.add("\uD83C\uDFB8");
        listdata.add("\uD83C\uDFB9");
        listdata.add("\uD83C\uDFBA");
        listdata.add("\uD83C\uDFBB");
        listdata.add("\uD83C\uDFBC");
        listdata.add("\uD83C\uDFBD");
        listdata.add("\uD83C\uDFBE");
        listdata.add("\uD83C\uDFBF");
        listdata.add("\uD83C\uDFC0");
        listdata.add("\uD83C\uDFC1");
        listdata.add("\uD83C\uDFC2");
        listdata.add("\uD83C\uDFC3");
        listdata.add("\uD83C\uDFC4");
        listdata.add("\uD83C\uDFC6");
        listdata.add("\uD83C\uDFC8");
        listdata.add("\uD83C\uDFCA");
        listdata.add("\uD83C\uDFE0");
        listdata.add("\uD83C\uDFE1");
        listdata.add("\uD83C\uDFE2");
        listdata.add("\uD83C\uDFE3");
        listdata.add("\uD83C\uDFE5");
        listdata.add("\uD83C\uDFE6");
        listdata.add("\uD83C\uDFE7");
        listdata.add("\uD83C\uDFE8");
        listdata.add("\uD83C\uDFE9");
        listdata.add("\uD83C\uDFEA");
        listdata.add("\uD83C\uDFEB");
        listdata.add("\uD83C\uDFEC");
        listdata.add("\uD83C\uDFED");
        listdata.add("\uD83C\uDFEE");
        listdata.add("\uD83C\uDFEF");
        listdata.add("\uD83C\uDFF0");

        listdata.add("\uD83D\uDC0C");
        listdata.add("\uD83D\uDC0D");
        listdata.add("\uD83D\uDC0E");
        listdata.add("\uD83D\uDC11");
        listdata.add("\uD83D\uDC12");
        listdata.add("\uD83D\uDC14");
        listdata.add("\uD83D\uDC17");
        listdata.add("\uD83D\uDC18");
        listdata.add("\uD83D\uDC19");
        listdata.add("\uD83D\uDC1A");
        listdata.add("\uD83D\uDC1B");
        listdata.add("\uD83D\uDC1C");
        listdata.add("\uD83D\uDC1D");
        listdata.add("\uD83D\uDC1E");
        listdata.add("\uD83D\uDC1F");
        listdata.add("\uD83D\uDC20");
        listdata.add("\uD83D\uDC21");
        listdata.add("\uD83D\uDC22");
        listdata.add("\uD83D\uDC23");
        listdata.add("\uD83D\uDC24");
        listdata.add("\uD83D\uDC25");
        listdata.add("\uD83D\uDC26");
        listdata.add("\uD83D\uDC27");
        listdata.add("\uD83D\uDC28");
        listdata.add("\uD83D\uDC29");

        listdata.add("\uD83D\uDC2B");
        listdata.add("\uD83D\uDC2C");
        listdata.add("\uD83D\uDC2D");
        listdata.add("\uD83D\uDC2E");
        listdata.add("\uD83D\uDC2F");
        listdata.add("\uD83D\uDC30");
        listdata.add("\uD83D\uDC31");
        listdata.add("\uD83D\uDC32");
        listdata.add("\uD83D\uDC33");
        listdata.add("\uD83D\uDC34");
        listdata.add("\uD83D\uDC35");
        listdata.add("\uD83D\uDC36");
        listdata.add("\uD83D\uDC37");
        listdata.add("\uD83D\uDC38");
        listdata.add("\uD83D\uDC39");
        listdata.add("\uD83D\uDC3A");
        listdata.add("\uD83D\uDC3B");
        listdata.add("\uD83D\uDC3C");
        listdata.add("\uD83D\uDC3D");
        listdata.add("\uD83D\uDC3E");

        listdata.add("\uD83D\uDC40");
        listdata.add("\uD83D\uDC42");
        listdata.add("\uD83D\uDC43");
        listdata.add("\uD83D\uDC44");
        listdata.add("\uD83D\uDC45");
        listdata.add("\uD83D\uDC46");
        listdata.add("\uD83D\uDC47");
        listdata.add("\uD83D\uDC48");
        listdata.add("\uD83D\uDC49");
        listdata.add("\uD83D\uDC4A");
        listdata.add("\uD83D\uDC4B");
        listdata.add("\uD83D\uDC4C");
        listdata.add("\uD83D\uDC4D");
        listdata.add("\uD83D\uDC4E");
        listdata.add("\uD83D\uDC4F");
        listdata.add("\uD83D\uDC50");
        listdata.add("\uD83D\uDC51");
        listdata.add("\uD83D\uDC52");
        listdata.add("\uD83D\uDC53");
        listdata.add("\uD83D\uDC54");
        listdata.add("\uD83D\uDC55");
        listdata.add("\uD83D\uDC56");
        listdata.add("\uD83D\uDC57");
        listdata.add("\uD83D\uDC58");
        listdata.add("\uD83D\uDC59");
        listdata.add("\uD83D\uDC5A");
        listdata.add("\uD83D\uDC5B");
        listdata.add("\uD83D\uDC5C");
        listdata.add("\uD83D\uDC5D");
        listdata.add("\uD83D\uDC5E");
        listdata.add("\uD83D\uDC5F");
        listdata.add("\uD83D\uDC60");
        listdata.add("\uD83D\uDC61");
        listdata.add("\uD83D\uDC62");
        listdata.add("\uD83D\uDC63");
        listdata.add("\uD83D\uDC64");

        listdata.add("\uD83D\uDC66");
        listdata.add("\uD83D\uDC67");
        listdata.add("\uD83D\uDC68");
        listdata.add("\uD83D\uDC69");
        listdata.add("\uD83D\uDC6A");
        listdata.add("\uD83D\uDC6B");

        listdata.add("\uD83D\uDC6E");
        listdata.add("\uD83D\uDC6F");
        listdata.add("\uD83D\uDC70");
        listdata.add("\uD83D\uDC71");
        listdata.add("\uD83D\uDC72");
        listdata.add("\uD83D\uDC73");
        listdata.add("\uD83D\uDC74");
        listdata.add("\uD83D\uDC75");
        listdata.add("\uD83D\uDC76");
        listdata.add("\uD83D\uDC77");
        listdata.add("\uD83D\uDC78");
        listdata.add("\uD83D\uDC79");
        listdata.add("\uD83D\uDC7A");
        listdata.add("\uD83D\uDC7B");
        listdata.add("\uD83D\uDC7C");
        listdata.add("\uD83D\uDC7D");
        listdata.add("\uD83D\uDC7E");
        listdata.add("\uD83D\uDC7F");
        listdata.add("\uD83D\uDC80");
        listdata.add("\uD83D\uDC81");
        listdata.add("\uD83D\uDC82");
        listdata.add("\uD83D\uDC83");
        listdata.add("\uD83D\uDC84");
        listdata.add("\uD83D\uDC85");
        listdata.add("\uD83D\uDC86");
        listdata.add("\uD83D\uDC87");
        listdata.add("\uD83D\uDC88");
        listdata.add("\uD83D\uDC89");
        listdata.add("\uD83D\uDC8A");
        listdata.add("\uD83D\uDC8B");
        listdata.add("\uD83D\uDC8C");
        listdata.add("\uD83D\uDC8D");
        listdata.add("\uD83D\uDC8E");
        listdata.add("\uD83D\uDC8F");
        listdata.add("\uD83D\uDC90");
        listdata.add("\uD83D\uDC91");
        listdata.add("\uD83D\uDC92");
        listdata.add("\uD83D\uDC93");
        listdata.add("\uD83D\uDC94");
        listdata.add("\uD83D\uDC95");
        listdata.add("\uD83D\uDC96");
        listdata.add("\uD83D\uDC97");
        listdata.add("\uD83D\uDC98");
        listdata.add("\uD83D\uDC99");
        listdata.add("\uD83D\uDC9A");
        listdata.add("\uD83D\uDC9B");
        listdata.add("\uD83D\uDC9C");
        listdata.add("\uD83D\uDC9D");
        listdata.add("\uD83D\uDC9E");
        listdata.add("\uD83D\uDC9F");
        listdata.add("\uD83D\uDCA0");
        listdata.add("\uD83D\uDCA1");
        listdata.add("\uD83D\uDCA2");
        listdata.add("\uD83D\uDCA3");
        listdata.add("\uD83D\uDCA4");
        listdata.add("\uD83D\uDCA5");
        listdata.add("\uD83D\uDCA6");
        listdata.add("\uD83D\uDCA7");
        listdata.add("\uD83D\uDCA8");
        listdata.add("\uD83D\uDCA9");
        listdata.add("\uD83D\uDCAA");
        listdata.add("\uD83D\uDCAB");
        listdata.add("\uD83D\uDCAC");
        listdata.add("\uD83D\uDCAE");
        listdata.add("\uD83D\uDCAF");
        listdata.add("\uD83D\uDCB0");
        listdata.add("\uD83D\uDCB1");
        listdata.add("\uD83D\uDCB2");
        listdata.add("\uD83D\uDCB3");
        listdata.add("\uD83D\uDCB4");
        listdata.add("\uD83D\uDCB5");
        listdata.add("\uD83D\uDCB8");
        listdata.add("\uD83D\uDCB9");
        listdata.add("\uD83D\uDCBA");
        listdata.add("\uD83D\uDCBB");
        listdata.add("\uD83D\uDCBC");
        listdata.add("\uD83D\uDCBD");
        listdata.add("\uD83D\uDCBE");
        listdata.add("\uD83D\uDCBF");
        listdata.add("\uD83D\uDCC0");
        listdata.add("\uD83D\uDCC1");
        listdata.add("\uD83D\uDCC2");
        listdata.add("\uD83D\uDCC3");
        listdata.add("\uD83D\uDCC4");
        listdata.add("\uD83D\uDCC5");
        listdata.add("\uD83D\uDCC6");
        listdata.add("\uD83D\uDCC7");
        listdata.add("\uD83D\uDCC8");
        listdata.add("\uD83D\uDCC9");
        listdata.add("\uD83D\uDCCA");
        listdata.add("\uD83D\uDCCB");
        listdata.add("\uD83D\uDCCC");
        listdata.add("\uD83D\uDCCD");
        listdata.add("\uD83D\uDCCE");
        listdata.add("\uD83D\uDCCF");
        listdata.add("\uD83D\uDCD0");
        listdata.add("\uD83D\uDCD1");
        listdata.add("\uD83D\uDCD2");
        listdata.add("\uD83D\uDCD3");
        listdata.add("\uD83D\uDCD4");
        listdata.add("\uD83D\uDCD5");
        listdata.add("\uD83D\uDCD6");
        listdata.add("\uD83D\uDCD7");
        listdata.add("\uD83D\uDCD8");
        listdata.add("\uD83D\uDCD9");
        listdata.add("\uD83D\uDCDA");
        listdata.add("\uD83D\uDCDB");
        listdata.add("\uD83D\uDCDC");
        listdata.add("\uD83D\uDCDD");
        listdata.add("\uD83D\uDCDE");
        listdata.add("\uD83D\uDCDF");
        listdata.add("\uD83D\uDCE0");
        listdata.add("\uD83D\uDCE1");
        listdata.add("\uD83D\uDCE2");
        listdata.add("\uD83D\uDCE3");
        listdata.add("\uD83D\uDCE4");
        listdata.add("\uD83D\uDCE5");
        listdata.add("\uD83D\uDCE6");
        listdata.add("\uD83D\uDCE7");
        listdata.add("\uD83D\uDCE8");
        listdata.add("\uD83D\uDCE9");
        listdata.add("\uD83D\uDCEA");
        listdata.add("\uD83D\uDCEB");

        listdata.add("\uD83D\uDCEE");

        listdata.add("\uD83D\uDCF0");
        listdata.add("\uD83D\uDCF1");
        listdata.add("\uD83D\uDCF2");
        listdata.add("\uD83D\uDCF3");
        listdata.add("\uD83D\uDCF4");

        listdata.add("\uD83D\uDCF6");
        listdata.add("\uD83D\uDCF7");

        listdata.add("\uD83D\uDCF9");
        listdata.add("\uD83D\uDCFA");
        listdata.add("\uD83D\uDCFB");
        listdata.add("\uD83D\uDCFC");

        listdata.add("\uD83D\uDD03");
        listdata.add("\uD83D\uDD0A");
        listdata.add("\uD83D\uDD0B");
        listdata.add("\uD83D\uDD0C");
        listdata.add("\uD83D\uDD0D");
        listdata.add("\uD83D\uDD0E");
        listdata.add("\uD83D\uDD0F");
        listdata.add("\uD83D\uDD10");
        listdata.add("\uD83D\uDD11");
        listdata.add("\uD83D\uDD12");
        listdata.add("\uD83D\uDD13");
        listdata.add("\uD83D\uDD14");
        listdata.add("\uD83D\uDD16");
        listdata.add("\uD83D\uDD17");
        listdata.add("\uD83D\uDD18");
        listdata.add("\uD83D\uDD19");
        listdata.add("\uD83D\uDD1A");
        listdata.add("\uD83D\uDD1B");
        listdata.add("\uD83D\uDD1C");
        listdata.add("\uD83D\uDD1D");
        listdata.add("\uD83D\uDD1E");
        listdata.add("\uD83D\uDD1F");
        listdata.add("\uD83D\uDD20");
        listdata.add("\uD83D\uDD21");
        listdata.add("\uD83D\uDD22");
        listdata.add("\uD83D\uDD23");
        listdata.add("\uD83D\uDD24");
        listdata.add("\uD83D\uDD25");
        listdata.add("\uD83D\uDD26");
        listdata.add("\uD83D\uDD27");
        listdata.add("\uD83D\uDD28");
        listdata.add("\uD83D\uDD29");
        listdata.add("\uD83D\uDD2A");
        listdata.add("\uD83D\uDD2B");
        listdata.add("\uD83D\uDD2E");
        listdata.add("\uD83D\uDD2F");
        listdata.add("\uD83D\uDD30");
        listdata.add("\uD83D\uDD31");
        listdata.add("\uD83D\uDD32");
        listdata.add("\uD83D\uDD33");
        listdata.add("\uD83D\uDD34");
        listdata.add("\uD83D\uDD35");
        listdata.add("\uD83D\uDD36");
        listdata.add("\uD83D\uDD37");
        listdata.add("\uD83D\uDD38");
        listdata.add("\uD83D\uDD39");
        listdata.add("\uD83D\uDD3A");
        listdata.add("\uD83D\uDD3B");
        listdata.add("\uD83D\uDD3C");
        listdata.add("\uD83D\uDD3D");

        listdata.add("\uD83D\uDD50");
        listdata.add("\uD83D\uDD51");
        listdata.add("\uD83D\uDD52");
        listdata.add("\uD83D\uDD53");
        listdata.add("\uD83D\uDD54");
        listdata.add("\uD83D\uDD55");
        listdata.add("\uD83D\uDD56");
        listdata.add("\uD83D\uDD57");
        listdata.add("\uD83D\uDD58");
        listdata.add("\uD83D\uDD59");
        listdata.add("\uD83D\uDD5A");
        listdata.add("\uD83D\uDD5B");

        // The list is not sorted by code point. Entries after this point come from ranges partly
        // covered above, so code that looks up an entry must use its position, not its value
        // order.
        listdata.add("\uD83D\uDDFB");
        listdata.add("\uD83D\uDDFC");
        listdata.add("\uD83D\uDDFD");
        listdata.add("\uD83D\uDDFE");
        listdata.add("\uD83D\uDDFF");
        // This entry's code point is lower than those of the first entries in the list, yet it
        // sits far down the grid because the grid follows insertion order only.
        listdata.add("\uD83D\uDE00");

        listdata.add("\uD83D\uDE07");
        listdata.add("\uD83D\uDE08");

        listdata.add("\uD83D\uDE0E");
        listdata.add("\uD83D\uDE10");
        listdata.add("\uD83D\uDE11");

        listdata.add("\uD83D\uDE15");

        listdata.add("\uD83D\uDE17");

        listdata.add("\uD83D\uDE19");
        listdata.add("\uD83D\uDE1B");

        listdata.add("\uD83D\uDE1F");
        listdata.add("\uD83D\uDE26");
        listdata.add("\uD83D\uDE27");

        listdata.add("\uD83D\uDE2C");

        listdata.add("\uD83D\uDE2E");
        listdata.add("\uD83D\uDE2F");
        listdata.add("\uD83D\uDE34");

        listdata.add("\uD83D\uDE36");

        listdata.add("\uD83D\uDE81");
        listdata.add("\uD83D\uDE82");

        listdata.add("\uD83D\uDE86");
        listdata.add("\uD83D\uDE88");

        listdata.add("\uD83D\uDE8A");

        listdata.add("\uD83D\uDE8D");
        listdata.add("\uD83D\uDE8E");

        listdata.add("\uD83D\uDE90");

        listdata.add("\uD83D\uDE94");

        listdata.add("\uD83D\uDE96");

        listdata.add("\uD83D\uDE98");

        listdata.add("\uD83D\uDE9B");
        listdata.add("\uD83D\uDE9C");
        listdata.add("\uD83D\uDE9D");
        listdata.add("\uD83D\uDE9E");
        listdata.add("\uD83D\uDE9F");
        listdata.add("\uD83D\uDEA0");
        listdata.add("\uD83D\uDEA1");
        listdata.add("\uD83D\uDEA3");
        listdata.add("\uD83D\uDEA6");
        listdata.add("\uD83D\uDEAE");
        listdata.add("\uD83D\uDEAF");

        listdata.add("\uD83D\uDEB0");
        listdata.add("\uD83D\uDEB1");

        listdata.add("\uD83D\uDEB3");

        listdata.add("\uD83D\uDEB4");
        listdata.add("\uD83D\uDEB5");

        listdata.add("\uD83D\uDEB7");
        listdata.add("\uD83D\uDEB8");

        listdata.add("\uD83D\uDEBF");
        listdata.add("\uD83D\uDEC1");
        listdata.add("\uD83D\uDEC2");
        listdata.add("\uD83D\uDEC3");
        listdata.add("\uD83D\uDEC4");
        listdata.add("\uD83D\uDEC5");

        listdata.add("\uD83C\uDF0D");
        listdata.add("\uD83C\uDF0E");
        listdata.add("\uD83C\uDF10");
        listdata.add("\uD83C\uDF12");
        listdata.add("\uD83C\uDF16");
        listdata.add("\uD83C\uDF17");
        listdata.add("\uD83C\uDF18");
        listdata.add("\uD83C\uDF1A");

        listdata.add("\uD83C\uDF1C");
        listdata.add("\uD83C\uDF1D");
        listdata.add("\uD83C\uDF1E");

        listdata.add("\uD83C\uDF32");
        listdata.add("\uD83C\uDF33");

        listdata.add("\uD83C\uDF4B");

        listdata.add("\uD83C\uDF50");
        listdata.add("\uD83C\uDF7C");

        listdata.add("\uD83C\uDFC7");
        listdata.add("\uD83C\uDFC9");

        listdata.add("\uD83C\uDFE4");

        // Adding or removing a line anywhere above shifts the position of every later entry, which
        // changes which cell shows which string; the click mapping stays correct because it reads
        // the same list.
        listdata.add("\uD83D\uDC00");
        listdata.add("\uD83D\uDC01");
        listdata.add("\uD83D\uDC02");
        listdata.add("\uD83D\uDC03");
        listdata.add("\uD83D\uDC04");
        listdata.add("\uD83D\uDC05");
        listdata.add("\uD83D\uDC06");
        listdata.add("\uD83D\uDC07");
        listdata.add("\uD83D\uDC08");
        listdata.add("\uD83D\uDC09");
        listdata.add("\uD83D\uDC0A");
        listdata.add("\uD83D\uDC0B");

        listdata.add("\uD83D\uDC0F");
        listdata.add("\uD83D\uDC10");

        listdata.add("\uD83D\uDC13");
        listdata.add("\uD83D\uDC15");
        listdata.add("\uD83D\uDC16");

        listdata.add("\uD83D\uDC2A");
        listdata.add("\uD83D\uDC65");

        listdata.add("\uD83D\uDC6C");
        listdata.add("\uD83D\uDC6D");

        listdata.add("\uD83D\uDCAD");

        listdata.add("\uD83D\uDCB6");
        listdata.add("\uD83D\uDCB7");

        listdata.add("\uD83D\uDCEC");
        listdata.add("\uD83D\uDCED");

        listdata.add("\uD83D\uDCEF");

        listdata.add("\uD83D\uDCF5");

        listdata.add("\uD83D\uDD00");
        listdata.add("\uD83D\uDD01");
        listdata.add("\uD83D\uDD02");
        listdata.add("\uD83D\uDD04");
        listdata.add("\uD83D\uDD05");
        listdata.add("\uD83D\uDD06");
        listdata.add("\uD83D\uDD07");
        listdata.add("\uD83D\uDD09");

        listdata.add("\uD83D\uDD15");
        listdata.add("\uD83D\uDD2C");
        listdata.add("\uD83D\uDD2D");

        // The last run of surrogate pairs, in the same two-char form as the entries above.
        listdata.add("\uD83D\uDD5C");
        listdata.add("\uD83D\uDD5D");
        listdata.add("\uD83D\uDD5E");
        listdata.add("\uD83D\uDD5F");
        listdata.add("\uD83D\uDD60");
        listdata.add("\uD83D\uDD61");
        listdata.add("\uD83D\uDD62");
        listdata.add("\uD83D\uDD63");
        listdata.add("\uD83D\uDD64");
        listdata.add("\uD83D\uDD65");
        listdata.add("\uD83D\uDD66");
        listdata.add("\uD83D\uDD67");

        // Returns the list to initData, which shares it with both the adapter and the click
        // listener. Changing this list afterwards would change what a given position displays and
        // inserts.
        return listdata;

    }

}
