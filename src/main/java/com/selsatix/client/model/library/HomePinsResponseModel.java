package com.selsatix.client.model.library;

import com.selsatix.client.model.PinModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the home pins. Pins from twoDegreePinIndex on are two degrees
 * away, and from strangerPinIndex on from strangers.
 */
public class HomePinsResponseModel implements Serializable {

    private List<PinModel> pinList;
    private List<String> labelList;
    private int twoDegreePinIndex;
    private int strangerPinIndex;
    private int newMessageCount;
    private String firstNewMessageSenderImageUrl;

    public List<PinModel> getPinList() {
        return pinList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public int getTwoDegreePinIndex() {
        return twoDegreePinIndex;
    }

    public int getStrangerPinIndex() {
        return strangerPinIndex;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public String getFirstNewMessageSenderImageUrl() {
        return firstNewMessageSenderImageUrl;
    }
}
