/*
 * Shows a list of strings passed in the starting Intent and returns the user's choice to the
 * caller through setResult, using a result code that the caller also passes in the Intent. In
 * single-choice mode the adapter's click callback returns the tapped string at once. In
 * multi-choice mode a confirm button reads checkList, a list of "0"/"1" flags shared with the
 * adapter, and joins the entries flagged "1" with commas. get_mm_list_data must run after strlist
 * and isMultipleChoices are read in onCreate.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.selectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择界面
 */

public class SelectActivity extends Activity {


    /**
     * 第一个Activity Intent中带的ArrayList<String>用什么key 去存存/取数据
     */
    public static final String PreIntentPutDataKey = "strlist";

    /**
     * 第一个Activity Intent中带的resultCode用什么key去存/取数据 resultCode 是方法去选择界面的时候需要set的 用户去返回返回值用的
     */
    public static final String PreIntentPutResultCodeKey = "resultCode";

    /**
     * 第2个Activity Intent中带的结果数据 strList 用什么key去存/取数据
     */
    public static final String AfterIntentPutKey = "str";
    /**
     * Read from the Intent under PreIntentPutDataKey; each index lines up with the same index in
     * checkList.
     */
    private ArrayList<String> strlist;

    /**
     * Comes from a string extra, so the caller must pass a decimal string; if the extra is missing
     * or not numeric, Integer.parseInt throws in onCreate.
     */
    private int resultCode;
    private Context context;
    private String  isMultipleChoices;//是否多选  1 多选 0 单选
    private View mm_queDing;
    /**
     * One flag per strlist entry, shared with the adapter; the confirm handler treats "1" as
     * selected.
     */
    private List<String>  checkList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        context=this;
        isMultipleChoices=getIntent().getStringExtra("isMultipleChoices");
        // A missing extra means single choice, and so does any value other than "1".
        if(isMultipleChoices==null){
            isMultipleChoices="0";
        }
        Intent intent = getIntent();
        strlist = (ArrayList<String>) intent.getSerializableExtra(PreIntentPutDataKey);
        resultCode = Integer.parseInt(intent.getStringExtra(PreIntentPutResultCodeKey));
        findViewById(R.id.mm_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must come after strlist is assigned, because the flag list is sized from it.
        get_mm_list_data();
    }




    public void get_mm_list_data() {
        // Cleared first so that a repeated call still leaves exactly one "0" per item; for 3 items
        // this gives ["0","0","0"].
        checkList.clear();
        for(int i=0;i<strlist.size();i++){
            checkList.add("0");
        }

        selectAdapter mmListviewAdapter = new selectAdapter(strlist,context,checkList,isMultipleChoices);
        ListView mmlistView = (ListView) findViewById(R.id.mmlissstvioew);
        mmlistView.setAdapter(mmListviewAdapter);

        // Registered in both modes; whichever string the adapter reports is returned as the result
        // and the screen closes.
        mmListviewAdapter.setOnClickListener(new selectAdapter.OnClickListener() {
            @Override
            public void onClickListener(String str) {
                Intent mIntent = new Intent();
                mIntent.putExtra(AfterIntentPutKey, str);
                setResult(resultCode, mIntent);
                finish();
            }
        });
        //是否多选 1是   0 否
        if(isMultipleChoices.equals("1")){
            // Only the multi-choice mode shows the confirm button and gives it a listener.
            mm_queDing =findViewById(R.id.mm_queDing);
            mm_queDing.setVisibility(View.VISIBLE);
            mm_queDing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str="";
                    // Example: strlist ["a","b","c"] with flags ["1","0","1"] builds "a,c,"; a
                    // null item adds only its trailing comma.
                    for(int i=0;i<checkList.size();i++){
                        if(checkList.get(i).equals("1")){
                            str+=(strlist.get(i)==null?"":strlist.get(i))+",";
                        }
                    }
                    // Drops the trailing comma, so "a,c," becomes "a,c"; if nothing is flagged,
                    // the result is an empty string.
                    if(str.indexOf(",")!=-1){
                        str=str.substring(0,str.length()-1);
                    }
                    Intent mIntent = new Intent();
                    mIntent.putExtra(AfterIntentPutKey, str);
                    setResult(resultCode, mIntent);
                    finish();
                }
            });
        }


    }


}
