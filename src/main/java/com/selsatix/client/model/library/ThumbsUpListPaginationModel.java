package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the accounts that thumbed up a pin.
 */
public class ThumbsUpListPaginationModel implements Serializable {

    private List<ThumbsUpAccountModel> thumbsUpAccountList;

    public List<ThumbsUpAccountModel> getThumbsUpAccountList() {
        return thumbsUpAccountList;
    }
}
