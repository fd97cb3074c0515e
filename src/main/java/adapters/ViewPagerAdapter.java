/*
 * Pages through a fixed list of prebuilt views with matching titles. instantiateItem attaches the
 * view at a position and returns that same view as the page key, which is why isViewFromObject
 * compares by identity. destroyItem detaches the view again.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;
    private ArrayList<String> titles;

    public ViewPagerAdapter(ArrayList<View> views, ArrayList<String> titles) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = views.get(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed in step with views, so it needs at least as many entries as there are
        // pages.
        return titles.get(position);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
