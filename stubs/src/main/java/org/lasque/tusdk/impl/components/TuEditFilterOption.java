/*
 * Stand-in for TuSDK's filter editor options. The stand-in has no filter editor; the options are
 * kept as given.
 */
package org.lasque.tusdk.impl.components;

public class TuEditFilterOption {

    private boolean mEnableFiltersHistory;
    private boolean mEnableOnlineFilter;
    private int mRootViewLayoutId;
    private int mGroupTableCellLayoutId;
    private int mFilterTableCellLayoutId;

    public void setEnableFiltersHistory(boolean enable) {
        mEnableFiltersHistory = enable;
    }

    public void setEnableOnlineFilter(boolean enable) {
        mEnableOnlineFilter = enable;
    }

    public void setRootViewLayoutId(int layoutId) {
        mRootViewLayoutId = layoutId;
    }

    public void setGroupTableCellLayoutId(int layoutId) {
        mGroupTableCellLayoutId = layoutId;
    }

    public void setFilterTableCellLayoutId(int layoutId) {
        mFilterTableCellLayoutId = layoutId;
    }
}
