/*
 * A song's id, name and file url, with a url getter.
 */
package com.cyvimex.suining.newforum.entity;

public class SongEntity {
    public int id;
    public String name;
    public String file_url;

    public String getFileUrl() {
        return file_url;
    }
}
