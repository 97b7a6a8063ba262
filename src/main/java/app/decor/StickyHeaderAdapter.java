package app.decor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 带标签的粘性头部适配器
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> extends  HeaderAdapter<T>  {

    /**
     * 获取标签集合
     * @return
     */
    public List<LabelHolder> getHeaders();

    /**
     * 获取 Header 的 Type
     * @param position
     * @return
     */
    public int getHeaderViewType(int position);

    /**
     * Get the first view position for the header at the given index.
     *
     * @param itemPosition the item adapter position (not a header position)
     * @return the position of the first view for this header
     */
    public int getHeaderPositionForItem(int itemPosition);



}
