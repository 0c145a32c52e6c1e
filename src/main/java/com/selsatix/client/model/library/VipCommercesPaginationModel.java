package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the VIP activities, with the age ranges one may filter by.
 */
public class VipCommercesPaginationModel implements Serializable {

    private List<String> ageRangeFilter;
    private List<RecommendationModel> commerces;

    public List<String> getAgeRangeFilter() {
        return ageRangeFilter;
    }

    public List<RecommendationModel> getCommerces() {
        return commerces;
    }
}
