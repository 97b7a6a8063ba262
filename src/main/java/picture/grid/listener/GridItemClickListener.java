/*
 * Captures one grid item's media, path, position and view holder when it is built. On each click
 * it forwards them with the clicked view to the adapter's e method.
 */
package picture.grid.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * ImageGrid界面列表中的点击事件
 */
public final class GridItemClickListener implements View.OnClickListener {

  @NonNull
  public final LocalMedia localMedia;
  @NonNull
  public final String path;
  public final int position;
  @NonNull
  public final PictureImageGridAdapter.ViewHolder holder;

  @NonNull
  public final PictureImageGridAdapter adapter;

  public GridItemClickListener(@NonNull PictureImageGridAdapter adapter,
      @NonNull LocalMedia localMedia, @NonNull String path, int position,
      @NonNull PictureImageGridAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.localMedia = localMedia;
    this.path = path;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // The forwarded values are fixed at construction, so a holder bound to a different item needs
    // a new listener to report that item.
    adapter.e(localMedia, path, position, holder, view);
  }
}
