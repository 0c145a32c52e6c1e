/*
 * Wraps the single boolean returned by a like or unlike request, defaulting to false, with a
 * getter, a setter and a one-field toString.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class ThumbsUpResultModel implements Serializable {
    //如果操作成功，hasThumbsUp 将返回 true，如果是取消赞，hasThumbsUp 将返回 false
    private boolean hasThumbsUp = false;

    /**
     * 如果操作成功，hasThumbsUp 将返回 true，如果是取消赞，hasThumbsUp 将返回 false
     */
    public boolean getHasThumbsUp() {
        return hasThumbsUp;
    }

    /**
     * Any value is kept as given, so false covers both a removed like and a result that was never
     * set.
     */
    public void setHasThumbsUp(boolean hasThumbsUp) {
        this.hasThumbsUp = hasThumbsUp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ThumbsUpResultModel {\n");

        sb.append("  hasThumbsUp: ").append(hasThumbsUp).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
