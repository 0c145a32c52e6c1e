/*
 * Builds the text editing screen on top of EditActivity. onCreate registers the activity with its
 * own notifier, lets the base onCreate run, then sets the layout, and that call triggers
 * onViewChanged. onViewChanged binds the input, the clear label and line and the length label,
 * wires the confirm and clear clicks, and attaches a text watcher that sends each finished edit to
 * afterEditChange. afterViews runs last.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * EditActivity. The manifest and the callers use this class, not the base class.
 */
public final class EditActivity_ extends EditActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration done in init_ goes to whichever notifier is current, so this instance's
        // notifier is current only around init_ and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Before this call every bound field is null, since binding happens in the onViewChanged
        // it triggers.
        setContentView(R.layout.activity_edit);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three setContentView overloads notify, so binding happens whichever one is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * HasViews asks for the non-generic form of the platform's findViewById.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ed_content = ((EditText) hasViews.findViewById(R.id.ed_content));
        tv_edit_clean = ((TextView) hasViews.findViewById(R.id.tv_edit_clean));
        // No cast, so any view type with this id is accepted; a missing id leaves it null.
        line_edit_clean = hasViews.findViewById(R.id.line_edit_clean);
        tv_text_length = ((TextView) hasViews.findViewById(R.id.tv_text_length));
        {
            View view = hasViews.findViewById(R.id.layout_confirm);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditActivity_.this.clickSave();
                    }

                }
                );
            }
        }
        {
            // Looks up the same ed_content view again, this time as a TextView, to attach the
            // watcher.
            final TextView view = ((TextView) hasViews.findViewById(R.id.ed_content));
            if (view!= null) {
                // addTextChangedListener adds a watcher instead of replacing one, so binding the
                // same view object twice leaves two watchers, each calling afterEditChange.
                view.addTextChangedListener(new TextWatcher() {


                    // Only afterTextChanged is used; the other two callbacks do nothing.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Receives the Editable after the change is applied, so afterEditChange
                        // sees the final text.
                        EditActivity_.this.afterEditChange(s);
                    }

                }
                );
            }
        }
        {
            // tv_edit_clean is both a bound field and this click target, so the same label is kept
            // in the field and opens clickClean.
            View view = hasViews.findViewById(R.id.tv_edit_clean);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EditActivity_.this.clickClean();
                    }

                }
                );
            }
        }
        // Runs after the watcher and both click handlers are attached, and again on every later
        // setContentView.
        afterViews();
    }

}
