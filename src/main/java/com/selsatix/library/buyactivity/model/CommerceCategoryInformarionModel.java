/*
 * Holds a unit name and two integer limits for a commerce category, with plain accessors and a
 * multi-line toString.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;

public class CommerceCategoryInformarionModel implements Serializable {

    private String commerceUnitName;
    /**
     * Both counts are plain ints that default to 0 when unset. The setters accept any value,
     * including negatives, and no check relates the per-person maximum to the inventory.
     */
    private int maxOrderUnitsPerPerson;
    private int commerceUnitInventory;

    public String getCommerceUnitName() {
        return commerceUnitName;
    }

    public void setCommerceUnitName(String commerceUnitName) {
        this.commerceUnitName = commerceUnitName;
    }

    public int getMaxOrderUnitsPerPerson() {
        return maxOrderUnitsPerPerson;
    }

    public void setMaxOrderUnitsPerPerson(int maxOrderUnitsPerPerson) {
        this.maxOrderUnitsPerPerson = maxOrderUnitsPerPerson;
    }

    public int getCommerceUnitInventory() {
        return commerceUnitInventory;
    }
    public void setCommerceUnitInventory(int commerceUnitInventory) {
        this.commerceUnitInventory = commerceUnitInventory;
    }


    /**
     * Each field line is indented by two spaces. When CommerceCategoryDetailModel embeds this
     * block, the block is not re-indented, so its lines sit at the same depth as the outer fields.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommerceCategoryInformarionModel {\n");

        sb.append("  commerceUnitName: ").append(commerceUnitName).append("\n");
        sb.append("  maxOrderUnitsPerPerson: ").append(maxOrderUnitsPerPerson).append("\n");
        sb.append("  commerceUnitInventory: ").append(commerceUnitInventory).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
