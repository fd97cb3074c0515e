package adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmevan.base.fragment.BaseFragment;

import androidx.annotation.NonNull;

import java.util.List;

import pager.DetailsPagerAdapter;
import pager.FragmentManagerCompat;

public class FragmentsAdapter extends DetailsPagerAdapter {
    /**
     * Kept as given; getItem and getCount read it directly.
     */
    private List<Fragment> fragments;

    public FragmentsAdapter(FragmentManagerCompat fm, List<Fragment> fragments) {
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
        return fragments.size();
    }
}
