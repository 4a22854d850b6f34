/*
 * Wraps MelmeVikFragment.newInstance, so callers get a new fragment for the given ScenicBean on
 * every call.
 */
package app.scenic.main.ui.factory;

import androidx.fragment.app.Fragment;

import com.obtavio.stnewworld.bean.ScenicBean;

import app.melmevik.ui.MelmeVikFragment;

/**
 * The page listing the scenic spots of one region or city.
 */
public class ScenicFragmentFactory {

    public static Fragment newInstance(ScenicBean scenic) {
        return MelmeVikFragment.newInstance(scenic);
    }
}
