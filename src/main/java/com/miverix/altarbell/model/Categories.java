/*
 * Holds a category name; uuid stays null unless assigned directly.
 */
package com.miverix.altarbell.model;

public class Categories {
    public String name, uuid;

    public Categories(String name) {
        this.name = name;
    }
}
