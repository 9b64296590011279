/*
 * A ViewPager adapter with one RankChildFragment per rank type from a RankTypeBean response,
 * titled by each type's title. The pages are rebuilt every time the data changes.
 */
package com.movie.vod.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.movie.vod.bean.RankTypeBean;

import java.util.ArrayList;
import java.util.List;

public class RankPagerAdapter extends FragmentStatePagerAdapter {
    private RankTypeBean.DataDTO mData;
    private List<RankTypeBean.DataDTO.TypeDTO> mTypes = new ArrayList<>();
    public RankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(RankTypeBean.DataDTO data)
    {
        // A null response, or one with a null or empty type list, is ignored.
        if(data != null && data.type != null && !data.type.isEmpty())
        {
            mData = data;
            mTypes.clear();
            mTypes.addAll(data.type);
            notifyDataSetChanged();

        }
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and recreate every page on
        // notifyDataSetChanged, so a new type list rebuilds all fragments.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // The type id, not the page index, goes into the child's position argument, and the child
        // sends it as the rank type.
        return RankChildFragment.newInstance(mTypes.get(position).id);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against a title request made before any types have been set.
        if(mTypes.isEmpty())
            return "";
        return mTypes.get(position).title;
    }
}
