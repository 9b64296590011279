/*
 * Builds a VodBean's play-source list from parsed episode items. Each position in the SparseArray
 * becomes one PlayFromBean source, and each item inside it becomes one UrlBean episode. Source
 * display names come from the vod's player field split on the three-dollar separator, and each
 * source's URL comes from the urls list at the same position. The built list replaces vodBean's
 * play list, and the same vodBean is returned.
 */
package com.movie.vod.utils;

import android.util.SparseArray;

import com.movie.vod.bean.PlayFromBean;
import com.movie.vod.bean.PlayerInfoBean;
import com.movie.vod.bean.UrlBean;
import com.movie.vod.bean.VodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把PlaySource.PlayUrlItem,转成VodBean.getVod_play_list对应的类型
 */

public class PlayListBuilder {


    /**
     * sparseArray and vodBean must be non-null, since the loop reads sparseArray.size() and the
     * result is stored on vodBean. urls may be null or shorter than the number of sources.
     */
    public static VodBean buildPlayList(SparseArray<ArrayList<PlaySource.PlayUrlItem>> sparseArray,
                                        List<String> urls, VodBean vodBean) {

        String[] players = null;

        if (vodBean != null && vodBean.getVod_player() != null) {
            // The regex matches three literal dollar signs. For example, "A$$$B" yields names A
            // and B for sources 0 and 1.
            players = vodBean.getVod_player().split("[$][$][$]");
        }

        List<PlayFromBean> from = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            // Sources are taken by index in SparseArray's ascending key order, and the keys
            // themselves are not used. sid is therefore the position 0, 1, 2 even when the keys
            // have gaps.
            ArrayList<PlaySource.PlayUrlItem> value = sparseArray.valueAt(i);
            PlayFromBean playFromBean = new PlayFromBean();
            playFromBean.setSid(i);

            PlayerInfoBean playerInfoBean = new PlayerInfoBean();
            playerInfoBean.setStatus("1");
            playerInfoBean.setFrom("m3u8");
            if (players != null && i < players.length) {
                playerInfoBean.setShow(players[i]);
            } else {
                // When the player field names fewer sources than there are, source i gets the
                // fixed prefix plus its index; source 2 becomes the prefix followed by 2.
                playerInfoBean.setShow("线路" + i);
            }
            playerInfoBean.setDes("");
            playerInfoBean.setParse("");
            playerInfoBean.setParse2("");
            playerInfoBean.setSort("");
            playerInfoBean.setTip("");
            playerInfoBean.setId("");

            playFromBean.setPlayer_info(playerInfoBean);
            playFromBean.setServer_info("");
            playFromBean.setFrom("m3u8");
            if (urls != null && i < urls.size()) {
                playFromBean.setUrl(urls.get(i));
            }

            playFromBean.setServer("no");
            playFromBean.setNote("");
            playFromBean.setUrl_count(value.size());

            List<UrlBean> urlBeans = new ArrayList<>();
            for (int j = 0; j < value.size(); j++) {
                PlaySource.PlayUrlItem item = value.get(j);
                UrlBean urlBean = new UrlBean();
                urlBean.setName(item.getTitle());
                urlBean.setUrl(item.getUrl());
                urlBean.setFrom("m3u8");
                // nid is the episode's 0-based position within its source.
                urlBean.setNid(j);

                urlBeans.add(urlBean);
            }

            playFromBean.setUrls(urlBeans);

            from.add(playFromBean);
        }

        vodBean.setVod_play_list(from);

        return vodBean;
    }
}
