/*
 * Serializable record describing one orderable item: its id, name, a price label, stock count,
 * units per item, a per-person limit and a VIP-only flag. Getters and setters store values
 * unchanged and apply no range checks, so negative counts pass through as given.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * AvailableSingleCommerceModel
 */
public class AvailableSingleCommerceModel implements Serializable {
    /**
     * 0 is both the default and the only sign that no id was set.
     */
    private long commerceId = 0;
    private String commerceName = null;
    /**
     * The price is kept as text, not as a number, so no arithmetic is done on it here.
     */
    private String priceTag = null;
    private int inventory = 0;
    private int unitsPerCommerce = 0;
    private int maxOrderPerPerson = 0;
    /**
     * Defaults to false, so an unset flag reads as not VIP-only.
     */
    private boolean vipOnly = false;

    /**
     * 商品ID
     **/
    public long getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(long commerceId) {
        this.commerceId = commerceId;
    }

    /**
     * 商品名称
     **/
    public String getCommerceName() {
        return commerceName;
    }

    public void setCommerceName(String commerceName) {
        this.commerceName = commerceName;
    }

    /**
     * 价格标签
     **/
    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    /**
     * 库存
     **/
    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    /**
     * 组合单位数量
     **/
    public int getUnitsPerCommerce() {
        return unitsPerCommerce;
    }

    public void setUnitsPerCommerce(int unitsPerCommerce) {
        this.unitsPerCommerce = unitsPerCommerce;
    }

    /**
     * 每个用户的最大预订数量
     **/
    public int getMaxOrderPerPerson() {
        return maxOrderPerPerson;
    }

    public void setMaxOrderPerPerson(int maxOrderPerPerson) {
        this.maxOrderPerPerson = maxOrderPerPerson;
    }

    /**
     * VIP用户专享标志
     **/
    public boolean getVipOnly() {
        return vipOnly;
    }

    public void setVipOnly(boolean vipOnly) {
        this.vipOnly = vipOnly;
    }


    /**
     * Prints every field on its own line. The numbers and the flag appear as digits and
     * true/false, while the name and price appear as null when unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AvailableSingleCommerceModel {\n");

        sb.append("  commerceId: ").append(commerceId).append("\n");
        sb.append("  commerceName: ").append(commerceName).append("\n");
        sb.append("  priceTag: ").append(priceTag).append("\n");
        sb.append("  inventory: ").append(inventory).append("\n");
        sb.append("  unitsPerCommerce: ").append(unitsPerCommerce).append("\n");
        sb.append("  maxOrderPerPerson: ").append(maxOrderPerPerson).append("\n");
        sb.append("  vipOnly: ").append(vipOnly).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
