/*
 * Stand-in for TuSDK's multiple-edit options: the fragment class that the component shows, and
 * the layout that the SDK's own fragment would use (the stand-in builds its view in code).
 */
package org.lasque.tusdk.impl.components;

import org.lasque.tusdk.impl.components.edit.TuEditMultipleFragment;

public class TuEditMultipleOption {

    private Class<? extends TuEditMultipleFragment> mComponentClazz = TuEditMultipleFragment.class;
    private int mRootViewLayoutId;

    public void setComponentClazz(Class<? extends TuEditMultipleFragment> componentClazz) {
        mComponentClazz = componentClazz;
    }

    public Class<? extends TuEditMultipleFragment> getComponentClazz() {
        return mComponentClazz;
    }

    public void setRootViewLayoutId(int rootViewLayoutId) {
        mRootViewLayoutId = rootViewLayoutId;
    }
}
