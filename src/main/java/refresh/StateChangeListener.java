package refresh;

import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import e.g0_2;

import we.j_2;

/**
 * 状态改变事件监听器
 */

public interface StateChangeListener {
    /**
     * Restricted to library code and subclasses, so lint flags calls from anywhere else.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@g0_2 j_2 refreshLayout, @g0_2 RefreshState oldState, @g0_2 RefreshState newState);
}
