/*
 * Shows one image loaded from a URL. createImageFragments builds one fragment per URL and stores
 * that URL in the fragment's arguments, and onCreateView inflates the layout and loads that URL
 * into it.
 */
package com.selsatix.client.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class ImageFragment extends Fragment {

    private View layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is cast to ImageView, so fragment_image's root view must itself be an
        // ImageView.
        layout = inflater.inflate(R.layout.fragment_image, null);
        String url = getArguments().getString("url");
        BabymapImageLoader.displayImage(url, (ImageView) layout);
        return layout;
    }

    public static ImageFragment[] createImageFragments(List<String> images) {
        // Array order follows the list order; an empty list gives an empty array.
        ImageFragment[] fragments = new ImageFragment[images.size()];
        for (int i = 0; i < images.size(); i++) {
            ImageFragment imageFragment = new ImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", images.get(i));
            imageFragment.setArguments(bundle);
            fragments[i] = imageFragment;

        }
        return fragments;
    }

    public void displayImage(String url) {
        // Reuses the view made in onCreateView, so it must be called after the view exists.
        BabymapImageLoader.displayImage(url, (ImageView) layout);
    }
}
