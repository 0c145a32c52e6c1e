/*
 * Lets an adapter give the swipe layout resource id for each position.
 */
package com.handmark.pulltorefresh.library.swipemenulistview;

public interface SwipeAdapterInterface {

	public int getSwipeLayoutResourceId(int position);
}
