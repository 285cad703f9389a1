/*
 * The getAlbumCategories answer; Gson fills the categories list by field name.
 */
package com.miverix.altarbell.model;

import java.util.List;

public class CategoriesResponse {
    public List<Categories> categories;
}
