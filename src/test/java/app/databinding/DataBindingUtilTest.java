/*
 * Checks under Robolectric that DataBindingUtil creates the expected binding class for each layout
 * and that every public view field of the result points at the right view.
 * inflateMakesEachLayoutsImpl runs the LAYOUTS table, the player layout and two static inflate
 * helpers through assertBindsLikeLookup. That helper builds a reference binding from a second
 * inflation and compares the two field by field. setContentViewBindsTheActivityLayout checks the
 * activity path against the views actually installed in the window. Views are compared by their
 * child-index path from the root, since the two inflations never share view objects.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** DataBindingUtil through the app's mapper (com.movie.vod.DataBinderMapperImpl): each binding layout and its Impl. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {

    /** Each binding layout with the Impl the app's mapper creates for it. */
    static final Object[][] LAYOUTS = {
            {R.layout.activity_downloading, DownloadingActivityBindingImpl.class},
            {R.layout.activity_history, HistoryActivityBindingImpl.class},
            {R.layout.activity_main, ActivityMainBindingImpl.class},
            {R.layout.activity_seek, SeekFragmentBindingImpl.class},
            {R.layout.activity_setting, TaskItemBinding.class},
            {R.layout.activity_start, SplashBinding.class},
            {R.layout.activity_tv, VideoPlayerBinding.class},
            {R.layout.fragment_film, ScreenTabsBinding.class},
            {R.layout.fragment_film_list, ScreenResultBinding.class},
            {R.layout.fragment_filter, TournamentBinding.class},
            {R.layout.fragment_home, HomeFragmentBindingImpl.class},
            {R.layout.fragment_home_other_child, HomeOtherChildBindingImpl.class},
            {R.layout.fragment_rank, RankBindingImpl.class},
            {R.layout.fragment_rank_child, RankChildBindingImpl.class},
            {R.layout.fragment_tv, FragmentTvBindingImpl.class},
            {R.layout.fragment_user, MenuItemsBindingImpl.class},
            {R.layout.item_custom_banner, CustomBannerItemBindingImpl.class},
            {R.layout.item_history_title, TitleItemBindingImpl.class},
            {R.layout.item_m3u8_done, M3u8ItemBinding.class},
            {R.layout.item_m3u8_downloading, M3u8DownloadItemBindingImpl.class},
            {R.layout.item_mydownload, ItemM3u8DownloadingBindingImpl.class},
            {R.layout.item_mydownload_title, MyDownloadTitleBindingImpl.class},
            {R.layout.item_play_score_vertical, PlayScoreVerticalBindingImpl.class},
            {R.layout.item_tv_left, TextItemBinding.class},
            {R.layout.item_tv_right, TvRightBindingImpl.class},
            {R.layout.item_youtube_recommend, TitleItemBinding.class},
    };

    static LayoutInflater inflater() {
        // setup() takes the activity through create, start and resume, so its inflater carries a
        // live activity context.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    }

    @Test
    public void inflateMakesEachLayoutsImpl() throws Exception {
        LayoutInflater inflater = inflater();
        for (Object[] layout : LAYOUTS) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) layout[0], null, false);
            assertBindsLikeLookup(binding, (Class<?>) layout[1], inflater, (int) layout[0]);
        }
        ViewDataBinding player = DataBindingUtil.inflate(inflater, R.layout.normal_player, null, false);
        assertBindsLikeLookup(player, PlayerPageBinding.class, inflater, R.layout.normal_player);
        // the bindings' own inflate helpers (adapters)
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // The helper returns the mapper's class for its layout, here M3u8DownloadItemBindingImpl,
        // which the assignment shows is a subtype of ItemM3u8DownloadingBinding.
        ItemM3u8DownloadingBinding row = ItemM3u8DownloadingBinding.inflate(inflater, parent, false);
        assertSame(M3u8DownloadItemBindingImpl.class, row.getClass());
        // the downloading row: cover picture and play/pause icon (VideoTaskAdapter)
        assertEquals(R.id.item_icon, row.cover.getId());
        assertEquals(R.id.iv_status, row.stateIcon.getId());
        assertSame(TvRightBindingImpl.class, TvRightBinding.inflate(inflater, parent, false).getClass());
    }

    @Test
    public void setContentViewBindsTheActivityLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        assertSame(ActivityMainBindingImpl.class, binding.getClass());
        // assertSame rather than paths: setContentView binds the very views the activity shows, so
        // identity can be checked directly.
        assertSame(activity.findViewById(R.id.root), binding.getRoot());
        assertSame(activity.findViewById(R.id.bnv_main), binding.bottomNav);
        assertSame(activity.findViewById(R.id.fl_main_container), binding.container);
    }

    /**
     * binding is an instance of impl whose every view field holds the view that a plain lookup finds in a fresh copy of
     * the layout: the root, the views tagged "binding_N", the views with the ids of the Impl's map.
     */
    static void assertBindsLikeLookup(ViewDataBinding binding, Class<?> impl, LayoutInflater inflater, int layoutId)
            throws Exception {
        String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
        // The layout's resource name labels every failure message, as in activity_seek followed by
        // the field name.
        assertSame(name, impl, binding.getClass());
        SparseIntArray ids = null;
        // The Impl's static SparseIntArray maps view ids to binding indexes. It must be present,
        // since ids.size() is called on it below.
        for (Field f : impl.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == SparseIntArray.class) {
                f.setAccessible(true);
                ids = (SparseIntArray) f.get(null);
            }
        }
        // The views array needs one slot past the largest index: id values 3 and 5 give count 6,
        // and a map with no entries leaves count at 1, holding only the root.
        int count = 1;
        for (int i = 0; i < ids.size(); i++) {
            count = Math.max(count, ids.valueAt(i) + 1);
        }
        View root = inflater.inflate(layoutId, null, false);
        Object[] views = new Object[count];
        views[0] = root;
        // Slots are first filled from binding_N tags, then the id loop overwrites the slots the
        // map names, so an index with both takes the view found by id.
        for (int i = 1; i < count; i++) {
            views[i] = root.findViewWithTag("binding_" + i);
        }
        for (int i = 0; i < ids.size(); i++) {
            views[ids.valueAt(i)] = root.findViewById(ids.keyAt(i));
        }
        // The (DataBindingComponent, View, Object[]) constructor is reached through reflection
        // with setAccessible, and the component argument is null.
        Constructor<?> byViews = impl.getDeclaredConstructor(DataBindingComponent.class, View.class, Object[].class);
        byViews.setAccessible(true);
        Object expected = byViews.newInstance(null, root, views);
        // The public view fields are declared on the Impl's superclass. Each must be non-null in
        // the real binding and sit at the same child path as in the reference.
        for (Field f : impl.getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                View view = (View) f.get(binding);
                assertNotNull(name + "." + f.getName(), view);
                assertEquals(name + "." + f.getName(),
                        path((View) f.get(expected), root), path(view, binding.getRoot()));
            }
        }
    }

    /** The child indexes leading from root to view. */
    private static List<Integer> path(View view, View root) {
        List<Integer> path = new ArrayList<>();
        // Walks parent links up to root, inserting each child index at the front. A view that is
        // the second child of root's first child gives [0, 1], and root itself gives an empty
        // list.
        for (View v = view; v != root; v = (View) v.getParent()) {
            path.add(0, ((ViewGroup) v.getParent()).indexOfChild(v));
        }
        return path;
    }
}
