/*
 * Feeds a ViewPager from a caller-supplied list of BaseFragment, using the list size as the page
 * count and each entry as its page.
 */
package pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmevan.base.fragment.BaseFragment;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class FragmentListPagerAdapter extends FragmentPagerAdapter{
    /**
     * The list is held by reference, so the caller's later changes to it alter getCount and
     * getItem.
     */
    private List<BaseFragment> fragments;


    public FragmentListPagerAdapter(FragmentManager manager, List<BaseFragment> fragments){
        super(manager);
        this.fragments = fragments;
    }

    @Override
    @NonNull
    public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
        // Narrows the superclass result to BaseFragment; getItem supplies pages only from the
        // BaseFragment list.
        return (BaseFragment)super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
