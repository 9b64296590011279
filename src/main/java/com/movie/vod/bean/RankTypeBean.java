/*
 * Ranking categories response; data.type lists each category's id and title.
 */
package com.movie.vod.bean;

import java.util.List;

/**
 * v1.newvod/rank（排行榜分类）的返回
 */
public class RankTypeBean {
    public DataDTO data;

    public static class DataDTO {
        public List<TypeDTO> type;

        public static class TypeDTO {
            public int id;
            public String title;
        }
    }
}
