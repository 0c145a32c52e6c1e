/*
 * Serializable holder that pairs a category name with its list of sub-categories; both start as
 * null.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * AgencyCategoryModel
 */
public class AgencyCategoryModel implements Serializable {
    private String categoryName = null;
    private List<SubAgencyCategoryModel> subAgencyCategories = null;

    /**
     * 类别
     **/
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * 子类别
     **/
    public List<SubAgencyCategoryModel> getSubAgencyCategories() {
        return subAgencyCategories;
    }

    /**
     * Keeps the given list reference, so later changes to the caller's list show through here.
     */
    public void setSubAgencyCategories(List<SubAgencyCategoryModel> subAgencyCategories) {
        this.subAgencyCategories = subAgencyCategories;
    }


    /**
     * The sub-category list prints through its own toString, so its format depends on the list and
     * element classes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AgencyCategoryModel {\n");

        sb.append("  categoryName: ").append(categoryName).append("\n");
        sb.append("  subAgencyCategories: ").append(subAgencyCategories).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
