package popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * Shows a menu in a list popup anchored to a view, with rows made by a BaseMenuAdapter instead of
 * appcompat's own menu adapter. Clicking a row performs that item's action on the menu.
 */
public class AdapterMenuPopup implements AdapterView.OnItemClickListener {
    public final Context context;
    public final MenuBuilder menu;
    public final View anchor;
    public final BaseMenuAdapter adapter;
    public ListPopupWindow popup;

    public AdapterMenuPopup(Context context, MenuBuilder menu, View anchor, BaseMenuAdapter adapter) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.adapter = adapter;
        adapter.adapterMenu = menu;
    }

    /**
     * Shows the popup unless it is showing already. Returns false when there is no anchor.
     */
    public boolean tryShow() {
        if (popup != null && popup.isShowing()) {
            return true;
        }
        if (anchor == null) {
            return false;
        }
        adapter.notifyDataSetChanged();
        popup = new ListPopupWindow(context);
        popup.setAdapter(adapter);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener(this);
        popup.show();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menu.performItemAction((MenuItem) adapter.getItem(position), 0);
        popup.dismiss();
    }

    /**
     * An adapter over the rows of adapterMenu, which the popup sets.
     */
    public abstract static class BaseMenuAdapter extends BaseAdapter {
        public MenuBuilder adapterMenu;
    }
}
