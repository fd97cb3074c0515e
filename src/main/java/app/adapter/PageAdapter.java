/*
 * Feeds a caller-supplied list of fragments to a ViewPager by position: the page count is the list
 * size and page N is list entry N. The list is held by reference, so later changes to it show up
 * in the count and items. instantiateItem narrows its result to BaseFragment so callers can use it
 * without casting.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmevan.base.fragment.BaseFragment;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class PageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public PageAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    @NonNull
    public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
        return (BaseFragment) super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

}
