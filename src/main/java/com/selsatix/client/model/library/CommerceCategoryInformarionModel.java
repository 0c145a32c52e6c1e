/*
 * Serializable summary of a commerce unit: its name, the per-person order limit and the unit
 * stock, with plain getters and setters.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * CommerceCategoryInformarionModel
 */
public class CommerceCategoryInformarionModel implements Serializable {
    private String commerceUnitName = null;
    /**
     * Defaults to 0. Nothing here requires the limit to be positive or to stay at or below the
     * stock count.
     */
    private int maxOrderUnitsPerPerson = 0;
    /**
     * Unset stock reads as 0, which cannot be told apart from an explicit zero.
     */
    private int commerceUnitInventory = 0;

    /**
     * 商品名称
     **/
    public String getCommerceUnitName() {
        return commerceUnitName;
    }

    public void setCommerceUnitName(String commerceUnitName) {
        this.commerceUnitName = commerceUnitName;
    }

    /**
     * 每个用户的最大预定数量
     **/
    public int getMaxOrderUnitsPerPerson() {
        return maxOrderUnitsPerPerson;
    }

    public void setMaxOrderUnitsPerPerson(int maxOrderUnitsPerPerson) {
        this.maxOrderUnitsPerPerson = maxOrderUnitsPerPerson;
    }

    /**
     * 商品库存
     **/
    public int getCommerceUnitInventory() {
        return commerceUnitInventory;
    }

    public void setCommerceUnitInventory(int commerceUnitInventory) {
        this.commerceUnitInventory = commerceUnitInventory;
    }


    /**
     * Writes three field lines inside braces, with the name shown as null when unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommerceCategoryInformarionModel {\n");

        sb.append("  commerceUnitName: ").append(commerceUnitName).append("\n");
        sb.append("  maxOrderUnitsPerPerson: ").append(maxOrderUnitsPerPerson).append("\n");
        sb.append("  commerceUnitInventory: ").append(commerceUnitInventory).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
