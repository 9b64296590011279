package com.movie.vod.bean;

/**
 * v1.user/detail 的返回
 */
public class UserInfoBean {
}
