/*
 * Refresh-aware error delegate for a message screen whose empty-data case shows a dedicated
 * empty-message image instead of text; other errors keep RefreshErrorDelegate's choice between a
 * toast and an error layout.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;
import android.view.View;

import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.R;
import com.selsatix.client.view.ErrorLayout;

public class MessageErrorDelegate extends RefreshErrorDelegate implements IEmptyDataErrorDelegate{
    public MessageErrorDelegate(View root, View.OnClickListener l,
                                SimpleRefreshSubscriber.OnSwipeRefreshStateListener state) {super(root, l,state);
    }

    @Override
    public void emptyDataError(Context context, CharSequence text) {
        // Both arguments are ignored: the error text is hidden and no click listener is passed, so
        // the empty view offers no tap action.
        ErrorLayout view = ErrorLayout.create(mRoot.getContext(), null);
        view.setBackgroundResource(R.color.bg_activity_message);
        view.setImageResource(R.mipmap.img_message_empty);
        view.setErrorTextVisibility(View.GONE);

        LoadingBar.show(mRoot,view, null);
    }

}
