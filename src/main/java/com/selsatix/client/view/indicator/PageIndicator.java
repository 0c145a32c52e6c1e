package com.selsatix.client.view.indicator;

import android.support.v4.view.ViewPager;

/**
 * A PageIndicator is responsible to show an visual indicator on the total views
 * number and the current visible view.
 *
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view
	 */
	public void setViewPager(ViewPager view);


	/**
	 * Bind the indicator to a ViewPager.
	 *
	 *
	 * @param initialPosition
	 *            The initial position for the indicator. This is needed in case
	 *            we use the indicator on a ViewPager which has already a
	 *            position different to zero.
	 */
	public void setViewPager(ViewPager view, int initialPosition);


	/**
	 * <p>
	 * Set a page change listener which will receive forwarded events.
	 * </p>
	 *
	 * @param listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * <p>
	 * Notify the indicator that the fragment list has changed.
	 * </p>
	 */
	public void notifyDataSetChanged();

	/**
	 * Sets the page shown as current, by zero-based position, after the indicator is bound with
	 * setViewPager.
	 */
	public void setCurrentItem(int item);
}
