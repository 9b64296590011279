package com.movie.vod.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.bean.CollectionBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Favourites (collect_list): what the play page saves is listed, opens its title, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    /** The MMKV stand-in keeps its store across tests. */
    @Before
    public void clearFavourites() {
        AppCacheUtils.saveCollectionList(new LinkedHashMap<>());
    }

    /** As the play page's collect button saves a title (VideoDetailView.addCollection). */
    private static void collect(int id, String name, long time) {
        CollectionBean collection = new CollectionBean();
        CollectionBean.DataBean data = new CollectionBean.DataBean();
        data.setId(id);
        data.setName(name);
        CollectionBean.DataBean.TypeBean type = new CollectionBean.DataBean.TypeBean();
        type.type_name = "美国";
        data.setType(type);
        collection.setData(data);
        collection.setCollect_time(time);
        AppCacheUtils.saveCollection(collection);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static void click(CollectionActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedFavouritesAreListedNewestFirstAndOpenTheirTitle() {
        collect(1001, "星际迷航", 1000L);
        collect(1002, "功夫之王", 2000L);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCollection);
        assertEquals(List.of("功夫之王", "星际迷航"), names(list));

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, ((VodBean) intent.getParcelableExtra("KEY_VOD")).getVod_id());
    }

    @Test
    public void editModeDeletesTheSelectedFavouritesAndShowsTheEmptyState() {
        collect(1001, "星际迷航", 1000L);
        collect(1002, "功夫之王", 2000L);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCollection);
        EmptyView empty = activity.findViewById(R.id.emptyview);
        TextView delete = activity.findViewById(R.id.tvSelectCount);

        click(activity, R.id.tvEdit);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("删除所选(1)", delete.getText().toString());
        click(activity, R.id.tvSelectCount);
        assertEquals(List.of("星际迷航"), names(list));
        assertEquals(List.of("1001"), new ArrayList<>(AppCacheUtils.getCollectionList().keySet()));
        assertFalse(empty.isShowing());

        click(activity, R.id.tvEdit);
        click(activity, R.id.tvSelect);
        click(activity, R.id.tvSelectCount);
        assertTrue(AppCacheUtils.getCollectionList().isEmpty());
        assertTrue(empty.isShowing());
    }
}
