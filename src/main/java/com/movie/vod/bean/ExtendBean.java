/*
 * Category extension data: first-level types with their children, plus area and year option
 * strings. It is Serializable, as are ExtendTypesBean and ChildBean, so the whole tree can go into
 * a Bundle.
 */
package com.movie.vod.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类的扩展信息 type_extend：一级分类（含二级）、地区、年份（逗号分隔）
 */
public class ExtendBean implements Serializable {
    private List<ExtendTypesBean> types;
    private String area;
    private String year;

    public List<ExtendTypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<ExtendTypesBean> types) {
        this.types = types;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
