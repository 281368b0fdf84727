/*
 * Holds one emoji string; ForumPublishAdapter.addEmojicon inserts it into the post text.
 */
package com.cyvimex.suining.emoji.model;

public class Emojicon {
    private final String emojiStr;

    public Emojicon(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getEmojiStr() {
        return emojiStr;
    }
}
