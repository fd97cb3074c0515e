// Stand-in for MarqueeView (com.xj.marqueeview, not served on Maven Central):
// one kind of marquee row: its layout, which items it takes and how it binds them.
package com.xj.marqueeview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
