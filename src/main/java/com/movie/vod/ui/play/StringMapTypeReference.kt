/*
 * Keeps the generic type so fastjson can parse into ordered string maps.
 */
package com.movie.vod.ui.play

import com.alibaba.fastjson.TypeReference

class StringMapTypeReference : TypeReference<LinkedHashMap<String, String>>() {

}
