/*
 * Serves a fixed, caller-supplied fragment list to a ViewPager by index. instantiateItem narrows
 * the result to BaseFragment, so each fragment in the list must be one or the cast throws
 * ClassCastException.
 */
package adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmevan.base.fragment.BaseFragment;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class FragmentsAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
        return (BaseFragment) super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must be non-null.
        return fragments.size();
    }
}
