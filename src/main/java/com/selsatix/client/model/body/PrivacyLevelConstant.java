/*
 * Integer codes for four privacy levels, 0 through 3, ordered private, one degree, two degree,
 * public.
 */
package com.selsatix.client.model.body;

import java.io.Serializable;

public class PrivacyLevelConstant implements Serializable {
    public final static int PRIVACY_PRIVATE = 0;
    public final static int PRIVACY_ONE_DEGREE = 1;
    public final static int PRIVACY_TWO_DEGREE = 2;
    public final static int PRIVACY_PUBLIC = 3;
}
