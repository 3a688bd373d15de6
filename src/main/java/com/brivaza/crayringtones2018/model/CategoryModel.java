/*
 * Holds one category's id and name; both can only be read, since the class has no setters.
 */
package com.brivaza.crayringtones2018.model;

/**
 * One category from getCategoryList.php.
 */
public class CategoryModel {

    private String catId;
    private String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
