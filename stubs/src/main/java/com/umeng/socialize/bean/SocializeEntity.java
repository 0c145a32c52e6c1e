/*
 * Stand-in for the Umeng social SDK's share entity: handed to share listeners, carries nothing.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
