/*
 * Groups a list of SignalTypeItem children under a category number and display name, with public
 * fields and matching accessors.
 */
package com.lorrilin.flexiblescreen.entity;

import java.util.List;

public class SignalCategory {
    public int cate;
    public String name;
    public List<SignalTypeItem> children;

    public SignalCategory(int cate, String name, List<SignalTypeItem> children) {
        this.cate = cate;
        this.name = name;
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getChildren; setChildren swaps in a new reference.
        this.children = children;
    }

    @Override
    public String toString() {
        // Includes each child's own toString output through the list's string form.
        return "SignalCategory{" +
                "cate=" + cate +
                ", name='" + name + '\'' +
                ", children=" + children +
                '}';
    }

    public int getCate() {
        return cate;
    }

    public List<SignalTypeItem> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setChildren(List<SignalTypeItem> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }
}
