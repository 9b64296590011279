/*
 * Config response whose data holds download headers, per-line play headers as key/value lists, and
 * a line-to-Referer map encoded as JSON text. NewConfigtBean is Parcelable by flattening itself to
 * one fastjson string.
 */
package com.movie.vod.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * v1.newvod/config 的返回
 */
public class ConfigBean {
    public NewConfigtBean data;

    public static class NewConfigtBean implements Parcelable {
        /** 下载请求头，json 对象字符串 */
        public String dl;
        /** 各线路的播放请求头 */
        public List<HeaderBean> header;
        /** 线路名 -> Referer，json 对象字符串 */
        public String referer;

        public static class HeaderBean {
            /** 线路名（vod_play_from） */
            public String line;
            public List<ListBean> list;

            public static class ListBean {
                public String key;
                public String value;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole object, nested HeaderBean and ListBean included, goes in as a single
            // string, so a field survives parceling only if it round-trips through fastjson.
            dest.writeString(JSON.toJSONString(this));
        }

        public static final Creator<NewConfigtBean> CREATOR = new Creator<NewConfigtBean>() {
            @Override
            public NewConfigtBean createFromParcel(Parcel source) {
                return JSON.parseObject(source.readString(), NewConfigtBean.class);
            }

            @Override
            public NewConfigtBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, as Parcelable.Creator
                // requires.
                return new NewConfigtBean[size];
            }
        };
    }
}
