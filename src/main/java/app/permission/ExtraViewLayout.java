/*
 * Lets an implementer supply a layout id and set up its extra view.
 */
package app.permission;

public interface ExtraViewLayout {

    int getLayout();

    void setExtraView();

}
