/*
 * Runs each view model on Robolectric's Application against ApiServer and reads results through
 * next. That helper subscribes, drops any replayed value, starts the request and waits for the
 * first value posted. The tests cover filtered, sorted and paged films; ranking numbers; category
 * cards; keyword search; what startup caches; and a server error, which must post null.
 */
package com.movie.vod.viewmodel;

import static com.movie.vod.Async.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jeffmony.downloader.VideoDownloadManager;
import com.movie.vod.ServerTest;
import com.movie.vod.bean.CardBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.stub.ApiServer;
import com.movie.vod.utils.AppCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The view models against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest extends ServerTest {
    /**
     * One Application is shared by every view model in a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits for the first value the request delivers (observeForever sees even a null). */
    private static <T> T next(LiveData<T> data, Runnable request) {
        List<T> values = new ArrayList<>();
        // observeForever delivers an already-set value at once, so the clear on the next line
        // drops it and only the request's own value counts.
        data.observeForever(values::add);
        values.clear();
        request.run();
        until(() -> !values.isEmpty());
        return values.get(0);
    }

    private static List<String> names(List<VodBean> vods) {
        List<String> names = new ArrayList<>();
        for (VodBean vod : vods) {
            names.add(vod.getVod_name());
        }
        return names;
    }

    @Test
    public void filmSearchFiltersSortsAndPages() {
        FilmSearchViewModel model = new FilmSearchViewModel(app);
        // The URL ends in page=, so appending 1 or 2 asks for consecutive pages of limit=2: two
        // titles each, ordered by hits.
        String url = "https://vod.example/api.php/v1.newvod?type=1&area=&year=&by=hits&limit=2&page=";
        assertEquals(List.of("星际迷航", "功夫之王"), names(next(model.films, () -> model.search(url + 1))));
        assertEquals(List.of("极速追击", "深夜食客"), names(next(model.films, () -> model.search(url + 2))));
        // Area, year and score sort narrow the results to one title even though limit=9.
        String america = "https://vod.example/api.php/v1.newvod?type=1&area=美国&year=2021&by=score&page=1&limit=9";
        assertEquals(List.of("极速追击"), names(next(model.films, () -> model.search(america))));
    }

    @Test
    public void rankListNumbersTheTitlesInTheOrderAsked() {
        RankListViewModel model = new RankListViewModel(app);
        List<VodBean> all = next(model.vods, () -> model.loadRankList("vod_hits desc", "2", 1));
        assertEquals(List.of("长安故事", "首尔恋人", "纽约警探", "江湖夜雨"), names(all));
        // Ranks start at 1 and follow list order: 长安故事 is 1 and 江湖夜雨 is 4.
        for (int i = 0; i < all.size(); i++) {
            assertEquals(i + 1, all.get(i).getmIndex());
        }
        RankTypeViewModel types = new RankTypeViewModel(app);
        assertEquals(5, next(types.rankTypes, types::loadRankTypes).data.type.size());
    }

    @Test
    public void classifyLoadsTheCategoryCards() {
        ClassifyViewModel model = new ClassifyViewModel(app);
        // In category "4" the first card is a banner, and every title in every card must be one of
        // two.
        List<CardBean> cards = next(model.classes, () -> model.loadClasses("4"));
        assertTrue(cards.get(0).isBanner());
        for (CardBean card : cards) {
            for (VodBean vod : card.getVods()) {
                assertTrue(List.of("机甲少年", "小熊乐园").contains(vod.getVod_name()));
            }
        }
    }

    @Test
    public void searchFindsTitlesByAnEncodedKeyword() {
        SearchViewModel model = new SearchViewModel(app);
        // The Chinese keyword has to reach the server encoded for 长安故事 to match.
        assertEquals(List.of("长安故事"), names(next(model.vodList, () -> model.loadVods(1, "长安"))));
    }

    @Test
    public void startupCachesCookieHotWordsTypesAndConfig() {
        StartViewModel model = new StartViewModel(app);
        // authenticate posts a non-null result and, along the way, caches the cookie and hot words
        // checked next.
        assertNotNull(next(model.startData, model::authenticate));
        assertFalse(AppCacheUtils.getCookie().isEmpty());
        assertFalse(AppCacheUtils.getSearchHot().isEmpty());
        model.loadTypes();
        model.loadConfig();
        // Nothing is observed for types and config, so the test waits for the cache to fill
        // instead.
        until(() -> AppCacheUtils.getHomeTypes() != null && AppCacheUtils.getSavedConfig() != null);
        assertEquals(4, AppCacheUtils.getHomeTypes().size());
        // Startup also fills the downloader's global request headers.
        assertFalse(VideoDownloadManager.getInstance().globalHeaders.isEmpty());
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET /api.php/v1.user/detail?")));
    }

    @Test
    public void serverErrorPostsNull() {
        // Every request path begins with "/", so this is meant to fail every call; the classify
        // model must then post null.
        ApiServer.failOn("/");
        ClassifyViewModel model = new ClassifyViewModel(app);
        assertNull(next(model.classes, () -> model.loadClasses("1")));
    }
}
