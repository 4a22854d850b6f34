/*
 * Feeds a ViewPager from a list of fragment instances that the adapter holds; every mutator
 * changes that list and then calls notifyDataSetChanged. Because getItemPosition always answers
 * POSITION_NONE, each such call makes the pager drop and rebuild all pages from the list. Only the
 * visible page is resumed.
 */
package app.common.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments for a ViewPager; the list can be replaced or cleared when the data reloads.
 */
public class ScenicPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private final List<T> fragments = new ArrayList<>();

    public ScenicPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<? extends T> list) {
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    public void addFragment(T fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void clear() {
        fragments.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Answering POSITION_NONE for every page forces a full rebuild on notifyDataSetChanged, so
        // replaced fragments never stay at their old positions.
        return POSITION_NONE;
    }
}
