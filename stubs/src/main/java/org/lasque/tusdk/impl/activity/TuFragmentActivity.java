/*
 * Stand-in for the screen that hosts a TuSDK component: shows the fragment of the component that
 * is being shown (TuEditMultipleComponent.showComponent).
 */
package org.lasque.tusdk.impl.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.lasque.tusdk.impl.components.TuEditMultipleComponent;

public class TuFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TuEditMultipleComponent component = TuEditMultipleComponent.showing();
        if (component == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            try {
                Fragment fragment = component.componentOption().editMultipleOption().getComponentClazz().newInstance();
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
