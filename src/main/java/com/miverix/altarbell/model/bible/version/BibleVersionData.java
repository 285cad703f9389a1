/*
 * One Bible version entry; Gson fills name from the JSON key nameLocal rather than from name.
 */
package com.miverix.altarbell.model.bible.version;

import com.google.gson.annotations.SerializedName;

public class BibleVersionData {
    public String id;
    public String abbreviation;
    public String abbreviationLocal;

    @SerializedName("nameLocal")
    public String name;
}
