/*
 * Shows one image taken from the fragment arguments and reports each toggle of its checkbox to the
 * host activity. onAttach keeps the activity as listener when it implements OnSelectImageListener;
 * onActivityCreatedBinding then reads the image, binds its path and registers this fragment for
 * check changes.
 */
package com.selsatix.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.selsatix.client.R;
import com.selsatix.client.databinding.FragmentSelectImageBinding;
import com.selsatix.client.fragment.base.DataBindingFragment;
import com.selsatix.client.listener.OnSelectImageListener;
import com.selsatix.image.selector.library.bean.Image;

public class SelectImageFragment extends DataBindingFragment<FragmentSelectImageBinding> implements CompoundButton.OnCheckedChangeListener {

    private Image mImage;
    private OnSelectImageListener mOnSelectImageListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnSelectImageListener) {
            mOnSelectImageListener = (OnSelectImageListener) activity;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_image;
    }

    @Override
    protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentSelectImageBinding binding) {
        // Needs an "image" Serializable argument; without the bundle or key, a
        // NullPointerException follows.
        mImage = (Image)getArguments().getSerializable("image");
        binding.setImageUrl(mImage.path);
        binding.cbSelectImage.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stays null when the host activity lacks the interface, so toggles are then ignored.
        if(mOnSelectImageListener != null){
            mOnSelectImageListener.onSelectedImage(mImage, isChecked);
        }
    }
}
