/*
 * Registers a toolbar, reports the action bar height and supplies a toolbar view.
 */
package com.selsatix.client.delegate;

import android.support.v7.widget.Toolbar;
import android.view.View;

public interface ToolBarDelegate {

    void registerToolBar(Toolbar toolBar);

    int getActionBarSize();

    View getActivityToolBar();
}
