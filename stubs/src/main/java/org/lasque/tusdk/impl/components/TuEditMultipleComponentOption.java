/*
 * Stand-in for TuSDK's multiple-edit component options.
 */
package org.lasque.tusdk.impl.components;

public class TuEditMultipleComponentOption {

    private final TuEditMultipleOption mEditMultipleOption = new TuEditMultipleOption();
    private final TuEditFilterOption mEditFilterOption = new TuEditFilterOption();

    public TuEditMultipleOption editMultipleOption() {
        return mEditMultipleOption;
    }

    public TuEditFilterOption editFilterOption() {
        return mEditFilterOption;
    }
}
