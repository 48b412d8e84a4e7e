/*
 * Wraps a QMUIPagerAdapter so a QMUIViewPager can loop. getCount multiplies the real count by the
 * pager's infinite ratio, and creating, destroying and titling pages fold the virtual position
 * back into range with a modulo. Every other call is forwarded unchanged, including observer
 * registration, so listeners live on the wrapped adapter. Looping is read from the pager on every
 * call, never cached here.
 */
package app.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class InfinitePagerAdapter extends PagerAdapter {

    public final QMUIViewPager viewPager;
    public final QMUIPagerAdapter adapter;


    public InfinitePagerAdapter(QMUIViewPager viewPager, QMUIPagerAdapter adapter) {
        super();
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Folding is skipped when looping is off or the adapter is empty, which also keeps the
        // modulo from dividing by zero. Example: with 5 items, position 237 maps to 2.
        int count = adapter.getCount();
        int itemPosition = (!viewPager.isEnableLoop() || count == 0) ? position : position % count;
        adapter.destroyItem(viewGroup, itemPosition, object);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        adapter.finishUpdate(viewGroup);
    }

    @Override
    public final int getCount() {
        int count = adapter.getCount();
        // The count is multiplied by the infinite ratio only when looping is enabled and there are more
        // than 3 items. Example: 5 items with ratio 100 gives 500 pages. With 3 or fewer items
        // positions are already in range, so the modulo elsewhere changes nothing.
        if (viewPager.isEnableLoop() && count > 3) {
            count *= viewPager.getInfiniteRatio();
        }
        return count;
    }

    @Override
    public final int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Reduced regardless of looping; with an empty adapter the modulo throws
        // ArithmeticException.
        return adapter.getPageTitle(position % adapter.getCount());
    }

    /**
     * Positions here and in setPrimaryItem are passed on unfolded.
     */
    @Override
    public final float getPageWidth(int i) {
        return adapter.getPageWidth(i);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        int count = adapter.getCount();
        // Uses the same folding as destroyItem, so a page is created and later destroyed under the
        // same real index.
        int itemPosition = (!viewPager.isEnableLoop() || count == 0) ? position : position % count;
        return adapter.instantiateItem(viewGroup, itemPosition);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return adapter.isViewFromObject(view, obj);
    }

    /**
     * Notifies this adapter's own observers through super, then the wrapped adapter, which holds
     * the observers registered through this wrapper.
     */
    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        adapter.restoreState(parcelable, classLoader);
    }

    @Override
    public final Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        adapter.setPrimaryItem(viewGroup, i, obj);
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        adapter.startUpdate(viewGroup);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.unregisterDataSetObserver(dataSetObserver);
    }
}
