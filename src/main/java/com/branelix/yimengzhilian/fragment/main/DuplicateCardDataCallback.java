/*
 * Handles the text response of a recommendation-card request for an IndexFragment. It normalises a
 * few empty JSON values, parses the body with Gson into a SwipeCardBean and, when return_code is
 * "success", repeats short card lists so the deck holds more cards. It then hands the list to the
 * fragment's setCardListData. Both the network-error path and the JSON-error path hide the
 * fragment's pb_ll_live progress view.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.bean.SwipeCardBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class DuplicateCardDataCallback extends StringCallback {
    final IndexFragment fragment;

    DuplicateCardDataCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.pb_ll_live.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtils.e("=============", response);
        String re = response;
        // Rewrites the raw text before either parser sees it: an empty array for zozl, gd or xxzl,
        // or an empty string for dynamiccover, becomes {}, so those keys always reach org.json and
        // Gson as objects.
        re = re.replace("\"zozl\":[]", "\"zozl\":{}")
                .replace("\"gd\":[]","\"gd\":{}")
                .replace("\"xxzl\":[]","\"xxzl\":{}")
                .replace("\"dynamiccover\":\"\"","\"dynamiccover\":{}");
        try {
            JSONObject jsonObject = new JSONObject(re);
            if (jsonObject.optString("return_code").equals("success")) {
                SwipeCardBean info = new Gson().fromJson(re, SwipeCardBean.class);
                List<SwipeCardBean.DataBean> data = info.getData();
                // A body without data still gives a non-null empty list, which the repeats below
                // leave empty.
                if(data == null){
                    data = new ArrayList<SwipeCardBean.DataBean>();
                }
                // 数据较少时重复填充卡片列表
                if(data.size()<=5){
                    // Each addAll appends the list's current contents to itself, so each call
                    // doubles it. Up to 5 cards grow 32-fold (3 become 96), 6 to 8 grow 8-fold, 9
                    // to 15 grow 4-fold and 16 to 20 double; larger lists are left as they are.
                    data.addAll(data);
                    data.addAll(data);
                    data.addAll(data);
                    data.addAll(data);
                    data.addAll(data);
                }else if(data.size()<=8){
                    data.addAll(data);
                    data.addAll(data);
                    data.addAll(data);
                }else if(data.size()<=15){
                    data.addAll(data);
                    data.addAll(data);
                }else if(data.size()<=20){
                    data.addAll(data);
                }
                final List<SwipeCardBean.DataBean> finalData = data;
                // Handler() binds to the calling thread's Looper, so the UI update runs as a later
                // message on that thread rather than inside this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment.pb_ll_live.setVisibility(View.GONE);
                        fragment.setCardListData(finalData);
                    }
                }, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.pb_ll_live.setVisibility(View.GONE);
        }
    }
}
