package adapters;

import java.util.List;

/**
 * 列表数据的增删操作
 */

public interface ListController {
    /**
     * 移除指定位置的项目
     */
    void removeAt(int index);

    /**
     * 添加一个项目
     */
    void add(Object item);

    /**
     * 清空数据
     */
    void clear();

    /**
     * 追加数据
     */
    void addAllItems(List items);

    /**
     * 替换所有数据
     */
    void replaceAllItems(List items);
}
