/*
 * A plain mutable holder for a category id and name, filled through its setters.
 */
package com.it.puzzleapp.dto;

/**
 * One row of the category table.
 */
public class Category {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
