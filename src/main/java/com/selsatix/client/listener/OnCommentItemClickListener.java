/*
 * Decides what a tap on a comment does and carries out deletion. A tap is acted on only when the
 * friend distance is at most 1. A comment by someone else opens the reply input for its author.
 * The user's own comment opens a one-option dialog, then a delete request, then
 * deleteCommentSuccess with the tapped position. Subclasses supply the comments, the distance, and
 * the reply and post-delete handling.
 */
package com.selsatix.client.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.selsatix.client.dialog.GeneralOptionDialog;
import com.selsatix.client.model.library.CommentModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

/**
 * 评论列表项的点击事件，实现父类即可
 */
public abstract class OnCommentItemClickListener {

  /**
   * @param position 从0开始，如果是带头列表，需要调用方减一
   */
  protected void onItemClick(Context context, int position) {
    // Any distance above 1 makes the tap do nothing.
    if (getFriendDistance() <= 1) {
      final CommentModel data = getItem(position);
      String userId =
          BabymapSharedPreferences.getInstance(context).getAccountProfile().getUserId();
      // The signed-in user's id comes from stored preferences, and authorship decides between
      // reply and delete.
      if (!data.getAuthorUserId().equals(userId)) {
        startCommentInput(data.getAuthorUserId(), data.getAuthorName());
      } else {
        deleteComment(context, data.getCommentId(), position);
      }
    }
  }

  private void deleteComment(final Context context, final int commentId, final int position) {
    // The dialog lists only "删除", so choosing its single item starts the request.
    GeneralOptionDialog.getInstance()
        .show(context, new String[] { "删除" }, new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            requestDeleteComment(context, commentId, position);
          }
        });
  }

  /**
   * 请求删除评论
   * @param position 列表索引，用于通知数据源更新
   */
  private void requestDeleteComment(final Context context, final int commentId, final int position) {
    // The tapped position is kept here and handed to deleteCommentSuccess once onResponse runs.
    RetrofitClient.defaultSubscribe(
        RetrofitClient.with(context)
            .createService(IPinRequest.class)
            .deleteComment(commentId),
        new SimpleLoadingDialogSubscriber(context) {
          @Override public void onResponse(Object response) {
            deleteCommentSuccess(position);
          }
        });
  }

  /**
   * {@link #startCommentInput}中回复回调后，不一定是回复下列表
   *
   * 删除回调后，可以删除对应列表
   *
   * 因此删除和删除后修改数据需要让调用方处理，开放该方法
   */
  public abstract void deleteCommentSuccess(int position);

  /**
   * @return 获取用户与用户之间的好友关系距离，只支持1度关系
   */
  public abstract int getFriendDistance();

  /**
   * 弹出回复微回复列表
   * @param authorUserId 二楼回复评论的UserId
   * @param authorName 二楼回复评论的作者
   */
  public abstract void startCommentInput(String authorUserId, String authorName);

  /**
   * Returns the comment at the zero-based position passed to onItemClick.
   */
  protected abstract CommentModel getItem(int position);
}
