package app.permission;

import java.util.List;

/**
 * 权限获取回调
 */
public interface PermissionCallback {

    /**
     * 获取权限成功
     */
    void granted();

    /**
     * 获取权限失败
     *
     * @param permissions 没有被获取的权限
     */
    void denied(List<String> permissions);

}
