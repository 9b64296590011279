/*
 * Category model implementing TypeItem: id, name, extension filters and the home cards of that
 * category.
 */
package com.movie.vod.bean;

import com.movie.vod.ui.home.TypeItem;

import java.util.List;

/**
 * 分类（首页标签）
 */
public class TypeBean implements TypeItem {
    private int type_id;
    private String type_name;
    private ExtendBean type_extend;
    private List<CardBean> classes;

    @Override
    public int getTypeId() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    @Override
    public String getTypeName() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * getExtend and getType_extend return the same field; the first serves TypeItem, and the
     * second keeps a bean property named type_extend to pair with the setter.
     */
    @Override
    public ExtendBean getExtend() {
        return type_extend;
    }

    public ExtendBean getType_extend() {
        return type_extend;
    }

    public void setType_extend(ExtendBean type_extend) {
        this.type_extend = type_extend;
    }

    public List<CardBean> getClasses() {
        return classes;
    }

    public void setClasses(List<CardBean> classes) {
        this.classes = classes;
    }
}
