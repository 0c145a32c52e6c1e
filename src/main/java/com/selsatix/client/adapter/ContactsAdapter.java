/*
 * Runs the contacts grid. A fixed add-friend entry sits at adapter row 0, and friends follow at
 * data index plus one. Every friend row is registered with a ContactsDelegate, which drives the
 * delete buttons and shake animations for edit mode, both per row and for all rows at once. In
 * edit mode a touch starts a drag through the OnDragListener, and ItemTouchHelper moves arrive in
 * onMove. Deleting asks for confirmation through an alert. A successful delete removes the friend,
 * posts a refresh event and either resumes shaking or reports an empty list.
 */
package com.selsatix.client.adapter;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.selsatix.client.R;
import com.selsatix.client.activity.AddFriendActivity;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapterV1;
import com.selsatix.client.callback.ItemTouchHelperCallBack;
import com.selsatix.client.databinding.ItemContactsAddBinding;
import com.selsatix.client.databinding.ItemContactsBinding;
import com.selsatix.client.delegate.ContactsDelegate;
import com.selsatix.client.delegate.impl.ContactsDelegateV4;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.listener.OnDragListener;
import com.selsatix.client.model.library.BabyInfoModel;
import com.selsatix.client.model.library.HomePinsResponseModel;
import com.selsatix.client.model.library.OneDegreeFriendInfoModel;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Contact List Adapter
 */

public class ContactsAdapter extends DataBindingRecyclerAdapterV1<OneDegreeFriendInfoModel, ContactsAdapter.ViewHolder>
        implements ItemTouchHelperCallBack.OnItemTouchHelperListener {

    /**
     * View type of row 0; other rows take the base adapter's view type.
     */
    public final static int ITEM_VIEW_TYPE_ADD = 1;

    private boolean mEditMode;      //编辑模式
    private boolean mShake;         //是否晃动

    /**
     * Told when a successful delete leaves no friends, instead of resuming the shake animation.
     */
    private OnDeteleEmptyCallback mOnDeteleEmptyCallback;

    private OnEditModeActionCallback mOnEditModeActionCallback;

    private OnDragListener          mOnDragListener;

    /**
     * Holds the friend rows registered in bindDataByNormal, so edit-mode changes and shake
     * animation can be applied to every row at once.
     */
    private ContactsDelegate<RecyclerView.ViewHolder> delegate = new ContactsDelegateV4();

    class ViewHolder extends DataBindingHolder<ItemContactsBinding> {

        /**
         * The add row passes only its root view, so bindDataByAdd uses itemView and never the item
         * binding.
         */
        public ViewHolder(ItemContactsAddBinding addBinding) {
            super(addBinding.getRoot());
        }

        public ViewHolder(ItemContactsBinding binding) {
            super(binding);
        }
    }

    public ContactsAdapter(List<OneDegreeFriendInfoModel> dataSource) {
        super(dataSource);
    }

    @Override
    protected boolean onBindDataByViewHolder(final ViewHolder holder, int position, OneDegreeFriendInfoModel item) {
        // Row 0 is bound as the add entry. Every other row reads its friend from the data source
        // inside bindDataByNormal, using position minus one.
        if(getItemViewType(position) == ITEM_VIEW_TYPE_ADD) {
            bindDataByAdd(holder);
        } else {
            bindDataByNormal(holder, position);
        }

        return false;
    }

    private void bindDataByAdd(ViewHolder holder) {
        if(holder.itemView != null) {
            // Opening the add screen first asks the host to leave edit mode, if a callback is set.
            holder.itemView.setOnClickListener(v -> {
                if(mOnEditModeActionCallback != null) {
                    mOnEditModeActionCallback.onCloseEditMode();    //添加时关闭编辑状态
                }
                IntentUtil.startActivity(v.getContext(), AddFriendActivity.class);
            });
        }
    }

    private void bindDataByNormal(final ViewHolder holder, int position) {

        // The holder is registered before the null check, so even an empty row takes part in the
        // bulk edit and shake calls.
        delegate.putView(holder);

        //第0项为添加按钮，数据下标需减1
        final OneDegreeFriendInfoModel item = getDataSource().get(position - 1);

        // A null entry leaves the row unbound, so a recycled view keeps the previous friend's
        // content and listeners.
        if(item == null) {
            return;
        }

        //加载头像
        final ViewGroup.LayoutParams headParams = holder.binding.ivContactHead.getLayoutParams();
        // The head view's layout width and height are passed to the loader along with the default
        // head image.
        BabymapImageLoader.displayImage(item.getImageUrl(), holder.binding.ivContactHead, R.mipmap.default_head,
                R.mipmap.default_head, headParams.width, headParams.height);

        // Any gender other than MALE, including none, gets the female border color and a disabled
        // gender marker.
        final boolean male = item.getGender() == OneDegreeFriendInfoModel.GenderEnum.MALE;

        //显示用户性别颜色
        if(male) {
            holder.binding.ivContactHead.setBorderColor(holder.itemView.getResources().getColor(R.color.contact_gender_male));
        } else {
            holder.binding.ivContactHead.setBorderColor(holder.itemView.getResources().getColor(R.color.contact_gender_female));
        }
        holder.binding.ivGenderColor.setEnabled(male);

        //加载昵称
        holder.binding.tvContactNickname.setText(item.getFriendName());

        List<BabyInfoModel> babies = item.getBabyList() == null ? new ArrayList<>() : item.getBabyList();
        final GridView grid = holder.binding.layoutContactBaby;
        ListAdapter listAdapter = grid.getAdapter();

        // Columns follow the baby count but never exceed two: 0 babies give 0 columns, 1 gives 1,
        // and 3 give 2, matching ContactsBabyAdapter's cap of two cells.
        grid.setNumColumns(Math.min(2, babies.size()));

        // A recycled row keeps its grid adapter, and only the data is swapped. A new adapter is
        // created only the first time the row is bound.
        if(listAdapter == null) {
            grid.setAdapter(new ContactsBabyAdapter(holder.itemView.getContext(), babies));
        } else if(listAdapter instanceof ContactsBabyAdapter) {
            ((ContactsBabyAdapter) listAdapter).setDataSource(babies);
            ((ContactsBabyAdapter) listAdapter).notifyDataSetChanged();
        }

        holder.binding.ivContactsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDeleteContact(holder, item);
            }
        });

        // In edit mode, a press starts a drag and consumes the event, which stops the click below.
        // Outside edit mode, or with no drag listener set, false lets the click fire.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mEditMode) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        if(mOnDragListener != null) {
                            mOnDragListener.onStartDrag(holder);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BabymapIntent.startUserBoardActivity(holder.itemView.getContext(), item.getFriendUserId());
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Leaving the screen hides the delete button and stops the shake, so views that are
        // recycled and scrolled back in do not keep running animations.
        if(mEditMode) {
            delegate.hideDeleteButton(holder);
            delegate.cancelShakeAnimator(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Rows coming into view in edit mode get their delete button back. The add row is kept
        // still, and friend rows start shaking.
        if(mEditMode) {
            delegate.showDeleteButton(holder);
            if(getItemViewType(holder.getAdapterPosition()) == ITEM_VIEW_TYPE_ADD) {
                delegate.cancelShakeAnimator(holder);
            } else {
                delegate.startShakeAnimator(holder);
            }
        }
    }

    private void alertDeleteContact(final ViewHolder holder, final OneDegreeFriendInfoModel item) {
        // Shaking stops for every row while the confirm dialog is open. The success, failure and
        // dialog-button paths all resume it, except when the last friend is deleted.
        delegate.cancelAllShakeAnimator();

        BabymapAlert.alertDeleteContact(holder.itemView.getContext(), holder.itemView, item.getFriendUserId(), new SimpleRequestCallback() {
            @Override
            public void onResponse(Call call, Object response, int code) {
                EventBus.getDefault().post(new HomePinsResponseModel());

                // The friend's row is looked up when the response arrives, since rows may have
                // moved while the request was pending.
                int index = getDataSource().indexOf(item);
                delegate.cancelShakeAnimator(holder);
                if (index != -1) {
                    getDataSource().remove(index);
                    // Row 0 is the add entry, so the friend's row is one past its data index.
                    notifyItemRemoved(index + 1);
                }
                delegate.removeView(holder);

                // When the last friend is removed, the host is told through the empty callback and
                // shaking is not resumed, since no friend rows are left.
                if(getDataSource().size() <= 0) {
                    if(mOnDeteleEmptyCallback != null) {
                        mOnDeteleEmptyCallback.onDeteleEmpty();
                    }
                } else {
                    delegate.startAllShakeAnimator();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                delegate.startAllShakeAnimator();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delegate.startAllShakeAnimator();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // The view type from getItemViewType picks the add layout for row 0 and the friend layout
        // for all others.
        if(viewType == ITEM_VIEW_TYPE_ADD) {
            ItemContactsAddBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_contacts_add, parent, false);
            holder = new ViewHolder(binding);
        } else {
            ItemContactsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_contacts, parent, false);
            holder = new ViewHolder(binding);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // One row is added for the add entry: 4 friends give 5 rows, and an empty list still shows
        // the add row.
        int count = super.getItemCount();
        return count + 1;
    }

    /**
     * The friend count alone, without the add row.
     */
    public int getDataItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return ITEM_VIEW_TYPE_ADD;
        }
        return super.getItemViewType(position);
    }

    /**
     * 设置Item 编辑模式
     */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;

        if(editMode) {
            delegate.openAllItemEditStatus();
        } else {
            delegate.closeAllItemEditStatus();
        }
    }

    public void setShake(boolean shake) {
        // Only stored here; nothing in this adapter reads the flag.
        mShake = shake;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void setOnDeteleEmptyCallback(OnDeteleEmptyCallback onDeteleEmptyCallback) {
        mOnDeteleEmptyCallback = onDeteleEmptyCallback;
    }

    public void setOnEditModeActionCallback(OnEditModeActionCallback onEditModeActionCallback) {
        mOnEditModeActionCallback = onEditModeActionCallback;
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        mOnDragListener = onDragListener;
    }

    @Override
    public void onMove(int oldPosition, int targetPosition) {
        if(mEditMode && oldPosition > 0 && targetPosition > 0) {
            // Reordering happens only in edit mode and among friends; the add entry at row 0
            // stays. Data indexes are one less than the adapter positions.
            Collections.swap(getDataSource(), oldPosition - 1, targetPosition - 1);
            // For example, dragging row 3 onto row 1 swaps data entries 2 and 0, then notifies the
            // adapter of the move between rows 3 and 1.
            notifyItemMoved(oldPosition, targetPosition);
        }
    }

    @Override
    public void onSwiped(int position) {

    }

    /**
     * 通讯录好友删除至空时回调
     */
    public interface OnDeteleEmptyCallback {
        void onDeteleEmpty();
    }

    /**
     * 通讯录编辑模式动作回调
     */
    public interface OnEditModeActionCallback {
        /**
         * Both are defined for the host; within this adapter only onCloseEditMode is called, when
         * the add row is tapped.
         */
        void onOpenEditMode();
        void onCloseEditMode();
    }
}
