/*
 * Holds one attachment's url and integer type, with matching getters.
 */
package com.cyvimex.suining.newforum.entity;

public class AttachesEntity {
    public String url;
    public int type;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
