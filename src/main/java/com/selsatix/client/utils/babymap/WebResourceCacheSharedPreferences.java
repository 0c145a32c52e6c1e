/*
 * Caches, for each page URL, the set of resource URLs it uses in the "web_resource_cache"
 * preferences file, keyed by the page URL itself.
 */
package com.selsatix.client.utils.babymap;

import android.content.Context;

import com.selsatix.client.utils.android.SharedPreferencesUtil;

import java.util.Set;

public class WebResourceCacheSharedPreferences extends SharedPreferencesUtil {
    private static WebResourceCacheSharedPreferences instance;

    public WebResourceCacheSharedPreferences(Context context){
        super(context, "web_resource_cache");
    }

    public void putResourceUrlSet(String url, Set<String> resouceUrlSet){
        putStringSet(url, resouceUrlSet);
    }

    public Set<String> getResourceUrlSet(String url) {
        // Returns null when nothing has been stored for this page URL.
        return getStringSet(url, null);
    }

    public static WebResourceCacheSharedPreferences getInstance(Context context) {
        if(instance == null){
            instance = new WebResourceCacheSharedPreferences(context);
        }
        return instance;
    }
}
