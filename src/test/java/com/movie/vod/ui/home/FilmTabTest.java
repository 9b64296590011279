/*
 * Drives the film filter tab and the film library pager inside a bare Robolectric activity, with
 * the home type cache seeded from TYPES so their filter rows are built from it. Each test hosts a
 * fragment and waits for its grid to fill. It then performs pulls and taps through load, which
 * blocks until the fragment's view model delivers a new list, and reads the grid's titles
 * afterwards. EventBus subscriber exceptions raised during the test are collected in thrown.
 * tearDown fails the test if any were collected, after it has destroyed the activity and
 * unregistered.
 */
package com.movie.vod.ui.home;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.movie.vod.R;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.RefreshEvent;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.screen.MainRecyclerViewAdapter;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.viewmodel.FilmSearchViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The film tab (FilterFragment) and the film library (FilmLibraryFragment + FilmListFragment) against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FilmTabTest extends ServerTest {
    /** Cached home types: the first type's type_extend gives the rows; category 全部 (id 0) lists every title. */
    private static final String TYPES = "[{\"type_id\":1,\"type_name\":\"电影\",\"type_extend\":{"
            + "\"area\":\"美国,香港,大陆,日本\",\"year\":\"2024,2023,2022,2021\",\"types\":["
            + "{\"id\":0,\"title\":\"全部\",\"child\":[]},"
            + "{\"id\":1,\"title\":\"电影\",\"child\":[{\"id\":1,\"title\":\"全部\"},{\"id\":6,\"title\":\"动作片\"},{\"id\":7,\"title\":\"喜剧片\"},{\"id\":8,\"title\":\"科幻片\"}]},"
            + "{\"id\":2,\"title\":\"电视剧\",\"child\":[{\"id\":2,\"title\":\"全部\"},{\"id\":13,\"title\":\"国产剧\"},{\"id\":16,\"title\":\"欧美剧\"}]}]}}]";
    /**
     * The titles of the first two pages the server returns for category 0, in grid order. The
     * second page has five titles, so the two pages together hold fourteen.
     */
    private static final List<String> ALL_PAGE_1 = List.of("长安故事", "机甲少年", "星际迷航", "周末大放送", "功夫之王", "首尔恋人", "极速追击", "纽约警探", "深夜食客");
    private static final List<String> ALL_PAGE_2 = List.of("欢乐喜事", "江湖夜雨", "歌手之夜", "山野厨房", "小熊乐园");

    /**
     * Built fresh in each setUp and driven through pause, stop and destroy in tearDown.
     */
    private ActivityController<AppCompatActivity> controller;
    /** What the screens' event handlers threw (EventBus catches it and posts it). */
    private final List<Throwable> thrown = new ArrayList<>();

    /**
     * EventBus posts a SubscriberExceptionEvent to registered subscribers when another
     * subscriber's handler throws, so registering this test routes those failures into thrown.
     */
    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        thrown.add(event.throwable);
    }

    @Before
    public void setUp() {
        // Sticky events outlive a test on the default bus, so clearing them first keeps one test's
        // sticky RefreshEvent from reaching the next test's pages.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(this);
        // Seeded before the activity and fragments exist, so the fragments find these types when
        // they build their filter rows.
        AppCacheUtils.setHomeCache(TYPES);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        // The activity is destroyed while this test is still registered, so exceptions thrown by
        // handlers during teardown are collected too. Comparing with an empty list makes a failure
        // print every collected throwable.
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(), thrown);
    }

    private <T extends Fragment> T host(T fragment) {
        // commitNow attaches the fragment synchronously. The idle then runs the main-looper tasks
        // its creation posted, so the views exist and the first request has started when host
        // returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Runs the action and waits for the next list the view model delivers. */
    private static void load(FilmSearchViewModel model, Runnable action) {
        // Deliveries are counted rather than lists compared, so a list equal to the previous one
        // still counts as a new result.
        AtomicInteger delivered = new AtomicInteger();
        Observer<List<VodBean>> observer = list -> delivered.incrementAndGet();
        model.films.observeForever(observer);
        // The snapshot is taken after observeForever because LiveData replays its current value to
        // a new observer. Without the snapshot, that replay would satisfy the wait before the
        // action ran.
        int before = delivered.get();
        action.run();
        until(() -> delivered.get() > before);
        // Removed after each call so observers do not pile up on the view model across successive
        // loads.
        model.films.removeObserver(observer);
    }

    /** Pulls the refresh layout up (load more) and lets its animation run. */
    private static Runnable pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        return () -> {
            // Lets the previous load-more finish closing, so autoLoadMore starts from a settled
            // layout rather than in the middle of the last pull's animation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last pull's closing animation
            layout.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        };
    }

    private static Runnable tap(RecyclerView row, int position) {
        return () -> {
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so the row is scrolled and the looper idled first; otherwise the click line would
            // throw.
            row.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            row.findViewHolderForAdapterPosition(position).itemView.performClick();
        };
    }

    /** The titles the grid shows, in order (the film library's grid has the filter rows at position 0). */
    private static List<String> titles(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        List<String> titles = new ArrayList<>();
        // MainRecyclerViewAdapter holds the filter rows at position 0, so reading starts at 1 for
        // it and at 0 for the tab's plain grid. For example, a library grid with six items yields
        // five titles.
        for (int i = adapter instanceof MainRecyclerViewAdapter ? 1 : 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position instead of reading laid-out
            // children, so titles scrolled off screen are read too and no layout pass is needed.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.item_tv_card_child_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> plus(List<String> a, List<String> b) {
        // Copied into a new ArrayList because the List.of constants are immutable and must not
        // change between assertions.
        List<String> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    @Test
    public void filmTabFiltersByEveryRowPagesAndOpensATitle() {
        FilterFragment tab = host(FilterFragment.newInstance());
        RecyclerView grid = tab.binding.rvTop;
        // The first page arrives asynchronously, so the test polls until the grid has titles
        // before asserting them.
        until(() -> !titles(grid).isEmpty());
        assertEquals(ALL_PAGE_1, titles(grid));
        assertEquals(View.GONE, tab.binding.rvYear.getVisibility()); // sub-categories only under 电影

        // A pull appends the second page after the first rather than replacing it.
        load(tab.viewModel, pull(tab.binding.refreshLayout));
        assertEquals(plus(ALL_PAGE_1, ALL_PAGE_2), titles(grid));

        // Tapping a genre narrows the grid to that category. The tap lands on position 1 because
        // position 0 is the all-categories entry.
        load(tab.viewModel, tap(tab.binding.rvGenre, 1)); // 电影
        assertEquals(List.of("星际迷航", "功夫之王", "极速追击", "深夜食客", "欢乐喜事"), titles(grid));
        load(tab.viewModel, tap(tab.binding.rvYear, 2)); // 喜剧片
        assertEquals(List.of("深夜食客", "欢乐喜事"), titles(grid));
        // The order row reorders the same two titles, so it changes their order but not the set.
        load(tab.viewModel, tap(tab.binding.rvList, 2)); // 最新
        assertEquals(List.of("欢乐喜事", "深夜食客"), titles(grid));
        // Switching to a category other than 电影 hides the sub-category row again.
        load(tab.viewModel, tap(tab.binding.rvGenre, 2)); // 电视剧
        assertEquals(View.GONE, tab.binding.rvYear.getVisibility());
        assertEquals(List.of("长安故事", "纽约警探", "江湖夜雨", "首尔恋人"), titles(grid));
        load(tab.viewModel, tap(tab.binding.rvArea, 3)); // 大陆
        assertEquals(List.of("长安故事"), titles(grid));

        // With one title left, the first holder is that title. Clicking it starts NewPlayActivity
        // with the VodBean parcelled under KEY_VOD.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.movie.vod.ui.play.NewPlayActivity", play.getComponent().getClassName());
        assertEquals("长安故事", ((VodBean) play.getParcelableExtra("KEY_VOD")).getVodName());

        // A filter combination with no matches still delivers a list, an empty one, so load
        // returns and the grid shows nothing.
        load(tab.viewModel, tap(tab.binding.rvSort, 2)); // 2023: nothing
        assertEquals(List.of(), titles(grid));
    }

    @Test
    public void filmLibraryTabsPageAndFilterInTheGrid() {
        // tearDown asserts that thrown is empty, so this also checks that the pages' handlers for
        // this sticky event do not throw.
        EventBus.getDefault().postSticky(new RefreshEvent(-1)); // a filter chosen before: delivered as the pages register
        FilmLibraryFragment library = host(FilmLibraryFragment.newInstance());
        TabLayout tabs = library.binding.tabLayout;
        // One tab per entry in the types array of TYPES.
        assertEquals(3, tabs.getTabCount());
        assertEquals("电影", tabs.getTabAt(1).getText().toString());

        // Asks the pager's adapter for the fragment at page 0, which gives the test that page's
        // binding and view model.
        FilmListFragment all = (FilmListFragment) library.binding.viewPager.getAdapter()
                .instantiateItem(library.binding.viewPager, 0);
        until(() -> !titles(all.binding.recyclerView).isEmpty());
        assertEquals(ALL_PAGE_1, titles(all.binding.recyclerView));
        load(all.viewModel, pull(all.binding.refreshLayout));
        assertEquals(plus(ALL_PAGE_1, ALL_PAGE_2), titles(all.binding.recyclerView));

        // false skips the scroll animation. The idle then lets the pager create and start page 1.
        library.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        FilmListFragment films = (FilmListFragment) library.binding.viewPager.getAdapter()
                .instantiateItem(library.binding.viewPager, 1);
        RecyclerView grid = films.binding.recyclerView;
        // Waits until five titles are shown, the count the 电影 category gives in the tab test.
        until(() -> titles(grid).size() == 5);
        // This grid's filter rows live in the adapter's header, reached through its rvFirst and
        // rvThird fields.
        MainRecyclerViewAdapter header = (MainRecyclerViewAdapter) grid.getAdapter();
        load(films.viewModel, tap(header.rvThird, 2)); // 喜剧片
        assertEquals(List.of("深夜食客", "欢乐喜事"), titles(grid));
        load(films.viewModel, tap(header.rvFirst, 2)); // 最新, 喜剧片 stays chosen
        assertEquals(List.of("欢乐喜事", "深夜食客"), titles(grid));
        load(films.viewModel, tap(header.rvThird, 3)); // 科幻片 (the 电视剧 page beside it has three sub-categories)
        assertEquals(List.of("星际迷航"), titles(grid));

        library.binding.searchLayout.performClick();
        assertEquals("com.movie.vod.ui.seek.SeekActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
