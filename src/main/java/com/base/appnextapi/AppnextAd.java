/*
 * Holds the title, description, image URL and app link of the first entry in an Appnext reply's
 * apps array; parseAd fills the fields and the getters read them.
 */
package com.base.appnextapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first app of an Appnext offer-wall reply; every field is empty before a parse.
 */
public class AppnextAd {

    private String name = "";
    private String description = "";
    private String image = "";
    private String link = "";

    public void parseAd(String json) throws JSONException {
        // A missing apps key, an empty array or any missing field throws JSONException, and fields
        // set before the failing one keep their new values.
        JSONObject app = new JSONObject(json).getJSONArray("apps").getJSONObject(0);
        name = app.getString("title");
        description = app.getString("desc");
        image = app.getString("urlImg");
        link = app.getString("urlApp");
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
