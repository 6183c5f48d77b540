/*
 * Lists the answer options for one question, labels each row with a letter by its position, and
 * highlights the row whose text equals the chosen answer. setCurrentAnswers stores the choice and
 * redraws every row; getCurrentAnswers reads it back.
 */
package com.branelix.yimengzhilian.fargmentv2.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;

import java.util.List;

public class HeartTestItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String currentAnswers = "";
    /**
     * Letters are indexed by row position, so the list can hold at most thirteen options; position
     * 2, for example, gets "C".
     */
    private String[] s = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"};

    public HeartTestItemAdapter(List<String> data) {
        super(R.layout.item_heart_test, data);
    }

    public String getCurrentAnswers() {
        return currentAnswers;
    }

    public void setCurrentAnswers(String currentAnswers) {
        this.currentAnswers = currentAnswers;
        // A full refresh is needed so the previously highlighted row also gets its gray background
        // back.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View view = helper.itemView.findViewById(R.id.layout);
        helper.setText(R.id.vContent, item)
                .setText(R.id.vAnswer, s[helper.getPosition()]);
        // The match is on option text, not position, so two options with equal text would both be
        // highlighted.
        if (item.equals(currentAnswers)) {
            view.setBackgroundDrawable(helper.itemView.getResources().getDrawable(R.drawable.circle_purble));
        } else {
            view.setBackgroundDrawable(helper.itemView.getResources().getDrawable(R.drawable.rect_gray));
        }
    }
}
