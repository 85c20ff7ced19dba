/*
 * Builds the header of an offer-details screen from an inflated layout and sends its clicks to
 * listeners that callers register by id. The buttons and the menu anchor all report to this view;
 * `onClick` and `onMenuItemClick` look up a listener in `clickListeners` or `menuItemListeners` by
 * the view or item id and forward the event. Tapping the menu anchor opens an `AdapterPopupMenu`,
 * whose rows come from `MenuAdapter`. `ExpandCollapseListener` reacts when the expandable section
 * opens or closes: it swaps the arrow icon, cross-fades the places text with the header text, and
 * shows or hides the divider line.
 */
package eu.selmera.offers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;

import eu.selmera.R;
import eu.dorrario.controls.ExpandableLayout;

import interlocutor.InterlocutorStatus;

import popup.AdapterMenuPopup;
import popup.AdapterPopupMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import status.StatusIcons;

public class OfferDetailsView extends LinearLayout implements View.OnClickListener, AdapterPopupMenu.OnMenuItemClickListener {
    /**
     * Keyed by view id. Only the menu anchor's entry is added here, so the navigate, accept and
     * cancel taps do nothing until a caller registers listeners for their ids.
     */
    public final SparseArray<OnClickListener> clickListeners;
    /**
     * Keyed by menu item id. This starts empty, so a menu tap is reported as unhandled until a
     * caller adds an entry.
     */
    public final SparseArray<AdapterPopupMenu.OnMenuItemClickListener> menuItemListeners;

    public final ViewGroup offerButtonsLayout;
    public final Button freightNavigateButton;
    public final TextView offerExpiredLabel;
    public final TextView offlineInterlocutorLabel;
    public final ImageView contactStatusImage;
    public final ImageView acceptButton;
    public final ImageView cancelButton;
    public AdapterPopupMenu menu;
    public final ExpandableLayout expandableLayout;
    public final TextView expandableHeaderText;
    public final TextView placesText;
    public final View expandableHeaderLine;
    public final ImageView headerArrow;

    public OfferDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        clickListeners = new SparseArray<>();
        menuItemListeners = new SparseArray<>();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated views its children, which is why the
        // `findViewById` calls below can find them.
        layoutInflater.inflate(R.layout.offer_header_layout, this, true);

        freightNavigateButton = findViewById(R.id.btHeaderFreightNavigateToL2GoButton);
        freightNavigateButton.setOnClickListener(this);

        offerButtonsLayout = findViewById(R.id.llHeaderOfferButtons);

        offerExpiredLabel = findViewById(R.id.offerIsExpiredLabel);

        offlineInterlocutorLabel = findViewById(R.id.tvOfflineInterlocutor);

        contactStatusImage = findViewById(R.id.ivOfferContactStatus);

        expandableHeaderText = findViewById(R.id.tvExpandableLayoutHeader);
        placesText = findViewById(R.id.tvOfferHeaderPlaces);
        expandableHeaderLine = findViewById(R.id.vExpandableLayoutHeaderLine);

        headerArrow = findViewById(R.id.ivOfferHeaderArrow);

        acceptButton = findViewById(R.id.ivHeaderAcceptButton);
        acceptButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.ivHeaderCancelButton);
        cancelButton.setOnClickListener(this);


        View menuImageView = findViewById(R.id.ivHeaderMenu);
        menuImageView.setOnClickListener(this);

        // The adapter supplies the popup's rows, and `menuImageView` is the anchor the popup opens
        // from.
        menu = new AdapterPopupMenu(getContext(), menuImageView, new MenuAdapter(layoutInflater));


        // Fills the popup's menu with the items from the menu resource. Without this, the
        // adapter's visible-item list would be empty.
        new SupportMenuInflater(menu.context).inflate(R.menu.menu_offer_details, menu.menu);
        menu.menuItemClickListener = this;

        expandableLayout = findViewById(R.id.expandableLayout);
        ExpandCollapseListener expandCollapseListener = new ExpandCollapseListener();
        // A fresh instance is created just above, so this check compares against a new object.
        if (!expandableLayout.listeners.contains(expandCollapseListener))
            expandableLayout.listeners.add(expandCollapseListener);
        // Registered last, so a tap on the anchor goes through `onClick` and then
        // `MenuAnchorClickListener`, which opens the popup.
        clickListeners.put(R.id.ivHeaderMenu, new MenuAnchorClickListener());
    }

    /**
     * Only the accept and cancel ids are matched. For any other id `button` stays null and nothing
     * changes. For a matched id, the button stops taking taps and shows its disabled icon.
     */
    public void disableAction(int actionId) {
        ImageView button = null;
        int image = 0;
        switch (actionId) {
            case R.id.ivHeaderAcceptButton:
                button = acceptButton;
                image = R.drawable.ic_header_accept_disabled;
                break;
            case R.id.ivHeaderCancelButton:
                button = cancelButton;
                image = R.drawable.ic_header_cancel_disabled;
                break;
        }

        if (button != null) {
            button.setClickable(false);
            button.setEnabled(false);

            button.setImageResource(image);
        }
    }

    /**
     * Mirrors `disableAction`: for the accept or cancel id it makes the button tappable again and
     * restores the normal icon. Any other id is ignored.
     */
    public void enableAction(int actionId) {
        ImageView button = null;
        int image = 0;

        switch (actionId) {
            case R.id.ivHeaderAcceptButton:
                button = acceptButton;
                image = R.drawable.ic_header_accept;

                break;
            case R.id.ivHeaderCancelButton:
                button = cancelButton;
                image = R.drawable.ic_header_cancel;
                break;
        }

        if (button != null) {
            button.setClickable(true);
            button.setEnabled(true);

            button.setImageResource(image);
        }
    }

    public void setInterlocutorStatus(InterlocutorStatus status) {
        // The numeric status id is turned into a drawable by `StatusIcons`. This view applies it
        // without inspecting it.
        contactStatusImage.setImageResource(StatusIcons.iconForStatus(status._status_id));
    }

    public AdapterPopupMenu getMenu() {
        return menu;
    }

    @Override
    public void onClick(View v) {
        // `v.getId()` is the key, so only views whose ids have entries in `clickListeners` produce
        // any effect.
        OnClickListener listener = clickListeners.get(v.getId());
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only when a listener is registered for the item id. Otherwise it returns
        // false, leaving the tap marked as unhandled.
        AdapterPopupMenu.OnMenuItemClickListener l = menuItemListeners.get(item.getItemId());
        if (l != null) {
            l.onMenuItemClick(item);
            return true;
        }
        return false;
    }

    public void setMenu(AdapterPopupMenu menu) {
        this.menu = menu;
    }

    public class ExpandCollapseListener implements ExpandableLayout.ExpansionListener {
        /**
         * One Runnable is kept per listener so that `onExpand` can cancel exactly the callback
         * that `onCollapse` posted.
         */
        private final Runnable showHeaderLine = () -> expandableHeaderLine.setVisibility(View.VISIBLE);

        @Override
        public void onExpand(View v, View targetV) {
            headerArrow.setImageResource(R.drawable.ic_header_arrow_expanded);
            // A line still pending from a quick collapse must not show while expanded.
            expandableHeaderLine.removeCallbacks(showHeaderLine);
            // Hidden with INVISIBLE rather than GONE, so the line keeps its space in the layout.
            expandableHeaderLine.setVisibility(View.INVISIBLE);

            // Stops any cross-fade still running from an earlier toggle before the new one starts.
            expandableHeaderText.clearAnimation();
            placesText.clearAnimation();

            final WeakReference<TextView> textRef = new WeakReference<>(expandableHeaderText);
            // The fade-out and the fade-in each take half the layout's animation duration, so
            // together they match the expansion. For example, 300 ms gives 150 ms for each.
            final Animation placesAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fadeout);
            placesAnimation.setDuration(expandableLayout.getAnimationDuration() / 2);
            placesAnimation.setAnimationListener(new EmptyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The follow-up fade runs only while the header text view is still reachable
                    // through the weak reference.
                    if (textRef.get() == null) {
                        return;
                    }

                    Animation textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fadein);
                    textAnimation.setDuration(expandableLayout.getAnimationDuration() / 2);
                    textAnimation.setAnimationListener(new EmptyAnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The text is made visible when its fade-in starts, so the fade is
                            // seen instead of a view that stays hidden.
                            textRef.get().setVisibility(View.VISIBLE);
                        }
                    });
                    expandableHeaderText.startAnimation(textAnimation);

                    // Keeps the places text hidden after its fade-out ends. INVISIBLE keeps its
                    // space in the layout.
                    placesText.setVisibility(View.INVISIBLE);
                }
            });
            placesText.startAnimation(placesAnimation);
        }

        @Override
        public void onCollapse(View v, View targetV) {
            headerArrow.setImageResource(R.drawable.ic_header_arrow_collapsed);
            // The divider reappears only after the full collapse duration has passed. If
            // `onExpand` runs before then, it removes this callback.
            expandableHeaderLine.postDelayed(showHeaderLine, expandableLayout.getAnimationDuration());

            expandableHeaderText.clearAnimation();
            placesText.clearAnimation();

            // Here the weak reference holds the places text, the view that fades in, which is the
            // reverse of `onExpand`.
            final WeakReference<TextView> textRef = new WeakReference<>(placesText);
            Animation textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fadeout);
            textAnimation.setDuration(expandableLayout.getAnimationDuration() / 2);
            textAnimation.setAnimationListener(new EmptyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (textRef.get() == null) {
                        return;
                    }

                    // GONE removes the header text from the layout before the places text fades
                    // back in over the second half.
                    expandableHeaderText.setVisibility(View.GONE);
                    Animation placesAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fadein);
                    placesAnimation.setDuration(expandableLayout.getAnimationDuration() / 2);
                    placesAnimation.setAnimationListener(new EmptyAnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            textRef.get().setVisibility(View.VISIBLE);
                        }
                    });
                    textRef.get().startAnimation(placesAnimation);
                }
            });
            expandableHeaderText.startAnimation(textAnimation);
        }
    }


    public static class EmptyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Feeds the popup's rows. It can leave out one position, the menu's expanded item, and it
     * shows the icon child only at the positions listed in `visibleGroupIds`.
     */
    public static class MenuAdapter extends AdapterMenuPopup.BaseMenuAdapter {
        public final LayoutInflater inflater;
        // Position of the menu's expanded item, which is left out of the list; -1 when there is none
        public int hiddenPosition = -1;

        // Positions whose first child view is shown
        public int[] visibleGroupIds =
                new int[]{
                        3
                };

        public MenuAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            // When a position is hidden, the count is one less than the number of visible items.
            int count = adapterMenu.getVisibleItems().size();
            if (hiddenPosition < 0) {
                return count;
            }
            return count - 1;
        }

        @Override
        public MenuItemImpl getItem(int i) {
            ArrayList<MenuItemImpl> l = adapterMenu.getVisibleItems();
            // Indexes at or after the hidden position are shifted up by one to skip it. For
            // example, with items A, B, C and `hiddenPosition` 1, `getCount` is 2, index 0 gives A
            // and index 1 gives C.
            return l.get((hiddenPosition >= 0 && i >= hiddenPosition) ? i + 1 : i);
        }

        @Override
        public long getItemId(int i) {
            // The row position itself serves as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final LinearLayout itemView;
            if (view == null) {
                // Reuses a recycled row when one is passed in. Otherwise it inflates a new row
                // without attaching it, because the list adds the row itself.
                itemView = (LinearLayout) inflater.inflate(R.layout.popup_menu_item_layout, viewGroup, false);
            } else {
                itemView = (LinearLayout) view;
            }
            // The row layout must have the icon view at child 0 and a `ListMenuItemView` at child
            // 1, or this cast fails.
            final ListMenuItemView listMenuItemView = (ListMenuItemView) itemView.getChildAt(1);
            listMenuItemView.setForceShowIcon(true);

            View iconView = itemView.getChildAt(0);
            if (iconView != null) {
                boolean isVisible = false;
                if (visibleGroupIds != null) {
                    // A linear scan, since only one position is listed. With the current array,
                    // only row 3 shows its icon.
                    for (int group : visibleGroupIds) {
                        if (group == i) {
                            isVisible = true;
                            break;
                        }
                    }
                }
                if (isVisible) {
                    iconView.setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(GONE);
                }
            }

            // `getItem(i)` applies the hidden-position shift, so the row binds the item that is
            // actually at that place on screen.
            listMenuItemView.initialize(getItem(i), 0);
            return itemView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Sets hiddenPosition to the index of the expanded item within the non-action items,
            // compared by identity. When there is none or it is not found, it resets to -1 and
            // nothing is hidden.
            final MenuItemImpl checkedItem = adapterMenu.getExpandedItem();
            if (checkedItem != null) {
                final ArrayList<MenuItemImpl> items = adapterMenu.getNonActionItems();
                final int itemsSize = items.size();
                for (int i = 0; i < itemsSize; i++) {
                    // Matches by reference, not `equals`, so only the expanded item object itself
                    // is hidden.
                    if (items.get(i) == checkedItem) {
                        hiddenPosition = i;
                        super.notifyDataSetChanged();
                        return;
                    }
                }
            }
            hiddenPosition = -1;
            super.notifyDataSetChanged();
        }
    }

    public class MenuAnchorClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // `tryShow` returns false when the popup cannot open. That case is raised as an
            // exception instead of being ignored.
            if (!menu.popupHelper.tryShow()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }
}
