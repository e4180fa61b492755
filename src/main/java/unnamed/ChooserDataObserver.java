package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

public class ChooserDataObserver extends DataSetObserver {
    public final ActivityChooserView chooserView;

    public ChooserDataObserver(ActivityChooserView view) {
        this.chooserView = view;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Both changed and invalidated notifications are passed on to the chooser view's adapter,
        // so its list follows the data.
        chooserView.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        chooserView.mAdapter.notifyDataSetInvalidated();
    }
}
