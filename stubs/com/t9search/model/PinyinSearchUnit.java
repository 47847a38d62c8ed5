/*
 * Stand-in for the T9 search library's PinyinSearchUnit, which no registry here serves: it holds
 * the text (a contact's name) that the T9 search matches typed digits against.
 */
package com.t9search.model;

public class PinyinSearchUnit {
    private final String baseData;

    public PinyinSearchUnit(String baseData) {
        this.baseData = baseData;
    }

    public String getBaseData() {
        return baseData;
    }
}
