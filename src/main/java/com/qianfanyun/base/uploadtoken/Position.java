/*
 * Upload positions; FORUM is the only constant.
 */
package com.qianfanyun.base.uploadtoken;

public enum Position {
    FORUM
}
