/*
 * Describes one display card: text tags, image and logo URLs, a distance number, a VIP flag with
 * its label and a details URL. It is a mutable bean whose setters store values unchanged and whose
 * toString prints every field. ActivitySetResponseModel keeps a list of these as its
 * recommendations.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;

public class CommerceDetailModel implements Serializable {

    private String  title             ;
    private String  imageUrl          ;
    private String  providerLogoUrl   ;
    private String  specialtyTag      ;
    private String  dateTag           ;
    private String  ageRangeTag       ;
    /**
     * Unlike the other tags this is an int, so it defaults to 0 when never set and toString prints
     * it as a bare number. A stored 0 cannot be told apart from an unset value.
     */
    private int distanceTag        ;
    private String  priceTag          ;
    /**
     * Primitive flag defaulting to false. vipLabel is stored separately, and nothing here requires
     * a label when vipOnly is true.
     */
    private boolean         vipOnly    ;
    private String  vipLabel          ;
    private String  targetDetailsUrl  ;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProviderLogoUrl() {
        return providerLogoUrl;
    }

    public void setProviderLogoUrl(String providerLogoUrl) {
        this.providerLogoUrl = providerLogoUrl;
    }

    public String getSpecialtyTag() {
        return specialtyTag;
    }

    public void setSpecialtyTag(String specialtyTag) {
        this.specialtyTag = specialtyTag;
    }

    public String getDateTag() {
        return dateTag;
    }

    public void setDateTag(String dateTag) {
        this.dateTag = dateTag;
    }

    public String getAgeRangeTag() {
        return ageRangeTag;
    }

    public void setAgeRangeTag(String ageRangeTag) {
        this.ageRangeTag = ageRangeTag;
    }

    public int getDistanceTag() {
        return distanceTag;
    }

    public void setDistanceTag(int distanceTag) {
        this.distanceTag = distanceTag;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    /**
     * Uses get rather than is for a boolean; JavaBeans introspection yields the property name
     * vipOnly for either form.
     */
    public boolean getVipOnly() {
        return vipOnly;
    }

    public void setVipOnly(boolean vipOnly) {
        this.vipOnly = vipOnly;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public void setVipLabel(String vipLabel) {
        this.vipLabel = vipLabel;
    }

    public String getTargetDetailsUrl() {
        return targetDetailsUrl;
    }

    public void setTargetDetailsUrl(String targetDetailsUrl) {
        this.targetDetailsUrl = targetDetailsUrl;
    }

    /**
     * Example: with title "Art class", distanceTag 3 and everything else unset, the output
     * contains "  title: Art class", "  distanceTag: 3" and "  vipOnly: false". Each unset String
     * field prints as null, one field per line between the header and the closing brace.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommerceDetailModel {\n");
        
        sb.append("  title: ").append(title).append("\n");
        sb.append("  imageUrl: ").append(imageUrl).append("\n");
        sb.append("  providerLogoUrl: ").append(providerLogoUrl).append("\n");
        sb.append("  specialtyTag: ").append(specialtyTag).append("\n");
        sb.append("  dateTag: ").append(dateTag).append("\n");
        sb.append("  ageRangeTag: ").append(ageRangeTag).append("\n");
        sb.append("  distanceTag: ").append(distanceTag).append("\n");
        sb.append("  priceTag: ").append(priceTag).append("\n");
        sb.append("  vipOnly: ").append(vipOnly).append("\n");
        sb.append("  vipLabel: ").append(vipLabel).append("\n");
        sb.append("  targetDetailsUrl: ").append(targetDetailsUrl).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
