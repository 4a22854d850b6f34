/*
 * Returns a new EarthHotCityFragment for the given key on each call.
 */
package app.scenic.main.ui.factory;

import androidx.fragment.app.Fragment;

import app.earth.ui2.EarthHotCityFragment;

/**
 * The page listing the hot cities.
 */
public class ListFragmentFactory {

    public static Fragment createFragment(String key) {
        return EarthHotCityFragment.newInstance(key);
    }
}
