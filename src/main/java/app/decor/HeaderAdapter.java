package app.decor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * getHeaderId returns -1 for positions without a header. Consecutive positions with equal IDs form
 * one section, and StickyHeaderDecoration draws one header per section.
 */
public interface HeaderAdapter<VH extends RecyclerView.ViewHolder> {
    /**
     * @param position the adapter position
     * @return the header ID for the view at position
     */
    public long getHeaderId(int position);

    /**
     * Create a new {@link RecyclerView.ViewHolder} for a header view.
     *
     * @param parent the {@link RecyclerView} that this view will be added to
     * @return a new {@link RecyclerView.ViewHolder} for a sticky header
     */
    public VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * This can behave similarly to {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)} except
     * that it is called when the {@link RecyclerView.ViewHolder} should represent a header view.
     *
     * @param viewholder the {@link RecyclerView.ViewHolder} to bind data to
     * @param position the adapter position
     */
    public void onBindHeaderViewHolder(VH viewholder, int position);

}
