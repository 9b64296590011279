/*
 * A contract for a content type with an id, a display name and extra data. It is Serializable so
 * instances can go into a Bundle or an Intent.
 */
package com.movie.vod.ui.home;

import com.movie.vod.bean.ExtendBean;

import java.io.Serializable;

public interface TypeItem extends Serializable {
    int getTypeId();
    String getTypeName();

    ExtendBean getExtend();

}
