/*
 * Shows the courier tracking steps for one order. onCreate reads the courier number, courier type
 * and order id from the intent and sends them as query parameters in a GET request. The JSON
 * reply's "Traces" array is shown newest first. Network and parse failures are only logged, so the
 * list just stays empty.
 */
package com.branelix.yimengzhilian.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.TraceInfoAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class TraceInfoActivity extends BaseActivity {

    private RecyclerView vRecyclerView;
    private TraceInfoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        titleBar.setTitle("快递信息");
        vRecyclerView = findViewById(R.id.vRecyclerView);
        String courier_no = getIntent().getStringExtra("courier_no");
        String cour_type = getIntent().getStringExtra("cour_type");
        String order_id = getIntent().getStringExtra("order_id");
        vRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the list is filled once, when the response arrives.
        adapter = new TraceInfoAdapter(null);
        vRecyclerView.addItemDecoration(new DividerItemDecoration(TraceInfoActivity.this,DividerItemDecoration.VERTICAL));
        vRecyclerView.setAdapter(adapter);
        getData(courier_no,cour_type,order_id);
    }

    private void getData(String courier_no, String type, String order_id) {
        HashMap<String,String> maps = new HashMap<>();
        // The three intent extras are sent as they were received.
        maps.put("courier_no",courier_no);
        maps.put("type",type);
        maps.put("order_id",order_id);
        OkHttpUtils.get().url("http://api.example/index.php?controller=theapi&action=courier_bird")
                .tag(this)
                .params(maps)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No error view or message is shown; the screen stays blank.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("traceInfo",response);
                        JsonObject dataObject;
                        try {
                            // A body that is not a JSON object is logged and ignored.
                            dataObject = new Gson().fromJson(response, JsonObject.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Requires a top-level "Traces" array; if it is absent, the list stays empty.
                        if (dataObject == null || !dataObject.has("Traces") || !dataObject.get("Traces").isJsonArray()) {
                            return;
                        }
                        JsonArray traces = dataObject.get("Traces").getAsJsonArray();
                        ArrayList<JsonObject> objects = new ArrayList<>();
                        // newest trace first
                        for(int i =traces.size()-1; i>=0;i--){
                            // Each trace must be a JSON object; otherwise Gson throws inside this
                            // callback.
                            objects.add(traces.get(i).getAsJsonObject());
                        }
                        // setNewData replaces the adapter's list rather than appending to it.
                        adapter.setNewData(objects);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trace_info;
    }
}
