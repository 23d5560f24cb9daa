/*
 * Exercises the GridPasswordView in MainActivity's layout through key events sent to the activity
 * and through its public methods, then reads back the EditText's text, its input type and the text
 * of each cell. Children are reached by position: child 0 is the row of cells and child 1 the
 * overlaid EditText, so both helpers depend on the order in which the view adds them.
 */
package com.example.yym.bulaomei.view;

import static android.view.KeyEvent.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yym.bulaomei.MainActivity;
import com.example.yym.bulaomei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridPasswordViewTest {
    private Activity activity;
    private GridPasswordView grid;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.grid_password);
        // Focus goes to the grid so that key events sent to the activity reach its EditText.
        grid.requestFocus();
    }

    private void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            // Sends only ACTION_DOWN events, which are enough for the EditText to turn keys into
            // text, as the assertions show.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    private String cell(int i) {
        return ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(i)).getText().toString();
    }

    private int inputType() {
        return ((TextView) grid.getChildAt(1)).getInputType();
    }

    @Test
    public void typingFillsTheGridAndTellsTheListener() {
        final List<String> heard = new ArrayList<>();
        grid.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                heard.add(psw);
            }

            @Override
            public void onInputFinish(String psw) {
                heard.add("full " + psw);
            }
        });

        // The seventh key is cut by the length filter, so the listener hears six growing strings
        // and one finish call, and nothing for the seventh key.
        press(KEYCODE_1, KEYCODE_2, KEYCODE_3, KEYCODE_4, KEYCODE_5, KEYCODE_6, KEYCODE_7);

        assertEquals("123456", grid.getPassWord());
        assertEquals(Arrays.asList("1", "12", "123", "1234", "12345", "123456", "full 123456"), heard);
        // Cells are masked by default, so the sixth cell shows a dot.
        assertEquals("●", cell(5));
    }

    @Test
    public void typeSetsTheKeyboardAndWhetherCellsAreMasked() {
        // A letter is rejected by the default numeric keyboard, so the text stays empty.
        press(KEYCODE_A);
        assertEquals("", grid.getPassWord());
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, inputType());

        grid.setPasswordType(PasswordType.TEXT);
        press(KEYCODE_A);
        assertEquals("a", grid.getPassWord());
        // TEXT accepts letters but still masks them.
        assertEquals("●", cell(0));

        grid.setPasswordType(PasswordType.TEXTVISIBLE);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, inputType());
        // TEXTVISIBLE unmasks the existing text at once; switching to TEXTWEB below masks it
        // again.
        assertEquals("a", cell(0));

        grid.setPasswordType(PasswordType.TEXTWEB);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD, inputType());
        assertEquals("●", cell(0));
    }

    @Test
    public void setStopsAtAFullGridToggleShowsItDeleteAndClearEmptyTheCells() {
        // The length filter cuts eight digits to six before they are stored.
        grid.setPassword("12345678");
        assertEquals("123456", grid.getPassWord());
        grid.togglePasswordVisibility();
        // Toggling turns the default mask off, so the last cell shows the real digit.
        assertEquals("6", cell(5));

        // Delete removes the last character, and the sixth cell empties because the text is now
        // five characters long.
        press(KEYCODE_DEL);
        assertEquals("12345", grid.getPassWord());
        assertEquals("", cell(5));

        // Clearing empties the text and every cell, the first one included.
        grid.clearPassword();
        assertEquals("", grid.getPassWord());
        assertEquals("", cell(0));
    }
}
