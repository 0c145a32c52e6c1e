/*
 * Contract for tracking open swipe rows both by position and by SwipeLayout, under an
 * Attributes.Mode, with a switch that turns swiping on or off.
 */
package com.handmark.pulltorefresh.library.swipemenulistview;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public interface SwipeItemMangerInterface {

	public void openItem(int position);

	public void closeItem(int position);

	public void closeAllExcept(SwipeLayout layout);

	public void closeAllItems();

	public List<Integer> getOpenItems();

	public List<SwipeLayout> getOpenLayouts();

	public boolean isOpen(int position);

	public Attributes.Mode getMode();

	public void setMode(Attributes.Mode mode);

	public boolean isSwipeEnabled();

	public void setSwipeEnabled(boolean enabled);

	public void removeShownLayouts(SwipeLayout layout);
}
