/*
 * Maps inflated layouts to their generated binding classes for the data binding runtime. A layout
 * resource id is first turned into a small local constant through layoutIdMap. getDataBinder then
 * compares the root view's tag against the one string expected for that layout and constructs the
 * matching binding, throwing if the tag is missing or different. getLayoutId goes the other way,
 * from tag string to resource id through LayoutTagMap. convertBrIdToString reads BindingKeys, and
 * collectDependencies adds the base adapters mapper so its layouts can be resolved too.
 */
package com.movie.vod;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.DownloadingActivityBindingImpl;
import app.databinding.HistoryActivityBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.SeekFragmentBindingImpl;
import app.databinding.TaskItemBinding;
import app.databinding.SplashBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.ScreenTabsBinding;
import app.databinding.ScreenResultBinding;
import app.databinding.TournamentBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.HomeOtherChildBindingImpl;
import app.databinding.RankBindingImpl;
import app.databinding.RankChildBindingImpl;
import app.databinding.FragmentTvBindingImpl;
import app.databinding.MenuItemsBindingImpl;
import app.databinding.CustomBannerItemBindingImpl;
import app.databinding.TitleItemBindingImpl;
import app.databinding.M3u8ItemBinding;
import app.databinding.M3u8DownloadItemBindingImpl;
import app.databinding.ItemM3u8DownloadingBindingImpl;
import app.databinding.MyDownloadTitleBindingImpl;
import app.databinding.PlayScoreVerticalBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.TvRightBindingImpl;
import app.databinding.TitleItemBinding;
import app.databinding.PlayerPageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITY_DOWNLOADING = 1;

  private static final int LAYOUT_ACTIVITY_HISTORY = 2;

  private static final int LAYOUT_ACTIVITY_MAIN = 3;

  private static final int LAYOUT_ACTIVITY_SEEK = 4;

  private static final int LAYOUT_ACTIVITY_SETTING = 5;

  private static final int LAYOUT_ACTIVITY_START = 6;

  private static final int LAYOUT_ACTIVITY_TV = 7;

  private static final int LAYOUT_FRAGMENT_FILM = 8;

  private static final int LAYOUT_FRAGMENT_FILM_LIST = 9;

  private static final int LAYOUT_FRAGMENT_FILTER = 10;

  private static final int LAYOUT_FRAGMENT_HOME = 11;

  private static final int LAYOUT_FRAGMENT_HOME_OTHER_CHILD = 12;

  private static final int LAYOUT_FRAGMENT_RANK = 13;

  private static final int LAYOUT_FRAGMENT_RANK_CHILD = 14;

  private static final int LAYOUT_FRAGMENT_TV = 15;

  private static final int LAYOUT_FRAGMENT_USER = 16;

  private static final int LAYOUT_ITEMCUSTOMBANNER = 17;

  private static final int LAYOUT_ITEMHISTORYTITLE = 18;

  private static final int LAYOUT_ITEMM3U8DONE = 19;

  private static final int LAYOUT_ITEMM3U8DOWNLOADING = 20;

  private static final int LAYOUT_ITEMMYDOWNLOAD = 21;

  private static final int LAYOUT_ITEMMYDOWNLOADTITLE = 22;

  private static final int LAYOUT_ITEMPLAYSCOREVERTICAL = 23;

  private static final int LAYOUT_ITEMTVLEFT = 24;

  private static final int LAYOUT_ITEMTVRIGHT = 25;

  private static final int LAYOUT_ITEMYOUTUBERECOMMEND = 26;

  private static final int LAYOUT_NORMALPLAYER = 27;

  /**
   * Capacity 27 matches the number of local constants; keys are R.layout ids and values are the
   * local ids above.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(27);

  static {
    // Every layout handled by the switch in getDataBinder must be registered here, or its lookup
    // yields 0 and the method returns null.
    layoutIdMap.put(R.layout.activity_downloading, LAYOUT_ACTIVITY_DOWNLOADING);
    layoutIdMap.put(R.layout.activity_history, LAYOUT_ACTIVITY_HISTORY);
    layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    layoutIdMap.put(R.layout.activity_seek, LAYOUT_ACTIVITY_SEEK);
    layoutIdMap.put(R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
    layoutIdMap.put(R.layout.activity_start, LAYOUT_ACTIVITY_START);
    layoutIdMap.put(R.layout.activity_tv, LAYOUT_ACTIVITY_TV);
    layoutIdMap.put(R.layout.fragment_film, LAYOUT_FRAGMENT_FILM);
    layoutIdMap.put(R.layout.fragment_film_list, LAYOUT_FRAGMENT_FILM_LIST);
    layoutIdMap.put(R.layout.fragment_filter, LAYOUT_FRAGMENT_FILTER);
    layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
    layoutIdMap.put(R.layout.fragment_home_other_child, LAYOUT_FRAGMENT_HOME_OTHER_CHILD);
    layoutIdMap.put(R.layout.fragment_rank, LAYOUT_FRAGMENT_RANK);
    layoutIdMap.put(R.layout.fragment_rank_child, LAYOUT_FRAGMENT_RANK_CHILD);
    layoutIdMap.put(R.layout.fragment_tv, LAYOUT_FRAGMENT_TV);
    layoutIdMap.put(R.layout.fragment_user, LAYOUT_FRAGMENT_USER);
    layoutIdMap.put(R.layout.item_custom_banner, LAYOUT_ITEMCUSTOMBANNER);
    layoutIdMap.put(R.layout.item_history_title, LAYOUT_ITEMHISTORYTITLE);
    layoutIdMap.put(R.layout.item_m3u8_done, LAYOUT_ITEMM3U8DONE);
    layoutIdMap.put(R.layout.item_m3u8_downloading, LAYOUT_ITEMM3U8DOWNLOADING);
    layoutIdMap.put(R.layout.item_mydownload, LAYOUT_ITEMMYDOWNLOAD);
    layoutIdMap.put(R.layout.item_mydownload_title, LAYOUT_ITEMMYDOWNLOADTITLE);
    layoutIdMap.put(R.layout.item_play_score_vertical, LAYOUT_ITEMPLAYSCOREVERTICAL);
    layoutIdMap.put(R.layout.item_tv_left, LAYOUT_ITEMTVLEFT);
    layoutIdMap.put(R.layout.item_tv_right, LAYOUT_ITEMTVRIGHT);
    layoutIdMap.put(R.layout.item_youtube_recommend, LAYOUT_ITEMYOUTUBERECOMMEND);
    layoutIdMap.put(R.layout.normal_player, LAYOUT_NORMALPLAYER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so layouts it knows about can be resolved alongside the
    // ones in this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 has a name; any other id returns null from SparseArray.get.
    return BindingKeys.keyNames.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_home yields 11 and reaches the LAYOUT_FRAGMENT_HOME case,
    // while a layout missing from the map yields 0, skips the block and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
        // The tag on the root view names the layout variant as "layout/<name>_0" and is checked
        // before any binding is built.
        final Object tag = view.getTag();
        // A known layout without a tag is an error rather than a null result.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case either returns a binding or throws IllegalArgumentException, so a known
        // layout with a mismatched tag never falls through to null.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITY_DOWNLOADING: {
            if ("layout/activity_downloading_0".equals(tag)) {
              return new DownloadingActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_downloading is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_HISTORY: {
            if ("layout/activity_history_0".equals(tag)) {
              return new HistoryActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_MAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_SEEK: {
            if ("layout/activity_seek_0".equals(tag)) {
              return new SeekFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_seek is invalid. Received: " + tag);
          }
          // The binding class for each layout is fixed only in this switch; for example,
          // activity_setting is bound with TaskItemBinding and activity_start with SplashBinding.
          case  LAYOUT_ACTIVITY_SETTING: {
            if ("layout/activity_setting_0".equals(tag)) {
              return new TaskItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_START: {
            if ("layout/activity_start_0".equals(tag)) {
              return new SplashBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
          }
          // activity_tv is bound with VideoPlayerBinding; changing the class here changes what
          // every inflation of that layout receives.
          case  LAYOUT_ACTIVITY_TV: {
            if ("layout/activity_tv_0".equals(tag)) {
              return new VideoPlayerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_tv is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_FILM: {
            if ("layout/fragment_film_0".equals(tag)) {
              return new ScreenTabsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_film is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_FILM_LIST: {
            if ("layout/fragment_film_list_0".equals(tag)) {
              return new ScreenResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_film_list is invalid. Received: " + tag);
          }
          // fragment_filter is paired with TournamentBinding, and the tag string must match the
          // key registered in LayoutTagMap.
          case  LAYOUT_FRAGMENT_FILTER: {
            if ("layout/fragment_filter_0".equals(tag)) {
              return new TournamentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_HOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new HomeFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_HOME_OTHER_CHILD: {
            if ("layout/fragment_home_other_child_0".equals(tag)) {
              return new HomeOtherChildBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_other_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_RANK: {
            if ("layout/fragment_rank_0".equals(tag)) {
              return new RankBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_RANK_CHILD: {
            if ("layout/fragment_rank_child_0".equals(tag)) {
              return new RankChildBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rank_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_TV: {
            if ("layout/fragment_tv_0".equals(tag)) {
              return new FragmentTvBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tv is invalid. Received: " + tag);
          }
          // fragment_user uses MenuItemsBindingImpl; the tag comparison uses equals on the tag
          // object, so a non-string tag always fails and throws.
          case  LAYOUT_FRAGMENT_USER: {
            if ("layout/fragment_user_0".equals(tag)) {
              return new MenuItemsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCUSTOMBANNER: {
            if ("layout/item_custom_banner_0".equals(tag)) {
              return new CustomBannerItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHISTORYTITLE: {
            if ("layout/item_history_title_0".equals(tag)) {
              return new TitleItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_history_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMM3U8DONE: {
            if ("layout/item_m3u8_done_0".equals(tag)) {
              return new M3u8ItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_m3u8_done is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMM3U8DOWNLOADING: {
            if ("layout/item_m3u8_downloading_0".equals(tag)) {
              return new M3u8DownloadItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_m3u8_downloading is invalid. Received: " + tag);
          }
          // item_mydownload is bound with ItemM3u8DownloadingBindingImpl, while
          // item_m3u8_downloading above uses M3u8DownloadItemBindingImpl.
          case  LAYOUT_ITEMMYDOWNLOAD: {
            if ("layout/item_mydownload_0".equals(tag)) {
              return new ItemM3u8DownloadingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_mydownload is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYDOWNLOADTITLE: {
            if ("layout/item_mydownload_title_0".equals(tag)) {
              return new MyDownloadTitleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_mydownload_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYSCOREVERTICAL: {
            if ("layout/item_play_score_vertical_0".equals(tag)) {
              return new PlayScoreVerticalBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_play_score_vertical is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTVLEFT: {
            if ("layout/item_tv_left_0".equals(tag)) {
              return new TextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_tv_left is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTVRIGHT: {
            if ("layout/item_tv_right_0".equals(tag)) {
              return new TvRightBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_tv_right is invalid. Received: " + tag);
          }
          // item_youtube_recommend is bound with TitleItemBinding, which is separate from the
          // TitleItemBindingImpl used for item_history_title.
          case  LAYOUT_ITEMYOUTUBERECOMMEND: {
            if ("layout/item_youtube_recommend_0".equals(tag)) {
              return new TitleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_youtube_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_NORMALPLAYER: {
            if ("layout/normal_player_0".equals(tag)) {
              return new PlayerPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for normal_player is invalid. Received: " + tag);
          }
        }
    }
    // Null tells the caller this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout without a tag throws; otherwise every
      // path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers can treat 0 as not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {

    /**
     * Private constructor; the class only holds the static map.
     */
    private LayoutTagMap() {
    }

    /**
     * Keys are the same strings getDataBinder compares against, so
     * getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home. The capacity 27
     * matches the entry count.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(27);

    static {
      // Adding a layout means adding a line here, a line in layoutIdMap and a case in the switch,
      // or lookups in one direction will miss it.
      tagToLayoutId.put("layout/activity_downloading_0", com.movie.vod.R.layout.activity_downloading);
      tagToLayoutId.put("layout/activity_history_0", com.movie.vod.R.layout.activity_history);
      tagToLayoutId.put("layout/activity_main_0", com.movie.vod.R.layout.activity_main);
      tagToLayoutId.put("layout/activity_seek_0", com.movie.vod.R.layout.activity_seek);
      tagToLayoutId.put("layout/activity_setting_0", com.movie.vod.R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_start_0", com.movie.vod.R.layout.activity_start);
      tagToLayoutId.put("layout/activity_tv_0", com.movie.vod.R.layout.activity_tv);
      tagToLayoutId.put("layout/fragment_film_0", com.movie.vod.R.layout.fragment_film);
      tagToLayoutId.put("layout/fragment_film_list_0", com.movie.vod.R.layout.fragment_film_list);
      tagToLayoutId.put("layout/fragment_filter_0", com.movie.vod.R.layout.fragment_filter);
      tagToLayoutId.put("layout/fragment_home_0", com.movie.vod.R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_home_other_child_0", com.movie.vod.R.layout.fragment_home_other_child);
      tagToLayoutId.put("layout/fragment_rank_0", com.movie.vod.R.layout.fragment_rank);
      tagToLayoutId.put("layout/fragment_rank_child_0", com.movie.vod.R.layout.fragment_rank_child);
      tagToLayoutId.put("layout/fragment_tv_0", com.movie.vod.R.layout.fragment_tv);
      tagToLayoutId.put("layout/fragment_user_0", com.movie.vod.R.layout.fragment_user);
      tagToLayoutId.put("layout/item_custom_banner_0", com.movie.vod.R.layout.item_custom_banner);
      tagToLayoutId.put("layout/item_history_title_0", com.movie.vod.R.layout.item_history_title);
      tagToLayoutId.put("layout/item_m3u8_done_0", com.movie.vod.R.layout.item_m3u8_done);
      tagToLayoutId.put("layout/item_m3u8_downloading_0", com.movie.vod.R.layout.item_m3u8_downloading);
      tagToLayoutId.put("layout/item_mydownload_0", com.movie.vod.R.layout.item_mydownload);
      tagToLayoutId.put("layout/item_mydownload_title_0", com.movie.vod.R.layout.item_mydownload_title);
      tagToLayoutId.put("layout/item_play_score_vertical_0", com.movie.vod.R.layout.item_play_score_vertical);
      tagToLayoutId.put("layout/item_tv_left_0", com.movie.vod.R.layout.item_tv_left);
      tagToLayoutId.put("layout/item_tv_right_0", com.movie.vod.R.layout.item_tv_right);
      tagToLayoutId.put("layout/item_youtube_recommend_0", com.movie.vod.R.layout.item_youtube_recommend);
      tagToLayoutId.put("layout/normal_player_0", com.movie.vod.R.layout.normal_player);
    }
  }

  public static class BindingKeys {
    /**
     * Private constructor; only the static keyNames table is used.
     */
    private BindingKeys() {
    }

    /**
     * Index 0 is the only entry, so convertBrIdToString resolves only id 0.
     */
    public static final SparseArray<String> keyNames = new SparseArray<String>(1);

    static {
      keyNames.put(0, "_all");
    }
  }
}
