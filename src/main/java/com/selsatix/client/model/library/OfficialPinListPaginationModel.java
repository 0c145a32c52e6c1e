/*
 * Wraps one page of official pins as a list of the shared PinModel type, read through one getter.
 */
package com.selsatix.client.model.library;

import com.selsatix.client.model.PinModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of official pins.
 */
public class OfficialPinListPaginationModel implements Serializable {

    private List<PinModel> officialPinList;

    public List<PinModel> getOfficialPinList() {
        return officialPinList;
    }
}
