/*
 * Callback with one method that is handed a single value of type T.
 */
package com.cyvimex.suining.newforum.callback;

public interface GetDataListener<T> {
    void getData(T entity);
}
