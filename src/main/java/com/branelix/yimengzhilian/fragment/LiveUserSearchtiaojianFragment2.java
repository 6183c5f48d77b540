/*
 * Provides a search box whose text is handed to the user search result list. initData wires three
 * triggers that all end in search(): the keyboard's search action, a tap on vSearch, and a tap on
 * tv_search_f2. A text watcher switches vSearch's visibility and tv_search_f2's background and
 * click handler depending on whether the box holds text. As a result, the two buttons act only
 * after something has been typed.
 */
package com.branelix.yimengzhilian.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveUserSearchresultlistActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveUserSearchtiaojianFragment2 extends BaseFragment {
   @BindView(R.id.et_input_f2)
   EditText et_input_f2;
   @BindView(R.id.tv_search_f2)
   TextView tv_search_f2;
   @BindView(R.id.vSearch)
   TextView vSearch;

    /**
     * Plain factory with no arguments; no Bundle is attached to the fragment.
     */
    public static LiveUserSearchtiaojianFragment2 newInstance() {
        LiveUserSearchtiaojianFragment2 fragment = new LiveUserSearchtiaojianFragment2();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_user_searchtiaojian2;
    }

    @Override
    protected void initData() {
        super.initData();

        et_input_f2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key is consumed; returning false for any other action
                // leaves the editor's default handling in place. Unlike the two buttons, this path
                // does not look at the text length, so it can launch with an empty query.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard();
                    search();
                    return true;
                }
                return false;
            }
        });

        vSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        et_input_f2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every edit, so the state follows the current text. Typing "a" shows
                // vSearch, gives the bottom button the first background and a click handler.
                // Deleting back to empty hides vSearch, restores the second background and removes
                // the handler.
                if(et_input_f2.getText().toString().length()>0){
                    vSearch.setVisibility(View.VISIBLE);
                    tv_search_f2.setBackgroundResource(R.drawable.live_user_searchtiaojian_bottombtnbg);
                    tv_search_f2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            search();
                        }
                    });
                }else{
                    vSearch.setVisibility(View.GONE);
                    tv_search_f2.setBackgroundResource(R.drawable.live_user_searchtiaojian_bottombtnbg2);
                    tv_search_f2.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void  search(){
        hideKeyboard();
        Intent intent=new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
        // Both extras are put as strings, including type "0"; the query is the raw text with no
        // trimming.
        intent.putExtra("type","0");
        intent.putExtra("search",et_input_f2.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {

    }
}
