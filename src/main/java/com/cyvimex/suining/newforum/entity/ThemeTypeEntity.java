/*
 * Wraps a forum's list of TypesBean theme types.
 */
package com.cyvimex.suining.newforum.entity;

import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

public class ThemeTypeEntity {
    public List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }
}
