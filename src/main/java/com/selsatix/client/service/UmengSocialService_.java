/*
 * Subclass of UmengSocialService that fills the activity field from a Context and then calls
 * afterInject.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class UmengSocialService_
    extends UmengSocialService
{

    private Context context_;

    private UmengSocialService_(Context context) {
        context_ = context;
        init_();
    }

    public static UmengSocialService_ getInstance_(Context context) {
        return new UmengSocialService_(context);
    }

    private void init_() {
        // A non-Activity context leaves activity unchanged, yet afterInject still runs, so
        // UmengSocial.newInstance gets null on the first init.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("UmengSocialService_", ("Due to Context class "+ context_.getClass().getSimpleName()+", the @RootContext Activity won't be populated"));
        }
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
