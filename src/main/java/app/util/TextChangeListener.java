/*
 * Adapts TextWatcher so subclasses implement only onValueChanged, which receives each changed text
 * together with the object given at construction; the before and after callbacks do nothing.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChangeListener<T> implements TextWatcher {

    private T object;

    public TextChangeListener(T object) {
        this.object = object;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onValueChanged(s, object);
    }

    public abstract void onValueChanged(CharSequence s, T object);

    @Override
    public void afterTextChanged(Editable s) {

    }
}
