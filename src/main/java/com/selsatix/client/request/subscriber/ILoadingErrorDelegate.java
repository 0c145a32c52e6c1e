/*
 * Error delegate variant whose emptyError SimpleBaseSubscriber prefers over emptyDataError when a
 * request fails with EmptyDataException.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;

public interface ILoadingErrorDelegate extends IErrorDelegate {
    void emptyError(Context context,CharSequence text);
}
