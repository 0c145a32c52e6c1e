package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets UserLevel
 */
public enum UserLevel implements Serializable{
    /**
     * Plain constants with no label or lookup; name() is their only text form.
     */
    NORMAL,
    VIP
}
