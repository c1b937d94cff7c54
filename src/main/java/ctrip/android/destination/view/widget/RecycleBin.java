/*
 * Pools the list view's child views for reuse. fillActiveViews snapshots the current children,
 * getActiveView returns them by adapter position, and scrapActiveViews moves the rest into
 * per-type scrap lists, trimmed by pruneScrapViews; getScrapView later serves positions from those
 * lists. Views with transient state are kept apart, keyed by position. setViewTypeCount must run
 * before any scrap method, since it creates the lists.
 */
package ctrip.android.destination.view.widget;

import android.annotation.TargetApi;
import android.os.Build;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;

/**
 * Keeps detached child views of a {@link HorizontalListView} for reuse,
 * sorted by view type, plus views that still have transient state.
 */
class RecycleBin {
	final HorizontalListView listView;
	/**
	 * Adapter position of activeViews[0]; maps positions to array slots and tags scrapped views
	 * with where they came from.
	 */
	private int firstPosition;
	private View[] activeViews;
	private SparseArrayCompat<View> transientViews;
	private int viewTypeCount;
	private ArrayList<View>[] typedViews;
	private ArrayList<View> singleTypeViews;
	HorizontalListView.RecyclerListener recyclerListener;

	/**
	 * Replaces the pools with viewTypeCount new empty lists, discarding the previous ones; a count
	 * below 1 is rejected.
	 */
	public void setViewTypeCount(int viewTypeCount) {
		if (viewTypeCount < 1) {
			throw new IllegalArgumentException(
					"Can't have a viewTypeCount < 1");
		}
		ArrayList<View>[] scrapViews = new ArrayList[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++) {
			scrapViews[i] = new ArrayList<View>();
		}
		this.viewTypeCount = viewTypeCount;
		this.singleTypeViews = scrapViews[0];
		this.typedViews = scrapViews;
	}

	/**
	 * Forces a new layout on every pooled and transient view, so each is measured and laid out
	 * again when it is reused.
	 */
	public void markChildrenDirty() {
		if (this.viewTypeCount == 1) {
			ArrayList<View> scrap = this.singleTypeViews;
			int scrapCount = scrap.size();
			for (int i = 0; i < scrapCount; i++) {
				((View) scrap.get(i)).forceLayout();
			}
		} else {
			int typeCount = this.viewTypeCount;
			for (int i = 0; i < typeCount; i++) {
				ArrayList<View> scrap = this.typedViews[i];
				int scrapCount = scrap.size();
				for (int j = 0; j < scrapCount; j++) {
					((View) scrap.get(j)).forceLayout();
				}
			}
		}
		if (this.transientViews != null) {
			int i = 0;
			int count = this.transientViews.size();
			for (; i < count; i++)
				((View) this.transientViews.valueAt(i)).forceLayout();
		}
	}

	public boolean shouldRecycleViewType(int viewType) {
		return viewType >= 0;
	}

	void clearScrap() {
		if (this.viewTypeCount == 1) {
			ArrayList<View> scrap = this.singleTypeViews;
			int scrapCount = scrap.size();
			for (int i = 0; i < scrapCount; i++) {
				// Index scrapCount - 1 - i is always the current last element, so the list empties
				// from the end: with 3 views it removes 2, 1, then 0.
				this.listView
						.removeDetachedView(
								(View) scrap.remove(scrapCount - 1 - i), false);
			}
		} else {
			int typeCount = this.viewTypeCount;
			for (int i = 0; i < typeCount; i++) {
				ArrayList<View> scrap = this.typedViews[i];
				int scrapCount = scrap.size();
				for (int j = 0; j < scrapCount; j++) {
					this.listView.removeDetachedView(
							(View) scrap.remove(scrapCount - 1 - j), false);
				}
			}
		}
		if (this.transientViews != null)
			this.transientViews.clear();
	}

	/**
	 * Grows the array only when it is too small and never shrinks it; slot i gets child i, which
	 * stands for position firstActivePosition + i.
	 */
	void fillActiveViews(int childCount, int firstActivePosition) {
		if (this.activeViews.length < childCount) {
			this.activeViews = new View[childCount];
		}
		this.firstPosition = firstActivePosition;
		View[] activeViews = this.activeViews;
		for (int i = 0; i < childCount; i++) {
			View child = this.listView.getChildAt(i);
			activeViews[i] = child;
		}
	}

	/**
	 * Each active view is returned at most once, since its slot is cleared. Example: firstPosition
	 * 10 and position 12 give index 2; position 9 gives null.
	 */
	View getActiveView(int position) {
		int index = position - this.firstPosition;
		View[] activeViews = this.activeViews;
		if ((index >= 0) && (index < activeViews.length)) {
			View match = activeViews[index];
			activeViews[index] = null;
			return match;
		}
		return null;
	}

	View getTransientView(int position) {
		if (this.transientViews != null) {
			int index = this.transientViews.indexOfKey(position);
			if (index >= 0) {
				View result = (View) this.transientViews.valueAt(index);
				this.transientViews.removeAt(index);
				return result;
			}
		}
		return null;
	}

	void clearTransientViews() {
		if (this.transientViews != null)
			this.transientViews.clear();
	}

	/**
	 * With one type the adapter is not consulted; otherwise a type outside 0..viewTypeCount-1
	 * yields null.
	 */
	View getScrapView(int position) {
		if (this.viewTypeCount == 1) {
			return retrieveFromScrap(this.singleTypeViews, position);
		}
		int whichScrap = this.listView.adapter.getItemViewType(position);
		if ((whichScrap >= 0) && (whichScrap < this.typedViews.length)) {
			return retrieveFromScrap(this.typedViews[whichScrap], position);
		}
		return null;
	}

	@TargetApi(14)
	void addScrapView(View scrap, int position) {
		HorizontalListView.LayoutParams lp = (HorizontalListView.LayoutParams) scrap
				.getLayoutParams();
		if (lp == null) {
			return;
		}
		// Recorded so retrieveFromScrap can later prefer this view for the same position.
		lp.scrappedFromPosition = position;
		int viewType = lp.viewType;
		boolean scrapHasTransientState = ViewCompat.hasTransientState(scrap);
		// Pooled only with a non-negative type and no transient state; a transient view goes to
		// the position map, and a negative-type view without transient state is kept nowhere.
		if ((shouldRecycleViewType(viewType)) && (!scrapHasTransientState)) {
			if (this.viewTypeCount == 1) {
				this.singleTypeViews.add(scrap);
			} else {
				this.typedViews[viewType].add(scrap);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				scrap.setAccessibilityDelegate(null);
			}
			if (this.recyclerListener != null)
				this.recyclerListener.onMovedToScrapHeap(scrap);
		} else if (scrapHasTransientState) {
			if (this.transientViews == null) {
				this.transientViews = new SparseArrayCompat<View>();
			}
			this.transientViews.put(position, scrap);
		}
	}

	@TargetApi(14)
	void scrapActiveViews() {
		View[] activeViews = this.activeViews;
		boolean multipleScraps = this.viewTypeCount > 1;
		ArrayList<View> scrapViews = this.singleTypeViews;
		int count = activeViews.length;
		for (int i = count - 1; i >= 0; i--) {
			View victim = activeViews[i];
			if (victim != null) {
				HorizontalListView.LayoutParams lp = (HorizontalListView.LayoutParams) victim
						.getLayoutParams();
				int whichScrap = lp.viewType;
				activeViews[i] = null;
				boolean scrapHasTransientState = ViewCompat
						.hasTransientState(victim);
				if ((shouldRecycleViewType(whichScrap))
						&& (!scrapHasTransientState)) {
					// scrapViews starts as the single-type list and is switched per view only when
					// several types exist.
					if (multipleScraps)
						scrapViews = this.typedViews[whichScrap];
					// Slot i held the view for adapter position firstPosition + i, e.g. 10 + 3 =
					// 13.
					lp.scrappedFromPosition = (this.firstPosition + i);
					scrapViews.add(victim);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						victim.setAccessibilityDelegate(null);
					}
					if (this.recyclerListener != null) {
						this.recyclerListener.onMovedToScrapHeap(victim);
					}
				} else {
					if (scrapHasTransientState) {
						// Unlike addScrapView, a transient view here is passed to
						// removeDetachedView before it is kept in the map.
						this.listView.removeDetachedView(victim, false);
						if (this.transientViews == null)
							this.transientViews = new SparseArrayCompat<View>();
						this.transientViews.put(this.firstPosition + i, victim);
					}
				}
			}
		}
		pruneScrapViews();
	}

	/**
	 * Caps each type's pile at the length of the active array and drops transient views whose
	 * transient state has ended.
	 */
	private void pruneScrapViews() {
		int maxViews = this.activeViews.length;
		int viewTypeCount = this.viewTypeCount;
		ArrayList<View>[] scrapViews = this.typedViews;
		for (int i = 0; i < viewTypeCount; i++) {
			ArrayList<View> scrapPile = scrapViews[i];
			int size = scrapPile.size();
			// Example: 7 pooled views and 5 active slots give extras 2, removing indices 6 then 5;
			// a negative extras skips the loop.
			int extras = size - maxViews;
			size--;
			for (int j = 0; j < extras; j++) {
				this.listView
						.removeDetachedView(
								(View) scrapPile.remove(size--), false);
			}
		}
		if (this.transientViews != null) {
			int i = 0;
			while (i < this.transientViews.size()) {
				View view = (View) this.transientViews.valueAt(i);
				if (!ViewCompat.hasTransientState(view)) {
					this.transientViews.removeAt(i);
					// Steps back after removeAt, since the later entries shift down one index and
					// the next one would otherwise be skipped.
					i--;
				}
				i++;
			}
		}
	}

	/**
	 * Scans for a view scrapped from this position, falls back to the last view in the list, and
	 * returns null only when the list is empty.
	 */
	View retrieveFromScrap(ArrayList<View> scrapViews, int position) {
		int size = scrapViews.size();
		if (size > 0) {
			// prefer the view that was scrapped from the same position
			for (int i = 0; i < size; i++) {
				View view = scrapViews.get(i);
				if (((HorizontalListView.LayoutParams) view.getLayoutParams()).scrappedFromPosition == position) {
					scrapViews.remove(i);
					return view;
				}
			}

			return scrapViews.remove(size - 1);
		}

		return null;
	}

	RecycleBin(HorizontalListView listView) {
		this.listView = listView;
		this.activeViews = new View[0];
	}
}
