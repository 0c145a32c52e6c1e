package com.selsatix.client.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The city picker and the city list read the provinces, cities and districts of the asset. */
@RunWith(RobolectricTestRunner.class)
// the parsing needs only the assets, not the app's start
@Config(application = Application.class)
public class CityListEntityTest {

    @Test
    public void assetGivesParallelProvinceCityAndDistrictLists() {
        CityListEntity.CountryRegionEntity region = CityListEntity
                .parserAssetsJson(RuntimeEnvironment.getApplication()).getLocation().getCountryRegion();
        ArrayList<String> provinces = CityListEntity.parserAssetsJsonByOne(region);
        ArrayList<ArrayList<String>> cities = CityListEntity.parserAssetsJsonByTwo(region);
        ArrayList<ArrayList<ArrayList<String>>> districts = CityListEntity.parserAssetsJsonByThree(region);

        assertEquals(region.getState().size(), provinces.size());
        assertEquals(provinces.size(), cities.size());
        assertEquals(provinces.size(), districts.size());
        // the picker opens on (1, 1, 1) and hands on the names at the picked indexes
        assertEquals("江苏", provinces.get(1));
        assertEquals("苏州", cities.get(1).get(1));
        assertEquals("吴中区", districts.get(1).get(1).get(1));
        assertEquals(cities.get(2).size(), districts.get(2).size());
    }
}
