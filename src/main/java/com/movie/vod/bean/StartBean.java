package com.movie.vod.bean;

public class StartBean {
}
