/*
 * Shows each message's title, content and time in an item_message row. Null fields become empty
 * strings, and the content is passed through HtmlUtil.delHTMLTag with false before display. The
 * row's main area is registered for the adapter's child click callback, so the host decides what a
 * tap does.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyMessageBean;
import com.branelix.yimengzhilian.utils.HtmlUtil;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean,BaseViewHolder> {


    public MyMessageAdapter(){
        super(R.layout.item_message);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean item) {
        String title = item.getTitle();
        String content = item.getContent();
        String time = item.getTime();
        if (title==null) title="";
        if (content==null) content="";
        if (time==null) time="";
        if (!TextUtils.isEmpty(content)) content=HtmlUtil.delHTMLTag(content,false);
        helper.setText(R.id.tv_sysmsgTitle,title)
                .setText(R.id.tv_content_sysmsg,content)
                .setText(R.id.tv_sysmsgTime,time).addOnClickListener(R.id.item_sysmsg_main);

    }
}
