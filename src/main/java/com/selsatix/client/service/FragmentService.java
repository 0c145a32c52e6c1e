/*
 * Declares the type with no fields or methods.
 */
package com.selsatix.client.service;

public class FragmentService {
}
