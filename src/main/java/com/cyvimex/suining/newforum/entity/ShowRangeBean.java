/*
 * One visibility choice: a type code, its cost text and a display name.
 */
package com.cyvimex.suining.newforum.entity;

public class ShowRangeBean {
    public String type;
    public String need_cash;
    public String name;
}
