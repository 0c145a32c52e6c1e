/*
 * Names one entry by commerceId and the number of it to reserve, with accessors and a debug
 * string.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;

public class SingleCommerceTryToOrderModel implements Serializable {

    private long commerceId;
    private int reserveNumber;
    
    public long getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(long commerceId) {
        this.commerceId = commerceId;
    }

    public int getReserveNumber() {
        return reserveNumber;
    }

    public void setReserveNumber(int reserveNumber) {
        this.reserveNumber = reserveNumber;
    }

    /**
     * With commerceId 42 and reserveNumber 3 this returns "class SingleCommerceTryToOrderModel {\n
     * commerceId: 42\n  reserveNumber: 3\n}\n". Unset values print as 0.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class SingleCommerceTryToOrderModel {\n");
        
        sb.append("  commerceId: ").append(commerceId).append("\n");
        sb.append("  reserveNumber: ").append(reserveNumber).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
