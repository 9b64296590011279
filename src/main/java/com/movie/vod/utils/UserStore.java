/*
 * Saves the signed-in user as a JSON string under user_info through MMKVUtils; a null user is
 * written as a null value.
 */
package com.movie.vod.utils;

import com.alibaba.fastjson.JSON;
import com.lanlato.base.utils.MMKVUtils;
import com.movie.vod.App;
import com.movie.vod.bean.UserInfoBean;

/**
 * 保存登录后的用户信息
 */
public class UserStore {
    private static final String KEY_USER_INFO = "user_info";

    public static void saveUserInfo(UserInfoBean userInfo) {
        MMKVUtils.putString(App.getWeakInstance(), KEY_USER_INFO, userInfo == null ? null : JSON.toJSONString(userInfo));
    }
}
