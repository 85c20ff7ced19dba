package popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A popup menu anchored to a view whose rows come from the given adapter. Item clicks go to
 * menuItemClickListener.
 */
public class AdapterPopupMenu implements MenuBuilder.Callback {
    public final Context context;
    public final MenuBuilder menu;
    public final AdapterMenuPopup popupHelper;
    public OnMenuItemClickListener menuItemClickListener;

    public AdapterPopupMenu(Context context, View anchor, AdapterMenuPopup.BaseMenuAdapter adapter) {
        this.context = context;
        this.menu = new MenuBuilder(context);
        this.menu.setCallback(this);
        this.popupHelper = new AdapterMenuPopup(context, menu, anchor, adapter);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Told of each item clicked; returns whether it handled the click.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
