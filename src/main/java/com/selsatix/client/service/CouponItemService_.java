package com.selsatix.client.service;

import android.content.Context;

/**
 * Subclass that sets the root context of CouponItemService. Create it through getInstance_,
 * because a plain CouponItemService gets no context.
 */
public final class CouponItemService_
    extends CouponItemService
{

    private Context context_;

    private CouponItemService_(Context context) {
        context_ = context;
        init_();
    }

    public static CouponItemService_ getInstance_(Context context) {
        return new CouponItemService_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Replaces the context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
