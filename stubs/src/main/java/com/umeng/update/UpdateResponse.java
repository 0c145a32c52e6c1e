/*
 * Stand-in for Umeng update's answer about a new version.
 */
package com.umeng.update;

public class UpdateResponse {
}
