/*
 * Generic reply wrapper: a ret code, a text message and typed data.
 */
package com.qianfanyun.base.entity;

public class BaseEntity<T> {
    public int ret;
    public String text;
    public T data;
}
