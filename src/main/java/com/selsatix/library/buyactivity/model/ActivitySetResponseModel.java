/*
 * Carries a set title, four wx-prefixed strings and a list of CommerceDetailModel entries as a
 * mutable bean whose only logic is accessors and a debug string. Every field starts null until a
 * setter runs. Nothing checks or copies the values passed in.
 */
package com.selsatix.library.buyactivity.model;

import java.util.List;

public class ActivitySetResponseModel {

    private String              recommendationSetTitle;
    private String              wxTitle;
    private String              wxDescription;
    private String              wxImageUrl;
    private String              wxTargetUrl;
    /**
     * Stored by reference: the getter hands back this same list object, so a caller that adds or
     * removes entries changes this model's contents.
     */
    private List<CommerceDetailModel> recommendations;

    public String getRecommendationSetTitle() {
        return recommendationSetTitle;
    }

    public void setRecommendationSetTitle(String recommendationSetTitle) {
        this.recommendationSetTitle = recommendationSetTitle;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public void setWxTitle(String wxTitle) {
        this.wxTitle = wxTitle;
    }

    public String getWxDescription() {
        return wxDescription;
    }

    public void setWxDescription(String wxDescription) {
        this.wxDescription = wxDescription;
    }

    public String getWxImageUrl() {
        return wxImageUrl;
    }

    public void setWxImageUrl(String wxImageUrl) {
        this.wxImageUrl = wxImageUrl;
    }

    public String getWxTargetUrl() {
        return wxTargetUrl;
    }

    public void setWxTargetUrl(String wxTargetUrl) {
        this.wxTargetUrl = wxTargetUrl;
    }

    public List<CommerceDetailModel> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<CommerceDetailModel> recommendations) {
        this.recommendations = recommendations;
    }

    /**
     * Renders one field per line in declaration order, and unset fields print as null. The
     * recommendations list contributes whatever its own toString yields, so each
     * CommerceDetailModel block appears inside that text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActivitySetResponseModel {\n");

        sb.append("  recommendationSetTitle: ").append(recommendationSetTitle).append("\n");
        sb.append("  wxTitle: ").append(wxTitle).append("\n");
        sb.append("  wxDescription: ").append(wxDescription).append("\n");
        sb.append("  wxImageUrl: ").append(wxImageUrl).append("\n");
        sb.append("  wxTargetUrl: ").append(wxTargetUrl).append("\n");
        sb.append("  recommendations: ").append(recommendations).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
