/*
 * Wraps one page of pins as a list of PinModel, exposed by a single getter.
 */
package com.selsatix.client.model.library;

import com.selsatix.client.model.PinModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of pins.
 */
public class PinForBoardPaginationModel implements Serializable {

    private List<PinModel> pins;

    public List<PinModel> getPins() {
        return pins;
    }
}
