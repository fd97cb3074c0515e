/*
 * Reports together whether refreshing and loading more are currently possible.
 */
package refresh;

public interface DualStateListener {
    void onDualStateChanged(boolean canRefresh, boolean canLoadMore);
}
