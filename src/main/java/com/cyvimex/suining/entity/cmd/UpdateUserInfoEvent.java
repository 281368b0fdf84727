/*
 * Carries no data, so its type alone is the signal to subscribers.
 */
package com.cyvimex.suining.entity.cmd;

public class UpdateUserInfoEvent {
}
