/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.selsatix.client.delegate;

public interface FragmentActivityDelegate {
}
