/*
 * Supplies a banner page's texts, image address and value, and builds the page view for
 * BannerView's pager.
 */
package com.jalradex.commonbase.view.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a BannerView.
 */
public interface BannerEntry<T> {

    CharSequence getTitle();

    CharSequence getSubTitle();

    String getImageUrl();

    T getValue();

    View onCreateView(ViewGroup container);
}
