/*
 * Holds the url of the music attached to a post's page data.
 */
package com.cyvimex.suining.newforum.entity;

public class MusicEntity {
    public String url;
}
