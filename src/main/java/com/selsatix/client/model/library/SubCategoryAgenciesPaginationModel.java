/*
 * Read-only page of agencies for one sub-category. It carries the sub-category id with the agency
 * list, plus the text options for the age filter and the sort order.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the agencies of a sub-category, with its filters.
 */
public class SubCategoryAgenciesPaginationModel implements Serializable {

    private long subCategoryId;
    private List<AgencyBriefModel> agencies;
    private List<String> ageRangeFilter;
    /**
     * Plain strings rather than an enum, so any option the server sends is kept as it is.
     */
    private List<String> orderOptions;

    public long getSubCategoryId() {
        return subCategoryId;
    }

    public List<AgencyBriefModel> getAgencies() {
        return agencies;
    }

    public List<String> getAgeRangeFilter() {
        return ageRangeFilter;
    }

    public List<String> getOrderOptions() {
        return orderOptions;
    }
}
