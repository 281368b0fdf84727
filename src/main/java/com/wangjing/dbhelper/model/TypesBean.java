/*
 * A theme type with an id, a name and a selection flag set through setSelect.
 */
package com.wangjing.dbhelper.model;

public class TypesBean {
    public int typeid;
    public String name;
    public boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
