/*
 * Shows one profile question as a list of answers; tapping an answer records it on the question
 * entity and asks EditUserInfoActivity for the next page. The question arrives as a serializable
 * argument put there by newInstance, so start() depends on the fragment being created through that
 * factory. Whether the user is still registering is decided from the stored user id and passed to
 * TJAdapter along with the entity.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.fargmentv2.adapter.TJAdapter;

public class EditUserInfoFragment extends BaseFragmentV2 {

    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    @BindView(R.id.vTitle)
    TextView vTitle;
    @BindView(R.id.vNext)
    TextView vNext;

    private TJAdapter adapter;
    private PropInfoEntity.DataBean.ModelAttrBean tjEntity;
    /**
     * True when no user id is stored; passed to TJAdapter with the answers.
     */
    private boolean isReg = false;

    @Override
    public void start() {
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        if (StringUtils.isEmpty(userId)) {
            isReg = true;
        }
        // Reads the entity stored under the key entity by newInstance; the following lines use it
        // without a null check.
        tjEntity = (PropInfoEntity.DataBean.ModelAttrBean) getArguments().getSerializable("entity");
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TJAdapter(tjEntity.getAnswers(), tjEntity, isReg);
        vRecyclerView.setAdapter(adapter);
        vTitle.setText(tjEntity.getName());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The tapped answer string becomes the entity's current selection, and the whole
                // list is redrawn after the entity changes.
                String s = adapter.getData().get(position);
                tjEntity.setCurrentSelect(s);
                adapter.notifyDataSetChanged();
                FragmentActivity activity = getActivity();
                // Only an EditUserInfoActivity host is asked to move on.
                if (activity instanceof EditUserInfoActivity) {
                    ((EditUserInfoActivity) activity).addPage();
                }
            }
        });

        // Moves to the next page without changing the current selection.
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditUserInfoActivity) getActivity()).addPage();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_edit_userinfo;
    }

    /**
     * Stores the entity as a serializable argument so start() can read it back, including after
     * the fragment is recreated.
     */
    public static BaseFragmentV2 newInstance(PropInfoEntity.DataBean.ModelAttrBean entity) {
        EditUserInfoFragment editUserInfoFragment = new EditUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        editUserInfoFragment.setArguments(bundle);
        return editUserInfoFragment;
    }
}
