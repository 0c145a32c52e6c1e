/*
 * Stand-in for emojicon's EditText helper, which the served emojicon 1.4.1 lacks: typing and
 * deleting emoji hand on to the served EmojiconsFragment's static input and backspace.
 */
package io.github.rockerhieu.emojicon.emoji;

import android.widget.EditText;

import io.github.rockerhieu.emojicon.EmojiconsFragment;

public class EmojiEditTextUtil {

    public static void input(EditText editText, Emojicon emojicon) {
        EmojiconsFragment.input(editText, emojicon);
    }

    public static void backspace(EditText editText) {
        EmojiconsFragment.backspace(editText);
    }
}
