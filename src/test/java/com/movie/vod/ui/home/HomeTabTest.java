/*
 * Shows HomeFragment in a bare activity and checks its category tabs, its hot-word flipper, the
 * rows of its first category page, its click targets and how it handles a failed request.
 * Robolectric draws no frames, so showHome builds the activity and lays it out by hand. rows waits
 * for the first HomeOtherChildFragment's list to fill, then lays out twice more so the nested
 * lists create their holders. One test fills the caches through StartViewModel before showing the
 * fragment; another shows it with nothing cached. ApiServer records each request and can be made
 * to fail a path, and the tests inspect both.
 */
package com.movie.vod.ui.home;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.BannerBean;
import com.movie.vod.bean.CardBean;
import com.movie.vod.bean.HorizontalBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.stub.ApiServer;
import com.movie.vod.ui.collection.CollectionActivity;
import com.movie.vod.ui.down.MyDownLoadActivity;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.ui.score.HistoryActivity;
import com.movie.vod.ui.seek.SeekActivity;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.viewmodel.StartViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The home tab (HomeFragment) and its category pages (HomeOtherChildFragment) against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {
    /**
     * Set by showHome, and read by layout and the string lookups, so layout may only run after
     * showHome.
     */
    private AppCompatActivity activity;

    @After
    public void forgetImages() {
        Glide.tearDown(); // its caches would answer the next test's poster requests
    }

    private HomeFragment showHome() {
        // setup drives the activity through create, start and resume before the fragment is added.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        layout();
        return home;
    }

    /** Lays the screen out (Robolectric draws no frames), so the pagers and lists make their pages and rows. */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        // Measures with exact specs so the view tree gets a fixed 1080 by 1920 size regardless of
        // its own layout parameters.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Fires pre-draw listeners that a real frame would trigger. The idle then runs whatever
        // those listeners and the layout posted.
        root.getViewTreeObserver().dispatchOnPreDraw();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private HomeOtherChildFragment firstPage(HomeFragment home) {
        // The first fragment in HomeFragment's child manager is taken to be the first category
        // page.
        return (HomeOtherChildFragment) home.getChildFragmentManager().getFragments().get(0);
    }

    private List<?> rows(HomeFragment home) {
        // The page's binding is null until its view is created. A nonzero item count shows the
        // category response has arrived.
        until(() -> firstPage(home).binding != null && firstPage(home).binding.rvHomeOtherChild.getAdapter().getItemCount() > 0);
        layout();
        layout(); // the cards' own lists lay out their rows in a second pass
        // The MultiTypeAdapter's items are the row models themselves, such as the banner, card and
        // horizontal beans checked below.
        return ((me.drakeet.multitype.MultiTypeAdapter) firstPage(home).binding.rvHomeOtherChild.getAdapter()).getItems();
    }

    private static List<String> tabs(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.binding.tabLayout.getTabCount(); i++) {
            titles.add(home.binding.tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static List<String> names(List<VodBean> vods) {
        List<String> names = new ArrayList<>();
        for (VodBean vod : vods) {
            names.add(vod.getVodName());
        }
        return names;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports only what this
     * click started. If nothing was started, it returns null and this line throws.
     */
    private static String opened(View button) {
        button.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsTheStartupCategoriesHotWordsAndTheFirstCategoryPage() {
        // authenticate and loadTypes fill the home-type and hot-search caches asynchronously, and
        // the test waits for both before showing the fragment.
        StartViewModel start = new StartViewModel(RuntimeEnvironment.getApplication());
        start.authenticate();
        start.loadTypes();
        until(() -> AppCacheUtils.getHomeTypes() != null && AppCacheUtils.getSearchHot() != null);
        HomeFragment home = showHome();

        assertEquals(List.of("电影", "电视剧", "综艺", "动漫"), tabs(home));
        List<String> words = new ArrayList<>();
        for (int i = 0; i < home.binding.viewFlipper.getChildCount(); i++) {
            words.add(((TextView) home.binding.viewFlipper.getChildAt(i).findViewById(R.id.tv)).getText().toString());
        }
        // One flipper child per cached hot word, in the cache's order.
        assertEquals(List.of("长安故事", "星际迷航", "机甲少年"), words);

        List<?> rows = rows(home);
        // The first page shows exactly three rows: a banner, a card and a horizontal list.
        assertEquals(3, rows.size());
        assertEquals(List.of("星际迷航", "功夫之王", "极速追击"), names(((BannerBean) rows.get(0)).getVods()));
        assertEquals("热播电影", ((CardBean) rows.get(1)).name);
        assertEquals(List.of("星际迷航", "功夫之王", "极速追击", "深夜食客", "欢乐喜事"), names(((CardBean) rows.get(1)).getVods()));
        assertEquals("最新上线", ((HorizontalBean) rows.get(2)).getTitle());
        // The page requests the first tab's category, type 1.
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET /api.php/v1.newvod/type?type_id=1")));
        // the banner's picture becomes the header background; posters come from the server through Glide
        assertEquals(View.VISIBLE, home.binding.ivImage.getVisibility());
        until(() -> ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET /img/")));
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET /img/")));

        // Each header icon and the flipper open their own activity; opened reads each one right
        // after its click.
        assertEquals(CollectionActivity.class.getName(), opened(home.binding.ivFocus));
        assertEquals(HistoryActivity.class.getName(), opened(home.binding.ivHomeHistory));
        assertEquals(MyDownLoadActivity.class.getName(), opened(home.binding.ivHomeDownload));
        assertEquals(SeekActivity.class.getName(), opened(home.binding.viewFlipper));
    }

    @Test
    public void withNothingCachedTheBundledCategoriesAndTheSearchHintShow() {
        // No StartViewModel runs here, so nothing is cached. The same four tabs still appear, and
        // the flipper shows one child holding the search hint.
        HomeFragment home = showHome();
        assertEquals(List.of("电影", "电视剧", "综艺", "动漫"), tabs(home));
        assertEquals(1, home.binding.viewFlipper.getChildCount());
        assertEquals(activity.getString(R.string.seek),
                ((TextView) home.binding.viewFlipper.getChildAt(0).findViewById(R.id.tv)).getText().toString());
    }

    /** The title the play page was opened with. */
    private static String played() {
        // Consumes the next started intent and asserts that it targets the play page before
        // reading its extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPlayActivity.class.getName(), intent.getComponent().getClassName());
        return ((Vod) intent.getParcelableExtra("KEY_VOD")).getVodName();
    }

    @Test
    public void tappingATitleOpensThePlayPageWithIt() {
        HomeFragment home = showHome();
        rows(home);
        RecyclerView list = firstPage(home).binding.rvHomeOtherChild;
        // Adapter position 1 of the page list is the card row, and position 1 of its inner list is
        // the card's second title.
        RecyclerView card = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_rv_card);
        card.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("功夫之王", played());
        // A ViewPager2 keeps its pages in an internal RecyclerView at child 0, whose first child
        // is the page shown.
        ViewPager2 banner = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vp_banner);
        ((RecyclerView) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("星际迷航", played());
    }

    @Test
    public void aFailedRequestShowsTheErrorAndPullingRetries() {
        // Makes the server fail requests to the category path, so the first page's load fails.
        ApiServer.failOn("/api.php/v1.newvod/type");
        HomeFragment home = showHome();
        SwipeRefreshLayout refresh = firstPage(home).binding.srlHomeOtherChild;
        // Refreshing turns off once the failure has been handled. The toast is read afterwards,
        // and the list stays empty.
        until(() -> !refresh.isRefreshing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.request_fail), toast.getText().toString());
        assertEquals(0, firstPage(home).binding.rvHomeOtherChild.getAdapter().getItemCount());

        // null clears the failure, so the next request succeeds.
        ApiServer.failOn(null);
        // setRefreshing does not call the refresh listener, so the private listener is read by
        // reflection and invoked as a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertEquals(3, rows(home).size());
        assertFalse(refresh.isRefreshing());
    }
}
