/*
 * Covers the favourites list fed by the play page's collect button. Each test starts from an empty
 * store, collects titles through real play pages, then builds CollectionActivity and reads row
 * names from the RecyclerView. Opening a row sends the title's VodBean to the play page; edit mode
 * turns taps into selection and deletes the selected entries from both the list and the stored
 * map.
 */
package com.movie.vod.ui.collection;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Favourites (collect_list): what the play page's collect button saves is listed, opens its title, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends ServerTest {

    /** The MMKV stand-in keeps its store across tests. */
    @Before
    public void clearFavourites() {
        // An empty map leaves getCollectionList empty rather than holding titles from earlier
        // tests.
        AppCacheUtils.saveCollectionList(new LinkedHashMap<>());
    }

    /** Opens the title on the play page and taps its collect button. */
    private static void collect(int id) {
        // Only the id is set; the play page loads the rest from the server.
        VodBean vod = new VodBean();
        vod.setVod_id(id);
        NewPlayActivity page = Robolectric.buildActivity(NewPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPlayActivity.class).putExtra("KEY_VOD", vod)).setup().get();
        // The collect button exists only once the page's detail view has loaded.
        until(() -> page.findViewById(R.id.item_tv_playinfo_collect) != null);
        click(page.findViewById(R.id.item_tv_playinfo_collect));
    }

    /**
     * Reads only the attached rows, which holds both entries here.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static void click(View view) {
        view.performClick();
        // Runs work the click posted, such as the list refresh, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(CollectionActivity activity, int id) {
        click(activity.findViewById(id));
    }

    @Test
    public void savedFavouritesAreListedNewestFirstAndOpenTheirTitle() {
        collect(1001);
        // Gives the two saves distinct times, so newest-first order is fixed: 1006 then 1001.
        SystemClock.sleep(5);
        collect(1006);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCollection);
        assertEquals(List.of("纽约警探", "星际迷航"), names(list));

        // Row 1 is the older title, 1001, which the intent below must carry.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, ((VodBean) intent.getParcelableExtra("KEY_VOD")).getVod_id());
    }

    @Test
    public void editModeDeletesTheSelectedFavouritesAndShowsTheEmptyState() {
        collect(1001);
        SystemClock.sleep(5);
        collect(1006);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCollection);
        EmptyView empty = activity.findViewById(R.id.emptyview);
        TextView delete = activity.findViewById(R.id.tvSelectCount);

        click(activity, R.id.tvEdit);
        // In edit mode a tap selects the row instead of opening it, so no activity is started.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("删除所选(1)", delete.getText().toString());
        click(activity, R.id.tvSelectCount);
        assertEquals(List.of("星际迷航"), names(list));
        // Row 0, title 1006, was deleted; the stored keys are string ids.
        assertEquals(List.of("1001"), new ArrayList<>(AppCacheUtils.getCollectionList().keySet()));
        assertFalse(empty.isShowing());

        click(activity, R.id.tvEdit);
        // Selects every remaining entry, so the delete below empties the store and brings up the
        // empty view.
        click(activity, R.id.tvSelect);
        click(activity, R.id.tvSelectCount);
        assertTrue(AppCacheUtils.getCollectionList().isEmpty());
        assertTrue(empty.isShowing());
    }
}
