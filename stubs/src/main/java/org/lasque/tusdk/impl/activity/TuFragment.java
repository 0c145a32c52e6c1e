/*
 * Stand-in for TuSDK's fragment base.
 */
package org.lasque.tusdk.impl.activity;

import android.support.v4.app.Fragment;

public class TuFragment extends Fragment {
}
