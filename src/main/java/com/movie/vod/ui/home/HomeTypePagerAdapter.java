/*
 * A ViewPager adapter that creates one HomeOtherChildFragment per TypeItem and uses the type name
 * as the tab title. The page count follows the copied list of types.
 */
package com.movie.vod.ui.home;

import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTypePagerAdapter extends FragmentStatePagerAdapter {

    private List<TypeItem> mTypes = new ArrayList<>();

    public HomeTypePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A null or empty list is ignored and the previous types stay in place. Otherwise the contents
     * are copied into mTypes and the pager is notified.
     */
    public void setTypes(List<? extends TypeItem> types){
        if(types != null && types.size() > 0){
            mTypes.clear();
            mTypes.addAll(types);
            notifyDataSetChanged();

        }
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page fragment gets both its index and the TypeItem it shows.
        return HomeOtherChildFragment.newInstance(position, mTypes.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes.get(position).getTypeName();
    }
}
