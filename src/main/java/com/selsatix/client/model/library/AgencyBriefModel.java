/*
 * Serializable data holder for a short agency summary. It stores a type, a title, an image URL,
 * several display tags, a numeric distance and a details URL. Each field has a plain getter and
 * setter with no validation. Reference fields start as null and the distance starts at 0, so an
 * unset model prints null and 0 in toString.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * AgencyBriefModel
 */
public class AgencyBriefModel implements Serializable {
    /**
     * Gets or Sets agencyType
     */
    public enum AgencyTypeEnum {
        /**
         * SINGLE and GROUP are the only agency kinds; agencyType stays null until it is set.
         */
        SINGLE,
        GROUP
    }

    private AgencyTypeEnum agencyType = null;
    private String title = null;
    private String imageUrl = null;
    private String specialtyTag = null;
    private String branchNumberTag = null;
    private String geoPositionTag = null;
    private String ageRangeTag = null;
    /**
     * A plain int, so an unset distance cannot be told apart from a real 0; this class fixes no
     * unit for it.
     */
    private int distanceTag = 0;
    private String targetDetailsUrl = null;

    /**
     * 机构类型
     **/
    public AgencyTypeEnum getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(AgencyTypeEnum agencyType) {
        this.agencyType = agencyType;
    }

    /**
     * 机构标题
     **/
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 机构图标
     **/
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 特色标签
     **/
    public String getSpecialtyTag() {
        return specialtyTag;
    }

    public void setSpecialtyTag(String specialtyTag) {
        this.specialtyTag = specialtyTag;
    }

    /**
     * 分院标签
     **/
    public String getBranchNumberTag() {
        return branchNumberTag;
    }

    public void setBranchNumberTag(String branchNumberTag) {
        this.branchNumberTag = branchNumberTag;
    }

    /**
     * 地理区域标签
     **/
    public String getGeoPositionTag() {
        return geoPositionTag;
    }

    public void setGeoPositionTag(String geoPositionTag) {
        this.geoPositionTag = geoPositionTag;
    }

    /**
     * 年龄范围标签
     **/
    public String getAgeRangeTag() {
        return ageRangeTag;
    }

    public void setAgeRangeTag(String ageRangeTag) {
        this.ageRangeTag = ageRangeTag;
    }

    /**
     * 距离标签
     **/
    public int getDistanceTag() {
        return distanceTag;
    }

    /**
     * Stores the value as given; negative numbers are not rejected.
     */
    public void setDistanceTag(int distanceTag) {
        this.distanceTag = distanceTag;
    }

    /**
     * 机构详细信息链接
     **/
    public String getTargetDetailsUrl() {
        return targetDetailsUrl;
    }

    public void setTargetDetailsUrl(String targetDetailsUrl) {
        this.targetDetailsUrl = targetDetailsUrl;
    }


    /**
     * Builds a multi-line dump with one field per line. Unset reference fields appear as the text
     * null, and agencyType is printed by its constant name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AgencyBriefModel {\n");

        sb.append("  agencyType: ").append(agencyType).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  imageUrl: ").append(imageUrl).append("\n");
        sb.append("  specialtyTag: ").append(specialtyTag).append("\n");
        sb.append("  branchNumberTag: ").append(branchNumberTag).append("\n");
        sb.append("  geoPositionTag: ").append(geoPositionTag).append("\n");
        sb.append("  ageRangeTag: ").append(ageRangeTag).append("\n");
        sb.append("  distanceTag: ").append(distanceTag).append("\n");
        sb.append("  targetDetailsUrl: ").append(targetDetailsUrl).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
