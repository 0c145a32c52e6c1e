/*
 * Wraps the agencies of one group as AgencyBriefModel entries behind a single getter.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * The branches of a grouped agency.
 */
public class SubCategoryGroupedAgenciesModel implements Serializable {

    private List<AgencyBriefModel> agencies;

    public List<AgencyBriefModel> getAgencies() {
        return agencies;
    }
}
