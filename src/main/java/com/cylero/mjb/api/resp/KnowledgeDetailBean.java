/*
 * Adds a collect flag, kept as a string, to a knowledge list item.
 */
package com.cylero.mjb.api.resp;

public class KnowledgeDetailBean extends KnowledgeListWrapper.KnowledgeItem {

    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }

    public KnowledgeDetailBean setIsCollect(String isCollect) {
        this.isCollect = isCollect;
        return this;
    }

    /**
     * Only exactly "1" counts as collected; null or any other value gives false.
     */
    public boolean isCollected() {
        return "1".equals(isCollect);
    }
}
