/*
 * Builds a fixed row of six gray square cells and lays a transparent, cursorless EditText over it;
 * the EditText holds the real text and takes the keys, while the cells only mirror it. Every text
 * change runs afterTextChanged, which redraws the cells through showPassword and then tells the
 * listener, adding a finish call once six characters are present. setPasswordType sets the
 * keyboard kind and the masking flag together. The visibility methods only redraw the cells from
 * the EditText's current text.
 */
package com.example.yym.bulaomei.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of password cells under a transparent EditText that takes the keyboard's input.
 */
public class GridPasswordView extends FrameLayout implements PasswordView {
    /**
     * Sets both the cell count and the EditText's maximum length, so the text can never outgrow
     * the cells.
     */
    private static final int PASSWORD_LENGTH = 6;

    private TextView[] cells = new TextView[PASSWORD_LENGTH];
    private EditText input;
    /**
     * When false, showPassword draws a dot for each entered character instead of the character
     * itself; it changes only through setPasswordVisibility.
     */
    private boolean passwordVisible;
    /**
     * May be null, in which case afterTextChanged only redraws the cells.
     */
    private OnPasswordChangedListener listener;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        // Called once every cell is filled.
        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cells are 40dp squares, and the EditText added below gets the same height so it covers
        // the row.
        int cellSize = Util.dpToPx(getResources(), 40);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            cells[i] = new TextView(context);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextColor(Color.BLACK);
            cells[i].setBackgroundColor(Color.LTGRAY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellSize, cellSize);
            // Only the gaps between cells get a 4dp left margin, so the row is 6×40 + 5×4 = 260dp
            // wide.
            if (i != 0) {
                params.leftMargin = Util.dpToPx(getResources(), 4);
            }
            row.addView(cells[i], params);
        }
        // The row is added first, so the EditText added after it is drawn on top of it in this
        // FrameLayout.
        addView(row);

        input = new EditText(context);
        // No background and transparent text keep the EditText out of sight while it still takes
        // focus and key input; the cells show its content instead.
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        // Longer input is cut to six characters, so setPassword("12345678") stores "123456" and
        // psw.length() never exceeds the cell count.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                // The cells are redrawn before the listener is called, so they already show the
                // new text when it runs.
                showPassword();
                if (listener != null) {
                    listener.onTextChanged(psw);
                    // onInputFinish follows onTextChanged whenever the text reaches six
                    // characters; a seventh key is dropped by the length filter, so it fires no
                    // further calls.
                    if (psw.length() == PASSWORD_LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize));
        // Starts on the numeric password keyboard with masked cells; this also runs the first
        // showPassword, which leaves all cells empty.
        setPasswordType(PasswordType.NUMBER);
    }

    /**
     * Rewrites all six cells from the EditText's text: positions past its length are emptied, and
     * the rest show either the character or a dot. For example, hidden text "12" gives two dots
     * and four empty cells.
     */
    private void showPassword() {
        String psw = getPassWord();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i >= psw.length()) {
                cells[i].setText("");
            } else if (passwordVisible) {
                cells[i].setText(String.valueOf(psw.charAt(i)));
            } else {
                cells[i].setText("●");
            }
        }
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPasswordType(PasswordType type) {
        int inputType;
        // Any type not listed here, NUMBER included, falls to the numeric password keyboard.
        switch (type) {
            case TEXT:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case TEXTVISIBLE:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case TEXTWEB:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
            default:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
        }
        input.setInputType(inputType);
        // Only TEXTVISIBLE shows the characters; every other type masks them, including a switch
        // away from TEXTVISIBLE.
        setPasswordVisibility(type == PasswordType.TEXTVISIBLE);
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        showPassword();
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    public void clearPassword() {
        // Clearing goes through the EditText, so the watcher empties the cells and reports an
        // empty string to the listener.
        input.setText("");
    }

    @Override
    public String getPassWord() {
        return input.getText().toString();
    }

    @Override
    public void setPassword(String str) {
        input.setText(str);
        // Puts the cursor after the text as it stands once the filter has cut it, so further
        // typing appends; input.length() is at most six here.
        input.setSelection(input.length());
    }
}
