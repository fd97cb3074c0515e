/*
 * Callback base with required start and stop hooks; reset is optional.
 */
package app.ui.callback;

public abstract class ActionHandler {

    public abstract void onStart();

    public abstract void onStop();

    public void onReset() {
    }

}
