package com.movie.vod.bean;

public class AppConfigBean {
}
