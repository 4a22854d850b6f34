/*
 * Adapts one DozenBean into a banner entry. The title and subtitle both give the bean's name, and
 * the image URL is its picture. onCreateView inflates the banner item layout and has Glide load
 * that picture into it, with the fail_default drawable shown if loading fails.
 */
package com.jalradex.commonbase.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalradex.commonbase.view.banner.SimpleBannerEntry;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.base.resource.R;
import com.bumptech.glide.Glide;

public class DozenBannerEntry extends SimpleBannerEntry<DozenBean> {

    private DozenBean dozenBean;

    /**
     * The bean must not be null, since every getter and onCreateView reads from it.
     */
    public DozenBannerEntry(DozenBean dozenBean) {
        this.dozenBean = dozenBean;
    }

    @Override
    public CharSequence getTitle() {
        return dozenBean.getName();
    }

    @Override
    public CharSequence getSubTitle() {
        return dozenBean.getName();
    }

    @Override
    public String getImageUrl() {
        return dozenBean.getPicture();
    }

    @Override
    public DozenBean getValue() {
        return dozenBean;
    }

    @Override
    public View onCreateView(ViewGroup container) {
        final Context context = container.getContext();
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // banner adds the view itself.
        final View convertView =
                LayoutInflater.from(context).inflate(LayoutIds.dozen_layout_banner_item,
                        container, false);
        final ImageView imageView = convertView.findViewById(R.id.item_banner_image);
        Glide.with(container.getContext())
                .load(dozenBean.getPicture()).error(DrawableIds.fail_default)
                .into(imageView);
        return convertView;
    }


}
