/*
 * Shows an error image and message from an inflated layout, set up from XML attributes at
 * construction or through setters later. init reads the ErrorLayout styleable by raw index: image,
 * text visibility, text and text background. The text is applied only when non-empty, and the
 * image and background only when nonzero. create builds one in code that fills its parent and
 * carries the given message.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;

public class ErrorLayout extends RelativeLayout {

    private TextView mErrorTextView;
    private ImageView mErrorImageView;

    public ErrorLayout(Context context) {
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.layout_error, this);
        mErrorImageView = (ImageView) findViewById(R.id.loading_error_image);
        mErrorTextView = (TextView) findViewById(R.id.tv_progress_error);
        // The TypedArray has to be recycled once read, which the end of init does.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorLayout);
        // Attribute indices within R.styleable.ErrorLayout
        int errorImage = typedArray.getResourceId(1, R.mipmap.loading_error);
        if (errorImage != 0) {
            setImageResource(errorImage);
        }
        // Read as an int and passed straight to setVisibility, so the attribute must hold a View
        // visibility constant; it defaults to visible.
        int errorTextVisibility = typedArray.getInt(2, View.VISIBLE);
        setErrorTextVisibility(errorTextVisibility);
        CharSequence errorText = typedArray.getText(0);
        // An absent or empty text attribute keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(errorText)) {
            setErrorText(errorText);
        }
        // Defaults to 0, so with no attribute the text keeps the layout's own background.
        int textBackground = typedArray.getResourceId(3, 0);
        if (textBackground != 0) {
            setErrorTextBackgroundResource(textBackground);
        }
        typedArray.recycle();
    }

    public TextView getErrorTextView() {
        return mErrorTextView;
    }

    public ImageView getErrorImageView() {
        return mErrorImageView;
    }

    public void setErrorText(CharSequence errorText) {
        // null becomes an empty string, so a null message clears the text instead of passing null
        // on.
        mErrorTextView.setText(errorText == null ? "" : errorText);
    }

    public void setErrorTextBackgroundResource(@DrawableRes int resid) {
        mErrorTextView.setBackgroundResource(resid);
    }

    public void setErrorTextVisibility(int errorTextVisibility) {
        mErrorTextView.setVisibility(errorTextVisibility);
    }

    public void setImageResource(@DrawableRes int resid) {
        // Applies the drawable as the image view's background, not as its image content.
        mErrorImageView.setBackgroundResource(resid);
    }

    public static ErrorLayout create(Context context, CharSequence errorText) {
        ErrorLayout errorLayout = new ErrorLayout(context);
        // Plain ViewGroup.LayoutParams filling both axes; when the view is added, a parent that
        // needs its own params type converts them.
        errorLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorLayout.setErrorText(errorText);
        return errorLayout;
    }
}
