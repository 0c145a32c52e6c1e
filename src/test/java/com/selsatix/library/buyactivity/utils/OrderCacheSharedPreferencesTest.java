/*
 * Writes a contact name and phone through OrderCacheSharedPreferences and checks that the name
 * lands under key cache_order_name in the order-cache preferences file. It also checks that
 * removing the name leaves the phone in place.
 */
package com.selsatix.library.buyactivity.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order forms fill in the contact of the last order from this cache. */
@RunWith(RobolectricTestRunner.class)
public class OrderCacheSharedPreferencesTest {

    @Test
    public void cachedContactIsStoredInOrderCacheFileAndNameCanBeRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        OrderCacheSharedPreferences cache = OrderCacheSharedPreferences.getInstance(context);
        // A name that was never set reads as an empty string, not null.
        assertEquals("", cache.getCacheOrderName());

        cache.putCacheOrderName("Li Lei");
        cache.putCacheOrderPhone("13800000000");
        assertEquals("Li Lei", context.getSharedPreferences("order-cache", Context.MODE_PRIVATE)
                .getString("cache_order_name", null));
        assertEquals("13800000000", cache.getCacheOrderPhone());

        cache.removeCacheOrderName();
        assertEquals("", cache.getCacheOrderName());
        assertEquals("13800000000", cache.getCacheOrderPhone());
    }
}
