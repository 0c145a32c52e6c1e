/*
 * Opens the tusdk multiple-edit view straight into the tool chosen by the launching activity, and
 * completes the edit when the user comes back from that tool.
 */
package com.selsatix.client.tusdk;

import android.view.ViewGroup;

import com.selsatix.client.BabymapApplication;

import org.lasque.tusdk.impl.components.edit.TuEditMultipleFragment;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;

/**
 * 直接打开指定的编辑视图，从该视图返回时自动完成编辑
 */
public class CustomMultipleFragment extends TuEditMultipleFragment {

    /**
     * False until the first onResume; any later resume means the user has returned from the tool.
     */
    private boolean open;

    @Override protected void loadView(ViewGroup viewGroup) {
        super.loadView(viewGroup);

        // Set by BabymapImageComponentActivity before it shows the component.
        TuEditActionType actionType = BabymapApplication.getInstance().getActionType();
        // 指定视图
        this.handleAction(actionType);
    }

    @Override public void onResume() {
        super.onResume();
        // The first resume only sets the flag; each later resume triggers completion.
        if (open) {
            this.handleCompleteButton();
        } else {
            open = true;
        }
    }
}
