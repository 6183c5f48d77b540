/*
 * Lets the user pick one of four agent levels for another user from a three-column grid and
 * submits the choice. The starting selection comes from the "level" intent extra, which is an
 * index into the fixed list. Each tap marks exactly one entry and stores its index in type. The
 * confirm button sends userId and type, and on any response notifies listeners with a SearchEvent
 * and closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.RecycleViewChangeLevelAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LevelBean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：修改用户代理等级
 */
public class ChangeLevelActivity extends BaseActivity
{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sure_change)
    Button sureChange;

    private RecycleViewChangeLevelAdapter mAdapter;
    private ArrayList<LevelBean> objectList;
    /**
     * Id of the user whose level is changed, read from the "userId" extra and sent as follow_id.
     */
    private String userId;
    private String levelStr;
    /**
     * Index of the chosen level as a string, sent as the level parameter; stays "0" if no level
     * extra is given and nothing is tapped.
     */
    private String type="0";
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_change_level;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("修改等级");
        userId = getIntent().getStringExtra("userId");
        levelStr=getIntent().getStringExtra("level");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RecycleViewChangeLevelAdapter();
        mRecyclerView.setAdapter(mAdapter);
        objectList = new ArrayList<>();
        // List order defines the level codes: the index 0 to 3 is what the server receives, so
        // reordering these entries changes what each code means.
        objectList.add(new LevelBean("普通用户"));
        objectList.add(new LevelBean("会员代理"));
        objectList.add(new LevelBean("核心代理"));
        objectList.add(new LevelBean("总代理"));
        // A non-empty level extra must be a decimal index from 0 to 3, since it is parsed and used
        // directly to pick an entry; e.g. "2" preselects 核心代理 and sets type to "2".
        if(!TextUtils.isEmpty(levelStr))
        {
            level.setText(objectList.get(Integer.parseInt(levelStr)).getLevel());
            objectList.get(Integer.parseInt(levelStr)).setSelect(true);
            type=levelStr;
        }
        mAdapter.addData(objectList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Clearing every flag before setting the tapped one keeps the selection single,
                // and the whole grid is redrawn so the old highlight disappears.
                for (int i=0;i<mAdapter.getData().size();i++)
                {
                    mAdapter.getData().get(i).setSelect(false);

                }
                mAdapter.getData().get(position).setSelect(true);
                level.setText(mAdapter.getData().get(position).getLevel());
                mAdapter.notifyDataSetChanged();
                type=String.valueOf(position);
            }
        });

        sureChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                getData(type);
            }
        });

    }

    /**
     * Sends the change as a GET with follow_id and level in that order, since LinkedHashMap keeps
     * insertion order.
     */
    private void getData(String type)
    {
        CustomProgress.show(this, "修改中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("follow_id",userId);
        params.put("level",type);
        OkHttpUtils
                .get()
                .url("http://admin.service.example/index.php?controller=memberapi&action=setShopMemberLevel")
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // On failure only the dialog is hidden, leaving the screen open so the
                        // user can confirm again.
                        if (CustomProgress.dialogIshowing())
                        {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        if (CustomProgress.dialogIshowing())
                        {
                            CustomProgress.hideProgress();
                        }
                        // Whatever the response contains, a SearchEvent("",1) is posted and the
                        // activity finishes before the body is read; the toast then shows the
                        // body's message field.
                        EventBus.getDefault().post(new SearchEvent("",1));
                        finish();
                                try
                                {
                                    JSONObject object=new JSONObject(response);
                                        showToast(object.getString("message"));
                                    }catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                    }
                });
    }


}
