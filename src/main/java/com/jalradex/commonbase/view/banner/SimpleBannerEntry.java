/*
 * Abstract base that adds nothing, leaving every BannerEntry method to subclasses.
 */
package com.jalradex.commonbase.view.banner;

public abstract class SimpleBannerEntry<T> implements BannerEntry<T> {
}
