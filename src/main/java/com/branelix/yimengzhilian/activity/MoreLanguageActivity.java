/*
 * Lists four language choices, with the saved choice marked, and lets the user select exactly one
 * row. The choice is kept as a list index in lan. Save stores that index through LocalManageUtil
 * and then restarts the app at the main screen in a fresh task. The order in which the entries are
 * added therefore defines the stored index values.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LanguageAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LanguageBean;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LocalManageUtil;
import com.branelix.yimengzhilian.utils.SPUtil;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MoreLanguageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.listView)
    ListView listView;
    private LanguageAdapter mAdapter;

    private List<LanguageBean> list;
    /**
     * Index of the chosen entry in list, starting from the saved choice; Save writes whatever
     * value it holds, even if unchanged.
     */
    private int lan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_language;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle(getResources().getString(R.string.set_language));
        titleBar.leftBack(this);
        titleBar.setRightText(getResources().getString(R.string.save));
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language is saved before the restart check, so it is stored even when
                // restartActivity skips starting the main screen.
                LocalManageUtil.saveSelectLanguage(MoreLanguageActivity.this,lan);
                restartActivity();
            }
        });
        list = new ArrayList<>();
        // Indices are 0 follow system, 1 Chinese, 2 Russian, 3 English. The saved value read below
        // must lie in 0..3 or list.get throws.
        list.add(new LanguageBean(getResources().getString(R.string.following_system)));
        list.add(new LanguageBean(getResources().getString(R.string.chinese)));
        list.add(new LanguageBean(getResources().getString(R.string.russian)));
        list.add(new LanguageBean(getResources().getString(R.string.english)));
        mAdapter = new LanguageAdapter(this);
        listView.setAdapter(mAdapter);
        lan = SPUtil.getInstance(this).getSelectLanguage();
        // Marks the stored choice before the list is handed to the adapter, so it shows up
        // selected on first display.
        list.get(lan).setSelect(true);
        mAdapter.setList(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared first, so the toggle below always sets true and exactly
                // one row stays selected, including when the same row is tapped again.
                for (LanguageBean languageBean : list) {
                    languageBean.setSelect(false);
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                mAdapter.setList(list);
                lan = position;
            }
        });
    }

    /**
     * 重新启动到主页
     */
    private void restartActivity() {
        // A new task starts only when FastClickUtil.isSlowClick returns true; otherwise this tap
        // does nothing more.
        if (FastClickUtil.isSlowClick()) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes the existing activities, so every screen is created
            // anew after the language change.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

}
