/*
 * Read-only voucher rules: a title, and the rule text as a list of strings with one string per
 * entry.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * The rules of the vouchers.
 */
public class VoucherAgreementsModel implements Serializable {

    private String title;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
