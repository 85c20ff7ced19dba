/*
 * Shows index labels in a ListView and, as a finger moves over them, enlarges and shifts the
 * touched label and scrolls an outside RecyclerView so that label's target position sits at the
 * top. The touched row is found by dividing the touch Y by the first row's height, which works
 * because getView gives every row the list height divided by the item count. fitItemsToHeight
 * removes items until one sample row per item fits, then installs the adapter. The context has to
 * be an ActivityHost, recyclerView must be set with a LinearLayoutManager before any touch, and
 * onTouch runs only where this instance is registered as a touch listener.
 */
package eu.dorrario.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import host.ActivityHost;

import eu.selmera.R;

import java.util.Collections;
import java.util.List;

/**
 * Description:<br>
 * Alphabet indexer that scrolls a RecyclerView to the touched letter.
 *
 */
public class SideScrollAlphabetIndexer extends ListView implements OnTouchListener {
	/**
	 * Child index of the highlighted row, or -1 when none is.
	 */
	public int selectedIndex = -1;
	public RecyclerView recyclerView;
	public ActivityHost activity;
	/**
	 * -1 matches no configuration value, so the first configuration change clears the adapter.
	 */
	public int orientation = -1;
	
	public interface AdapterMaker<E> {
		
	}

	public SideScrollAlphabetIndexer(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The cast ties this view to an ActivityHost context; any other context fails during
		// inflation.
		activity = (ActivityHost) context;
	}

	public AdapterMaker adapterMaker;
	
	public AdapterMaker getAdapterMaker(){
		return adapterMaker;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		if(newConfig.orientation != orientation){
			orientation = newConfig.orientation;
			AlphabetAdapter adapter = (AlphabetAdapter) getAdapter();
			if(adapter != null){
				// Emptying the adapter leaves the indexer with no rows until new items are set.
				adapter.clear();
			}
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		if (getChildCount() == 0 && getChildAt(0) == null) {
			return false;
		}

		// Rows 30 px tall and a touch at Y 95 give row 3; a touch outside the rows clears the
		// highlight and is not consumed.
		int index = (int) (event.getY() / getChildAt(0).getHeight());
		if (index < 0 || index >= getChildCount()) {
			unhighlightItem(selectedIndex);
			selectedIndex = -1;
			return false;
		}

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			highlightItem(index);
			break;

		case MotionEvent.ACTION_MOVE:
			// Staying on one row does nothing, so the RecyclerView scrolls only when the finger
			// crosses into another row.
			if (index == selectedIndex) {
				return true;
			}

			// Un-highlight old selection and highlight new one
			unhighlightItem(selectedIndex);
			highlightItem(index);

			return true;

		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		case MotionEvent.ACTION_UP:
			// Restores the row's normal look; selectedIndex keeps its value.
			unhighlightItem(selectedIndex);
			
		case MotionEvent.ACTION_CANCEL:
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * Scales the row to double size, shifts it left, darkens its text and shows its background,
	 * records it as selected, then scrolls the RecyclerView to the item's position with no offset.
	 */
	public final void highlightItem(int index) {
		TextView indexView = (TextView) this.getChildAt(index);
		indexView.setScaleX(2);
		indexView.setScaleY(2);
		// 80 dp converted to pixels with rounding; density 2 gives a shift of -160.
		indexView.setX(-(int) (80 * this.activity.getResources().getDisplayMetrics().density + 0.5f));
		indexView.setTextColor(Color.rgb(0, 0, 0));
		indexView.getBackground().setAlpha(255);
		selectedIndex = index;
		
		@SuppressWarnings("unchecked")
		AlphabetAdapter a = (AlphabetAdapter)getAdapter();
		// The child index is used directly as the index into the adapter's item list.
		int position = a.items.get(index).position;
		
		LinearLayoutManager mLayoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager()); 
		mLayoutManager.scrollToPositionWithOffset(position, 0);
	}

	public final void unhighlightItem(int index) {
		// Out-of-range indexes, including -1, are ignored.
		if (index < 0 || index >= this.getChildCount()) {
			return;
		}

		TextView indexView = (TextView) this.getChildAt(index);
		indexView.setScaleX(1);
		indexView.setScaleY(1);
		indexView.setX(0);
		indexView.setTextColor(Color.rgb(170, 170, 170));
		indexView.getBackground().setAlpha(0);
	}

	public void setItems(AlphabetAdapter adapter) {
		// No adapter, or fewer than five items, hides the indexer.
		if (adapter == null || adapter.getCount() < 5) {
			this.setVisibility(View.GONE);
			return;
		}

		fitItemsToHeight(adapter, -1);
	}
	
	public void fitItemsToHeight(AlphabetAdapter adapter, int height){
		// Limit number of items to available space
		if (adapter != null) {
			List<IndexItem> items = adapter.items;
			
			// Zero or less falls back to the view's own height.
			if(height <= 0){
				height = this.getHeight();
			}
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Display display = activity.getWindowManager().getDefaultDisplay();
			TextView newView = (TextView) inflater.inflate(R.layout.alphabet_indexer_item, this, false);
			newView.setText("A");
			Point size = new Point();
			display.getSize(size); 
			// A sample row labelled A gives the row height; a height of 600 and a 40 px row allow
			// 15 items.
			newView.measure(size.x, size.y);
			int maxItems = height / newView.getMeasuredHeight();
			
			if (items.size() > maxItems) {
				// Remove items
				Collections.sort(items, new WeightComparator(this));
				int diff = items.size() - maxItems;
				for (int i = 0; i < diff; i++) {
					items.remove(0);
				}
				Collections.sort(items, new PositionComparator(this));
			}
		}
		
		// The adapter is installed even when it is null.
		this.setAdapter(adapter);
		
		// Force layout of the children right away.
		this.layoutChildren();

		this.setVisibility(View.VISIBLE);		
	}

	/**
	 * ArrayAdapter is given the same list that items refers to, so removals through items and
	 * clear() change the same rows.
	 */
	public static class AlphabetAdapter extends ArrayAdapter<IndexItem> {
		public final Context context;
		public final List<IndexItem> items;

		public AlphabetAdapter(Context context, int resource, List<IndexItem> items) {
			super(context, resource, items);

			this.context = context;
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			TextView text = (TextView) inflater.inflate(R.layout.alphabet_indexer_item, parent, false);

			text.setText(this.items.get(position).label);

			// Each row gets an equal share of the list height, so 600 px over 15 items gives 40 px
			// rows; backgrounds start transparent until highlighted.
			int height = parent.getHeight() / this.items.size();
			text.getLayoutParams().height = height;
			text.getBackground().setAlpha(0);

			return text;
		}
	}

	/**
	 * label is the text shown, position is the RecyclerView position scrolled to, and weight
	 * decides which items are dropped first.
	 */
	public static class IndexItem implements Comparable {
		public String label;
		public int position;
		public int weight;

		@Override
		public int compareTo(Object o) {
			IndexItem oItem = (IndexItem) o;

			// A lower weight sorts first, and equal weights compare as 0.
			return this.weight - oItem.weight;
		}

		public IndexItem(String label, int position) {
			this.label = label;
			this.position = position;
			this.weight = 0;
		}
	}	

}
