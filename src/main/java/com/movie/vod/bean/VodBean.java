/*
 * Video model parsed from the API and also exposed through the Vod interface, so most fields have
 * both a snake_case accessor matching the field and a camelCase Vod method returning the same
 * value. It carries descriptive text, rating, category, comment count, the raw play strings and
 * the parsed play list, the per-line parse map and a local rank index. Parceling writes the whole
 * bean as one fastjson string and reads it back.
 */
package com.movie.vod.bean;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.movie.vod.ui.home.Vod;

import java.util.List;
import java.util.Map;

/**
 * 影片。vod_play_from / vod_player / vod_play_url 以 "$$$" 分隔线路，vod_play_url 每条线路为 "名称$地址#名称$地址"；
 * vod_play_list 由 PlayListBuilder 按 vod_play_url 生成
 */
public class VodBean implements Vod {
    private int vod_id;
    private String vod_name;
    private String vod_pic;
    private String vod_pic_thumb;
    /**
     * Has a setter and the camelCase getVodPicSlide only, so there is no getter under the field's
     * own name.
     */
    private String vod_pic_slide;
    private String vod_remarks;
    private String vod_score;
    private String vod_area;
    private String vod_actor;
    private String vod_director;
    private String vod_blurb;
    private String vod_lang;
    private String vod_class;
    private int vod_copyright;
    private String vod_custom_tag;
    private String vod_jumpurl;
    private int vod_levels;
    private int vod_utb;
    private int type_id;
    private int comment_num;
    /**
     * Line codes split on "$$$" like vod_play_url, e.g. "A$$$B" names two lines.
     */
    private String vod_play_from;
    /**
     * Example: "E1$u1#E2$u2$$$E1$v1" splits on "$$$" into two lines, the first with two episodes
     * and the second with one, so vod_play_list gets two PlayFromBean entries.
     */
    private String vod_play_url;
    private String vod_player;
    /**
     * Stays null until something sets it; this class never derives it from vod_play_url.
     */
    private List<PlayFromBean> vod_play_list;
    /** 线路显示名 -> 该线路的解析地址（逗号分隔） */
    private Map<String, Object> playerInfo;
    private TypeBean type;
    /** 本地：排行榜名次 */
    private int mIndex;

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    /**
     * Vod methods return the same fields as the snake_case getters, so changing a field changes
     * both views of it.
     */
    @Override
    public String getVodName() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    @Override
    public String getVodPic() {
        return vod_pic;
    }

    public String getVod_pic_thumb() {
        return vod_pic_thumb;
    }

    public void setVod_pic_thumb(String vod_pic_thumb) {
        this.vod_pic_thumb = vod_pic_thumb;
    }

    @Override
    public String getVodPicThumb() {
        return vod_pic_thumb;
    }

    public void setVod_pic_slide(String vod_pic_slide) {
        this.vod_pic_slide = vod_pic_slide;
    }

    @Override
    public String getVodPicSlide() {
        return vod_pic_slide;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    @Override
    public String getVodRemarks() {
        return vod_remarks;
    }

    /**
     * Some Vod methods keep snake_case names, such as this one, so the interface mixes both naming
     * styles.
     */
    @Override
    public String getVod_score() {
        return vod_score;
    }

    public void setVod_score(String vod_score) {
        this.vod_score = vod_score;
    }

    public String getVod_area() {
        return vod_area;
    }

    public void setVod_area(String vod_area) {
        this.vod_area = vod_area;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public String getVod_director() {
        return vod_director;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    @Override
    public String getVodBlurb() {
        return vod_blurb;
    }

    public void setVod_lang(String vod_lang) {
        this.vod_lang = vod_lang;
    }

    @Override
    public String getVodLang() {
        return vod_lang;
    }

    public String getVod_class() {
        return vod_class;
    }

    public void setVod_class(String vod_class) {
        this.vod_class = vod_class;
    }

    @Override
    public int getVod_copyright() {
        return vod_copyright;
    }

    public void setVod_copyright(int vod_copyright) {
        this.vod_copyright = vod_copyright;
    }

    @Override
    public String getVod_custom_tag() {
        return vod_custom_tag;
    }

    public void setVod_custom_tag(String vod_custom_tag) {
        this.vod_custom_tag = vod_custom_tag;
    }

    @Override
    public String getVod_jumpurl() {
        return vod_jumpurl;
    }

    public void setVod_jumpurl(String vod_jumpurl) {
        this.vod_jumpurl = vod_jumpurl;
    }

    public int getVod_levels() {
        return vod_levels;
    }

    public void setVod_levels(int vod_levels) {
        this.vod_levels = vod_levels;
    }

    public int getVod_utb() {
        return vod_utb;
    }

    public void setVod_utb(int vod_utb) {
        this.vod_utb = vod_utb;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getVod_play_from() {
        return vod_play_from;
    }

    public void setVod_play_from(String vod_play_from) {
        this.vod_play_from = vod_play_from;
    }

    public String getVod_play_url() {
        return vod_play_url;
    }

    public void setVod_play_url(String vod_play_url) {
        this.vod_play_url = vod_play_url;
    }

    public String getVod_player() {
        return vod_player;
    }

    public void setVod_player(String vod_player) {
        this.vod_player = vod_player;
    }

    public List<PlayFromBean> getVod_play_list() {
        return vod_play_list;
    }

    public void setVod_play_list(List<PlayFromBean> vod_play_list) {
        this.vod_play_list = vod_play_list;
    }

    public Map<String, Object> getPlayerInfo() {
        return playerInfo;
    }

    public void setPlayerInfo(Map<String, Object> playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override
    public TypeBean getType() {
        return type;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    /**
     * Zero because the parcel holds no file descriptors, only one string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only a JSON string is written, so a field survives parceling only if fastjson can
        // serialize it and then restore it through this bean's accessors or fields; every field's
        // mapping has to round-trip.
        dest.writeString(JSON.toJSONString(this));
    }

    /**
     * Android finds this through the public static field named CREATOR, so renaming it breaks
     * unparceling.
     */
    public static final Creator<VodBean> CREATOR = new Creator<VodBean>() {
        @Override
        public VodBean createFromParcel(Parcel source) {
            // Reads the single string written by writeToParcel and rebuilds the bean with
            // fastjson.
            return JSON.parseObject(source.readString(), VodBean.class);
        }

        @Override
        public VodBean[] newArray(int size) {
            // Array of nulls of the requested size.
            return new VodBean[size];
        }
    };
}
