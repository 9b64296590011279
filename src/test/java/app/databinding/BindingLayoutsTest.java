package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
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

/**
 * The binding layouts and their Impls. While com.movie.vod.DataBinderMapperImpl is still out of the build (it needs
 * PlayerPageBinding, whose play views do not compile yet), the Impls are built here through their public constructors,
 * i.e. through the runtime's tag/id walk (ViewDataBinding.mapBindings); DataBindingUtilTest does the same through
 * DataBindingUtil once the mapper joins. normal_player (PlayerPageBinding) is the one layout left out here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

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
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    }

    @Test
    public void implsBindEveryViewOfTheirLayouts() throws Exception {
        LayoutInflater inflater = inflater();
        for (Object[] layout : LAYOUTS) {
            Class<?> impl = (Class<?>) layout[1];
            View root = inflater.inflate((int) layout[0], null, false);
            ViewDataBinding binding = (ViewDataBinding) impl
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            assertBindsLikeLookup(binding, impl, inflater, (int) layout[0]);
        }
        // the downloading row: cover picture and play/pause icon (VideoTaskAdapter)
        ItemM3u8DownloadingBinding row = new M3u8DownloadItemBindingImpl(null,
                inflater.inflate(R.layout.item_m3u8_downloading, null, false));
        assertEquals(R.id.item_icon, row.cover.getId());
        assertEquals(R.id.iv_status, row.stateIcon.getId());
    }

    /**
     * binding is an instance of impl whose every view field holds the view that a plain lookup finds in a fresh copy of
     * the layout: the root, the views tagged "binding_N", the views with the ids of the Impl's map.
     */
    static void assertBindsLikeLookup(ViewDataBinding binding, Class<?> impl, LayoutInflater inflater, int layoutId)
            throws Exception {
        String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
        assertSame(name, impl, binding.getClass());
        SparseIntArray ids = null;
        for (Field f : impl.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == SparseIntArray.class) {
                f.setAccessible(true);
                ids = (SparseIntArray) f.get(null);
            }
        }
        int count = 1;
        for (int i = 0; i < ids.size(); i++) {
            count = Math.max(count, ids.valueAt(i) + 1);
        }
        View root = inflater.inflate(layoutId, null, false);
        Object[] views = new Object[count];
        views[0] = root;
        for (int i = 1; i < count; i++) {
            views[i] = root.findViewWithTag("binding_" + i);
        }
        for (int i = 0; i < ids.size(); i++) {
            views[ids.valueAt(i)] = root.findViewById(ids.keyAt(i));
        }
        Constructor<?> byViews = impl.getDeclaredConstructor(DataBindingComponent.class, View.class, Object[].class);
        byViews.setAccessible(true);
        Object expected = byViews.newInstance(null, root, views);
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
        for (View v = view; v != root; v = (View) v.getParent()) {
            path.add(0, ((ViewGroup) v.getParent()).indexOfChild(v));
        }
        return path;
    }
}
