package com.movie.vod.model;

/**
 * YouTube 视频的频道：id 为频道路径（/channel/xxx 或 /user/xxx），name 频道名，avatar 头像地址，subscribers 订阅人数文本
 */
public class YoutubeOwnerInfo {
    public String id;
    public String name;
    public String avatar;
    public String subscribers;
}
