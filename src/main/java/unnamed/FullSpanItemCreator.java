package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Reading is delegated to FullSpanItem's Parcel constructor, which fixes the field order. newArray
 * returns an array of the requested size filled with nulls.
 */
public final class FullSpanItemCreator
implements Parcelable.Creator<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem> {
  public FullSpanItemCreator() {}

  @Override
  public StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem createFromParcel(Parcel in) {
    return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem(in);
  }

  @Override
  public StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[] newArray(int size) {
    return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
  }
}
