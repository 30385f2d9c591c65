/*
 * An EditText whose input connection handles deletion itself. A delete key press removes the last
 * character of the whole text, wherever the cursor is, and moves the cursor to the end. A
 * one-character backward deleteSurroundingText, as soft keyboards send, is turned into delete key
 * events so it takes the same path. All other keys and larger deletions pass to the wrapped
 * connection. The class can also paint itself a random opaque background color.
 */
package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.graphics.Color;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.util.Random;

public class ZanyEditText extends EditText {
    private Random random = new Random();

    public ZanyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanyEditText(Context context) {
        super(context);
    }

    public void setRandomBackgroundColor() {
        // nextInt(256) yields 0 to 255 per channel, the full range Color.rgb accepts, and
        // Color.rgb sets full alpha.
        final int red = random.nextInt(256);
        final int green = random.nextInt(256);
        final int blue = random.nextInt(256);

        this.setBackgroundColor(Color.rgb(red, green, blue));
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection EditText would give the keyboard; mutable true lets that target be
        // replaced later through setTarget.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            boolean result = false;

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // The delete press is consumed here and never reaches the wrapped connection, so
                // result stays false.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    final ZanyEditText editTextView = ZanyEditText.this;
                    final String editTextValue = editTextView.getText()
                            .toString();

                    // Empty text is left alone. Example: "abc" becomes "ab" with the cursor at 2,
                    // even if the cursor was at 1.
                    if (editTextValue.length() > 0) {
                        final String newValue = editTextValue.substring(0,
                                editTextValue.length() - 1);

                        editTextView.setText(newValue);

                        // setText installs new text, so the cursor is set on the fresh getText()
                        // rather than on an earlier reference.
                        Selection.setSelection(editTextView.getText(), newValue.length());
                    }
                } else {
                    result = super.sendKeyEvent(event);
                }
            } else {
                result = super.sendKeyEvent(event);
            }
            return result;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            boolean result = false;
            // Because the delete press returns false, && skips the release event and this returns
            // false, though the text has already been shortened.
            if (beforeLength == 1 && afterLength == 0) {
                result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                result = super.deleteSurroundingText(beforeLength,
                        afterLength);
            }
            return result;
        }
    }
}
