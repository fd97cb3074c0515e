/*
 * A single-method contract returning the layout id for a toolbar's content.
 */
package app.permission;

public interface ToolbarLayout {

    int getToolbarContentLayout();

}
