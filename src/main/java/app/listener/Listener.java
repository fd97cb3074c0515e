/*
 * Callback base with required start and finish hooks; onCancel is optional.
 */
package app.listener;

public abstract class Listener {
    public abstract void onStart();

    public abstract void onFinish();


    public void onCancel(){

    }



}
