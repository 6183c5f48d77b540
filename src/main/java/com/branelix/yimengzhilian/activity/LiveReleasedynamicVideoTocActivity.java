/*
 * Lists the topics a video can be posted under, in a vertical RecyclerView. The adapter is handed
 * an empty list, so no rows appear and the empty-state text is shown.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveReleasedynamicVideoTocAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.ArrayList;

/**
 * 话题: the topics a video can be posted under, one row per name. Nothing is read back by the caller.
 */
public class LiveReleasedynamicVideoTocActivity extends BaseActivity {

    /**
     * Created in onCreate; its data is the only input to the empty-text decision.
     */
    private LiveReleasedynamicVideoTocAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_releasedynamic_videotoc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("选择话题");
        titleBar.leftBack(this);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveReleasedynamicVideoTocAdapter();
        rv.setAdapter(adapter);
        // The list given here is always empty, so the adapter starts and stays without topic rows.
        adapter.setNewData(new ArrayList<String>());
        TextView tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setText("暂无话题");
        // Visibility is decided once here, from the adapter's data at this moment. It does not
        // follow any later change to that data.
        tv_empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
