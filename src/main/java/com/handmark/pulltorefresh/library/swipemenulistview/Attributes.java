/*
 * Holds the Mode enum that SwipeItemMangerInterface reads and sets.
 */
package com.handmark.pulltorefresh.library.swipemenulistview;

public class Attributes {

	public static enum Mode {
		Single, Multiple
	}
}
