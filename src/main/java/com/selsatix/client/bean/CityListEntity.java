/*
 * Reads the city tree from the asset with Gson and flattens it into three nested name lists that
 * line up by index. Callers parse once, then pass getLocation().getCountryRegion() to each
 * flattener. The cities of province i are cities.get(i), and the districts of city j of that
 * province are districts.get(i).get(j).
 */
package com.selsatix.client.bean;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces, cities and districts of the asset city_list.json, whose keys follow this tree:
 * location.countryRegion.state[].city[].region[], each entry with its name.
 */
public class CityListEntity {

    private static final String ASSET_NAME = "city_list.json";

    private LocationEntity location;

    public LocationEntity getLocation() {
        return location;
    }

    /**
     * Reads the whole asset on the calling thread.
     */
    public static CityListEntity parserAssetsJson(Context context) {
        try {
            // Decoding as UTF-8 keeps non-ASCII names intact whatever the platform's default
            // charset is.
            Reader reader = new InputStreamReader(context.getAssets().open(ASSET_NAME), "UTF-8");
            try {
                return new Gson().fromJson(reader, CityListEntity.class);
            } finally {
                // The finally block closes the stream even when parsing fails. A
                // JsonSyntaxException is unchecked, so it passes through without being wrapped
                // below.
                reader.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception rather than a null
            // return.
            throw new IllegalStateException("asset " + ASSET_NAME, e);
        }
    }

    /**
     * The province names.
     */
    public static ArrayList<String> parserAssetsJsonByOne(CountryRegionEntity countryRegion) {
        ArrayList<String> provinces = new ArrayList<>();
        // If the JSON lacks the state array, Gson leaves it null and this loop throws
        // NullPointerException. The same holds for city and region below.
        for (StateEntity state : countryRegion.getState()) {
            provinces.add(state.getName());
        }
        return provinces;
    }

    /**
     * The city names of each province, in the order of the provinces.
     */
    public static ArrayList<ArrayList<String>> parserAssetsJsonByTwo(CountryRegionEntity countryRegion) {
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        // For example, two provinces with 3 and 1 cities give two inner lists of sizes 3 and 1.
        for (StateEntity state : countryRegion.getState()) {
            ArrayList<String> names = new ArrayList<>();
            for (CityEntity city : state.getCity()) {
                names.add(city.getName());
            }
            cities.add(names);
        }
        return cities;
    }

    /**
     * The district names of each city of each province, in the order of the two lists above.
     */
    public static ArrayList<ArrayList<ArrayList<String>>> parserAssetsJsonByThree(CountryRegionEntity countryRegion) {
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        for (StateEntity state : countryRegion.getState()) {
            ArrayList<ArrayList<String>> stateDistricts = new ArrayList<>();
            for (CityEntity city : state.getCity()) {
                ArrayList<String> names = new ArrayList<>();
                // A city with an empty region array still gets an empty list here, so the indexes
                // stay aligned with the city list.
                for (RegionEntity region : city.getRegion()) {
                    names.add(region.getName());
                }
                stateDistricts.add(names);
            }
            districts.add(stateDistricts);
        }
        return districts;
    }

    /**
     * The field names in these nested classes are the JSON keys Gson matches. A renamed field
     * stays null after parsing.
     */
    public static class LocationEntity {
        private CountryRegionEntity countryRegion;

        public CountryRegionEntity getCountryRegion() {
            return countryRegion;
        }
    }

    public static class CountryRegionEntity {
        private List<StateEntity> state;

        public List<StateEntity> getState() {
            return state;
        }
    }

    /**
     * A province.
     */
    public static class StateEntity {
        private String name;
        private List<CityEntity> city;

        public String getName() {
            return name;
        }

        public List<CityEntity> getCity() {
            return city;
        }
    }

    public static class CityEntity {
        private String name;
        private List<RegionEntity> region;

        public String getName() {
            return name;
        }

        public List<RegionEntity> getRegion() {
            return region;
        }
    }

    /**
     * A district.
     */
    public static class RegionEntity {
        private String name;

        public String getName() {
            return name;
        }
    }
}
