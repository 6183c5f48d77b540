/*
 * Banner page holder for string image paths: createView inflates the page layout and keeps its
 * image view, then UpdateUI has Glide load the completed URL for each string into that view with
 * the shared default options.
 */
package com.branelix.yimengzhilian.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class StringImageHolderView2 implements Holder<String> {
    /**
     * Set only by createView, so UpdateUI must run after createView on the same holder.
     */
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.layout_banner,null);
        imageView = view.findViewById(R.id.vImage);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context)
                .load(BaseContent.getCompleteImageUrl(data))
                .apply(GlideUtils.defaultOption())
                .into(imageView);
    }
}
