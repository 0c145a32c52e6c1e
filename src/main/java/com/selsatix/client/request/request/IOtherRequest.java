/*
 * Declares no endpoints, so a Retrofit service created from it has no callable methods.
 */
package com.selsatix.client.request.request;

public interface IOtherRequest {
}
