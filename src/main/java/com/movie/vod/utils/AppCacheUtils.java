/*
 * Stores and reads the app's persistent values through the key-value helpers inherited from
 * MMKVUtils, each under one of the private string keys and using the context from
 * App.getWeakInstance(). Simple values such as flags, timestamps, the launch count and the cookie
 * pair one getter with one setter on the same key. Structured data is kept in two ways: home
 * types, play history and collections are stored as JSON text and parsed with fastjson on read,
 * while hot searches, splash images and the saved config go through the inherited list and
 * parcelable helpers. The add methods for splash images, play scores and collections each read the
 * whole stored collection, change it in memory and write all of it back.
 */
package com.movie.vod.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lanlato.base.utils.MMKVUtils;
import com.movie.vod.App;
import com.movie.vod.bean.CollectionBean;
import com.movie.vod.bean.ConfigBean;
import com.movie.vod.bean.PlayScoreBean;
import com.movie.vod.bean.TypeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 需要缓存的数据都在这里操作
 */
public class AppCacheUtils extends MMKVUtils {

    /**
     * Size limit for addPlayScore. Because the check uses > before inserting, the stored history
     * can reach 101 entries: at 100 nothing is evicted and the put makes 101.
     */
    private static final int HISTORY_MAX = 100;
    /**
     * Same rule for saveCollection: with the > check before insertion, up to 151 collections can
     * be stored.
     */
    private static final int COLLECT_MAX = 150;

    /**
     * Holds raw JSON text from setHomeCache, which getHomeTypes parses as a list of TypeBean.
     */
    private static final String KEY_HOME_CACHE = "home_cache";
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_LAST_GET_USER_TIME = "last_get_user_time";
    private static final String KEY_LAST_APP_PRAISE_TIME = "last_app_praise_time";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_PLAY_HISTORY = "play_history";
    private static final String KEY_APP_PRAISE = "app_praise";
    private static final String KEY_SEARCH_HOT = "search_hot";
    private static final String KEY_SAVE_CONFIG = "save_config";
    private static final String KEY_COLLECT_LIST = "collect_list";
    private static final String KEY_SPLASH_IMAGE = "splash_image";
    private static final String KEY_SHOW_BOTTOM_PROGRESS_BAR = "show_bottom_progressbar";
    private static final String KEY_AUTO_CHANGE_SOURCE = "auto_change_source";
    private static final String KEY_COOKIE = "cookie";

    //获取分类数据
    public static List<TypeBean> getHomeTypes() {
        String cache = getString(App.getWeakInstance(), AppCacheUtils.KEY_HOME_CACHE, null);

        if (TextUtils.isEmpty(cache)) {
            return null;
        }

        // There is no try/catch here, so if the stored text is not a JSON array of TypeBean,
        // fastjson's exception reaches the caller. getPlayHistory and getCollectionList return
        // null instead.
        return JSON.parseObject(cache, new TypeReference<ArrayList<TypeBean>>() {
        });
    }

    public static boolean isAutoChangeSource() {

        // Defaults to true, so automatic source switching stays on until false is stored through
        // setAutoChangeSource.
        return getBoolean(App.getWeakInstance(), AppCacheUtils.KEY_AUTO_CHANGE_SOURCE, true);
    }

    public static long getInstallTime() {

        // Returns 0 when setInstallTime has never been called; the other timestamp getters use the
        // same default.
        return getLong(App.getWeakInstance(), KEY_INSTALL_TIME, 0L);
    }

    public static long getLastGetUserTime() {

        return getLong(App.getWeakInstance(), KEY_LAST_GET_USER_TIME, 0L);
    }

    public static long getLastAppPraiseTime() {

        return getLong(App.getWeakInstance(), KEY_LAST_APP_PRAISE_TIME, 0L);
    }

    public static int getLaunchCount() {

        return getInt(App.getWeakInstance(), KEY_LAUNCH_COUNT, 0);
    }

    public static LinkedHashMap<String, PlayScoreBean> getPlayHistory() {
        // Entries are keyed by the vod id as a string. addPlayScore treats the map's iteration
        // order as oldest-first.
        String cache = getString(App.getWeakInstance(), KEY_PLAY_HISTORY, null);
        if (TextUtils.isEmpty(cache)) {
            return null;
        }

        try {
            return JSON.parseObject(cache, new TypeReference<LinkedHashMap<String, PlayScoreBean>>() {
            });
        } catch (Exception e) {
            // Malformed stored JSON is logged and reported as null, the same as an empty store, so
            // callers cannot tell the two cases apart.
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAppPraised() {
        return getBoolean(App.getWeakInstance(), KEY_APP_PRAISE, false);
    }

    public static List<String> getSearchHot() {

        // Reads back the list written by setSearchHot under the same key.
        return getList(App.getWeakInstance(), String.class, KEY_SEARCH_HOT);
    }

    public static ConfigBean.NewConfigtBean getSavedConfig() {

        // Pairs with setSavedConfig; this value goes through the parcelable helper rather than
        // JSON.
        return getParcelable(App.getWeakInstance(), ConfigBean.NewConfigtBean.class, KEY_SAVE_CONFIG);
    }

    public static List<String> getSplashImages() {

        return getList(App.getWeakInstance(), String.class, KEY_SPLASH_IMAGE);
    }

    public static boolean isShowBottomProgressbar() {

        // Defaults to true, so the bar is shown until false is stored.
        return getBoolean(App.getWeakInstance(), KEY_SHOW_BOTTOM_PROGRESS_BAR, true);
    }

    //设置分类数据
    public static void setHomeCache(String result) {
        // The caller must pass JSON array text. It is stored unchecked and only parsed later by
        // getHomeTypes.
        putString(App.getWeakInstance(), KEY_HOME_CACHE, result);
    }

    public static void setAutoChangeSource(boolean on) {
        putBoolean(App.getWeakInstance(), KEY_AUTO_CHANGE_SOURCE, on);
    }

    public static void setInstallTime(long currentTimeMillis) {
        putLong(App.getWeakInstance(), KEY_INSTALL_TIME, currentTimeMillis);

    }

    public static void setLastGetUserTime(long currentTimeMillis) {
        putLong(App.getWeakInstance(), KEY_LAST_GET_USER_TIME, currentTimeMillis);

    }

    public static void setLastAppPraiseTime(long currentTimeMillis) {
        putLong(App.getWeakInstance(), KEY_LAST_APP_PRAISE_TIME, currentTimeMillis);
    }

    public static void setLaunchCount(int launchCount) {
        putInt(App.getWeakInstance(), KEY_LAUNCH_COUNT, launchCount);
    }

    public static void setSavedConfig(ConfigBean.NewConfigtBean bean) {
        putParcelable(App.getWeakInstance(), KEY_SAVE_CONFIG, bean);
    }

    public static void setSearchHot(List<String> strings) {
        putList(App.getWeakInstance(), KEY_SEARCH_HOT, strings);
    }

    public static void addSplashImage(String newImage) {
        // A null read means nothing is stored yet, and a fresh list is started.
        List<String> images = getSplashImages();

        if (images == null) {
            images = new ArrayList<>();
        }

        // Drops only the first entry, and only once the list holds more than 180. At 181 entries
        // one is removed and the new one added, so the stored list settles at 181.
        if (images.size() > 180) {
            images.remove(0);//超过180条移除过早的
        }

        images.add(newImage);

        putList(App.getWeakInstance(), KEY_SPLASH_IMAGE, images);
    }

    public static void addPlayScore(PlayScoreBean bean) {
        // A missing or unparseable history starts over as an empty map, so the write at the end
        // replaces any malformed stored text.
        LinkedHashMap<String, PlayScoreBean> history = getPlayHistory();
        if (history == null) {
            history = new LinkedHashMap<>();
        }

        // Eviction runs before the put, whether or not the bean's id is already present, so
        // updating an existing entry at capacity still drops the first key. Re-putting an existing
        // key keeps its original position in the LinkedHashMap instead of moving it to the end.
        if (history.size() > HISTORY_MAX) {
            // 移除最早的记录
            history.remove(history.keySet().iterator().next());
        }

        // 添加或更新记录
        history.put("" + bean.getVodId(), bean);

        // Serializes the whole map and overwrites the stored history.
        setPlayHistory(history);
    }

    public static void setPlayHistory(LinkedHashMap<String, PlayScoreBean> data) {
        putString(App.getWeakInstance(), KEY_PLAY_HISTORY, JSON.toJSONString(data));
    }

    public static void setCookie(String cookie) {
        putString(App.getWeakInstance(), KEY_COOKIE, cookie);
    }

    public static String getCookie() {
        return getString(App.getWeakInstance(), KEY_COOKIE, null);
    }

    public static void setShowBottomProgressbar(boolean show) {
        putBoolean(App.getWeakInstance(), KEY_SHOW_BOTTOM_PROGRESS_BAR, show);
    }

    public static void setAppPraised(boolean isAppPraised) {
        putBoolean(App.getWeakInstance(), KEY_APP_PRAISE, isAppPraised);
    }

    public static LinkedHashMap<String, CollectionBean> getCollectionList() {
        String cache = getString(App.getWeakInstance(), KEY_COLLECT_LIST, null);
        if (TextUtils.isEmpty(cache)) {
            return null;
        }

        try {
            // As with the play history, malformed text is logged and becomes null.
            return JSON.parseObject(cache, new TypeReference<LinkedHashMap<String, CollectionBean>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveCollectionList(LinkedHashMap<String, CollectionBean> data) {
        putString(App.getWeakInstance(), KEY_COLLECT_LIST, JSON.toJSONString(data));
    }

    public static void saveCollection(CollectionBean bean) {
        // Keyed by getData().getId() as a string, so saving an item already present replaces its
        // entry instead of adding a second one. bean.getData() must be non-null.
        LinkedHashMap<String, CollectionBean> list = getCollectionList();
        if (list == null) {
            list = new LinkedHashMap<>();
        }

        // Same order as addPlayScore: the first key is evicted before the put once more than
        // COLLECT_MAX entries are stored.
        if (list.size() > COLLECT_MAX) {
            // 移除最早的记录
            list.remove(list.keySet().iterator().next());
        }

        // 添加或更新记录
        list.put(bean.getData().getId() + "", bean);

        saveCollectionList(list);
    }
}
