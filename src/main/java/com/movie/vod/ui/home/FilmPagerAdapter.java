/*
 * Turns a list of filter items into pager pages. Each position gets a FilmListFragment built from
 * that filter's value, its position and the shared TypeBean, and the filter's name becomes the
 * page title. A null filter list gives zero pages, while getItem and getPageTitle expect a
 * position inside the list.
 */
package com.movie.vod.ui.home;

import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.movie.vod.bean.TypeBean;

import java.util.List;

public class FilmPagerAdapter extends FragmentStatePagerAdapter {
    private List<com.movie.vod.ui.screen.FilterItem> filters;
    private TypeBean type;

    public FilmPagerAdapter(FragmentManager fm, List<com.movie.vod.ui.screen.FilterItem> filters, TypeBean type) {
        super(fm);
        this.filters = filters;
        this.type = type;
    }

    @Override
    public int getCount() {
        return filters == null ? 0 : filters.size();
    }

    @Override
    public Fragment getItem(int position) {
        return FilmListFragment.newInstance(filters.get(position).getValue(), position, type);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return filters.get(position).getName();
    }
}
