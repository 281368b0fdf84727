/*
 * Holds a topic; its name labels picker rows and forms the #name# insert.
 */
package com.cyvimex.suining.entity.pai;

public class InfoFlowTopicEntity {
    public int id;
    public String name;
}
