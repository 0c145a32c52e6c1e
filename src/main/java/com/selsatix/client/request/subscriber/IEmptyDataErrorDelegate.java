/*
 * Error delegate with an extra callback that SimpleBaseSubscriber uses when a request fails with
 * EmptyDataException.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;

public interface IEmptyDataErrorDelegate extends IErrorDelegate {
    void emptyDataError(Context context,CharSequence text);
}
