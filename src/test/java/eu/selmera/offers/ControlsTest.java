/*
 * Robolectric tests of custom views, each built in an ActivityHost and laid out by idling the main
 * looper. They cover the OfferDetailsView header, the accept buttons and a plain TransButton,
 * TransBottomNoInternetInfoLayout, FromToView, AmazingRecyclerView with its pinned header,
 * SideScrollAlphabetIndexer, and the data binding mapper setup. Views come either from a layout
 * resource or from code with attribute sets made by attributes. They are checked through their
 * public fields, shadows and measured sizes, and drawable checks compare the resource id read
 * through imageOf.
 */
package eu.selmera.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.dorrario.controls.ExpandableLayout;
import eu.dorrario.controls.FromToView;
import eu.dorrario.controls.SideScrollAlphabetIndexer;
import eu.dorrario.support.AmazingRecyclerView;
import eu.dorrario.support.PinnedHeaderAdapter;
import eu.fensatia.widget.TransAcceptButton;
import eu.fensatia.widget.TransBottomNoInternetInfoLayout;
import eu.fensatia.widget.TransButton;
import eu.selmera.R;

import host.ActivityHost;

import interlocutor.InterlocutorStatus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;

/** The offer header, the controls and data binding, each control made in an ActivityHost. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private ActivityHost activity;
    /**
     * Pixels per dp, rounded, so sizes like 30 * dp stay integers; at a density of 2.0, 12 * dp is
     * 24 px.
     */
    private int dp;

    @Before
    public void startHost() {
        activity = Robolectric.buildActivity(ActivityHost.class).setup().get();
        dp = Math.round(activity.getResources().getDisplayMetrics().density);
    }

    /** Attributes as a layout gives them: pairs of attribute id and value. */
    private static AttributeSet attributes(Object... pairs) {
        // Pairs are read two at a time: an odd count throws on pairs[i + 1], and an id that is not
        // an Integer or a value that is not a String fails the cast.
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }

    private OfferDetailsView showOfferHeader() {
        // Built in code with a vertical orientation attribute and set as the activity's whole
        // content.
        OfferDetailsView header = new OfferDetailsView(activity, attributes(android.R.attr.orientation, "vertical"));
        activity.setContentView(header);
        // Idling lets layout and any posted work finish before the tests touch the header.
        idle();
        return header;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(ImageView view) {
        // The shadow keeps the resource id the drawable was loaded from, so image checks compare
        // ids, not pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void offerHeaderRoutesClicksAndMenuItemsAndSwitchesActions() {
        OfferDetailsView header = showOfferHeader();
        List<View> clicked = new ArrayList<>();
        for (int id : new int[]{R.id.ivHeaderAcceptButton, R.id.ivHeaderCancelButton, R.id.btHeaderFreightNavigateToL2GoButton}) {
            // Each id gets the same listener through clickListeners, so clicked holds the views in
            // click order and index 1 is the cancel button.
            header.clickListeners.put(id, clicked::add);
            header.findViewById(id).performClick();
        }
        assertEquals(3, clicked.size());
        assertSame(header.cancelButton, clicked.get(1));

        List<MenuItem> picked = new ArrayList<>();
        header.menuItemListeners.put(R.id.menuOfferShare, item -> picked.add(item));
        // Clicking the menu view opens a popup whose list rows the test reads directly.
        header.findViewById(R.id.ivHeaderMenu).performClick();
        idle();
        // The popup is reached through the menu's popupHelper, so its rows and showing state can
        // be checked.
        androidx.appcompat.widget.ListPopupWindow popup = header.menu.popupHelper.popup;
        assertTrue(popup.isShowing());
        assertEquals(View.GONE, ((LinearLayout) popup.getListView().getChildAt(0)).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ((LinearLayout) popup.getListView().getChildAt(3)).getChildAt(0).getVisibility());
        // Row 2 of the popup is the share item; picking it reaches the listener registered for
        // menuOfferShare and closes the popup.
        popup.performItemClick(2);
        idle();
        assertEquals(R.id.menuOfferShare, picked.get(0).getItemId());
        assertFalse(popup.isShowing());

        // Disabling the accept action and the menu leaves the cancel button enabled; each disable
        // or enable swaps the image, and the numbers below are the drawable resource ids expected
        // for each state.
        header.disableAction(R.id.ivHeaderAcceptButton);
        header.disableAction(R.id.ivHeaderMenu);
        assertFalse(header.acceptButton.isEnabled());
        assertEquals(2131230925, imageOf(header.acceptButton));
        assertTrue(header.cancelButton.isEnabled());
        header.disableAction(R.id.ivHeaderCancelButton);
        assertEquals(2131230934, imageOf(header.cancelButton));
        header.enableAction(R.id.ivHeaderAcceptButton);
        header.enableAction(R.id.ivHeaderCancelButton);
        // Enabling restores both the enabled and the clickable state.
        assertTrue(header.acceptButton.isEnabled() && header.cancelButton.isClickable());
        assertEquals(2131230924, imageOf(header.acceptButton));
        assertEquals(2131230936, imageOf(header.cancelButton));

        // The status image follows the InterlocutorStatus given, checked by its drawable id.
        header.setInterlocutorStatus(new InterlocutorStatus(InterlocutorStatus.AVAILABLE));
        assertEquals(R.drawable.ic_status_available, imageOf(header.contactStatusImage));
    }

    @Test
    public void offerHeaderExpandsCollapsesAndFlingCollapses() {
        OfferDetailsView header = showOfferHeader();
        header.placesText.setText("Gdansk -> Lyon, 24 t");
        header.expandableHeaderText.setText("Offer 77-104: pallets, tail lift");
        ExpandableLayout layout = header.expandableLayout;
        assertEquals(View.GONE, layout.contentView.getVisibility());
        // The arrow's height is noted before expanding, to check that swapping its image does not
        // resize it.
        int arrowHeight = header.headerArrow.getHeight();

        layout.handleView.performClick();
        // Expanding is animated, so one second of looper time is idled to let it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.expanded);
        assertEquals(2131230814, imageOf(header.headerArrow));
        // INVISIBLE, not GONE, keeps the places text in the layout, so its position and width can
        // still be compared below.
        assertEquals(View.INVISIBLE, header.expandableHeaderLine.getVisibility());
        assertEquals(View.VISIBLE, header.expandableHeaderText.getVisibility());
        assertEquals(View.INVISIBLE, header.placesText.getVisibility());
        // The header text takes the places' spot, and the content shows whole below the handle.
        assertEquals(header.placesText.getLeft(), header.expandableHeaderText.getLeft());
        assertEquals(header.placesText.getWidth(), header.expandableHeaderText.getWidth());
        assertEquals(arrowHeight, header.headerArrow.getHeight());
        assertTrue(layout.contentView.getBottom() <= layout.getHeight());

        // An upward fling over the expanded layout collapses it through the handle.
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 300 to y 100 in 20 ms, an upward swipe of 200 px at 10 px per
        // ms, which the layout takes as a fling.
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(layout.expanded);
        // Collapsed again, the arrow, line, header text and places text return to their first
        // states.
        assertEquals(2131230813, imageOf(header.headerArrow));
        assertEquals(View.VISIBLE, header.expandableHeaderLine.getVisibility());
        assertEquals(View.GONE, header.expandableHeaderText.getVisibility());
        assertEquals(View.VISIBLE, header.placesText.getVisibility());
    }

    @Test
    public void buttonsInfoBarAndFromToViewFollowTheirAttributes() {
        // The fensatia accept button as the login screen lays it out, the dorrario one from attributes.
        activity.setContentView(R.layout.login_activity);
        idle();
        TransButton fensatiaButton = activity.findViewById(R.id.authLoginBtn);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // The eu.dorrario accept button gets a left padding of 12dp from its attributes, checked
        // after the loading toggles.
        TransButton dorrarioButton = new eu.dorrario.controls.TransAcceptButton(activity, attributes(
                android.R.attr.paddingLeft, "12dp", android.R.attr.text, "@string/ta_loginButton"));
        TransButton button = new TransButton(activity, attributes(
                android.R.attr.drawableLeft, "@drawable/ic_header_accept", android.R.attr.text, "@string/ta_loginButton"));
        // The info bar reads its background, text and text color from custom attributes.
        TransBottomNoInternetInfoLayout bar = new TransBottomNoInternetInfoLayout(activity, attributes(
                R.attr.infoBarBackground, "#FF6F00", R.attr.infoBarText, "@string/ta_errorMessageUnableToConnect",
                R.attr.infoBarTextColor, "#000000"));
        LinearLayout row = new LinearLayout(activity);
        // ftvFromView and ftvToView give the ids of views placed beside it, which the FromToView
        // looks up as fromView and toView.
        FromToView fromTo = new FromToView(activity, attributes(android.R.attr.textSize, "14sp",
                R.attr.ftvFromView, "@android:id/text1", R.attr.ftvLineColor, "#2E7D32", R.attr.ftvToView, "@android:id/text2"));
        LinearLayout places = new LinearLayout(activity);
        places.setOrientation(LinearLayout.VERTICAL);
        for (int id : new int[]{android.R.id.text1, android.R.id.text2}) {
            TextView place = new TextView(activity);
            place.setId(id);
            place.setPadding(10 * dp, 10 * dp, 10 * dp, 10 * dp);
            place.setText(id == android.R.id.text1 ? "Gdansk" : "Lyon");
            places.addView(place);
        }
        fromTo.setPadding(4 * dp, 0, 4 * dp, 0);
        // The places come first, so the row measures them before the FromToView.
        row.addView(places);
        // Fixed at 30dp wide, with its height left to its own measure.
        row.addView(fromTo, 30 * dp, ViewGroup.LayoutParams.WRAP_CONTENT);
        column.addView(dorrarioButton, 200 * dp, ViewGroup.LayoutParams.WRAP_CONTENT);
        column.addView(button, 200 * dp, ViewGroup.LayoutParams.WRAP_CONTENT);
        column.addView(row);
        column.addView(bar);
        activity.setContentView(column);
        idle();

        // The login layout's padding is noted before the loading toggles, to check they leave it
        // unchanged.
        int fensatiaPadding = fensatiaButton.getPaddingLeft();
        for (TransButton acceptButton : new TransButton[]{fensatiaButton, dorrarioButton}) {
            // The two accept buttons are different classes with the same simple name, so each is
            // cast to its own type to call setLoadingState.
            if (acceptButton instanceof TransAcceptButton) {
                ((TransAcceptButton) acceptButton).setLoadingState(true);
            } else {
                ((eu.dorrario.controls.TransAcceptButton) acceptButton).setLoadingState(true);
            }
            // Loading adds a left compound drawable and stops clicks; ending it removes the
            // drawable, restores clicks and keeps the text centered.
            assertNotNull(acceptButton.getCompoundDrawables()[0]);
            assertFalse(acceptButton.isClickable());
            if (acceptButton instanceof TransAcceptButton) {
                ((TransAcceptButton) acceptButton).setLoadingState(false);
            } else {
                ((eu.dorrario.controls.TransAcceptButton) acceptButton).setLoadingState(false);
            }
            assertNull(acceptButton.getCompoundDrawables()[0]);
            assertTrue(acceptButton.isClickable());
            assertEquals(Gravity.CENTER, acceptButton.getGravity());
        }
        assertEquals(fensatiaPadding, fensatiaButton.getPaddingLeft());
        assertEquals(12 * dp, dorrarioButton.getPaddingLeft());

        assertEquals(Gravity.LEFT, button.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        int text = (int) button.getPaint().measureText(button.getText().toString());
        // A left-gravity button with a left drawable pads itself so that text and drawable sit
        // centered: paddingLeft = width/2 - textWidth/2 - drawableWidth/2 in integer steps. For
        // example, width 400, text 120 and drawable 48 give 200 - 60 - 24 = 116.
        assertEquals(button.getWidth() / 2 - text / 2 - button.getCompoundDrawables()[0].getIntrinsicWidth() / 2, button.getPaddingLeft());
        button.setEnabled(false);
        // The shadow color follows the enabled state and is set again each time that state
        // changes.
        assertEquals(activity.getResources().getColor(R.color.ButtonDisabledShadowColor), button.getShadowColor());
        button.setEnabled(true);
        assertEquals(activity.getResources().getColor(R.color.ButtonShadowColor), button.getShadowColor());

        assertEquals(activity.getString(R.string.ta_errorMessageUnableToConnect), bar.infoText.getText().toString());
        // The text color #000000 comes back as the opaque int 0xFF000000, and the background
        // #FF6F00 as 0xFFFF6F00 in a ColorDrawable.
        assertEquals(0xFF000000, bar.infoText.getCurrentTextColor());
        assertEquals(0xFFFF6F00, ((ColorDrawable) bar.infoBar.getBackground()).getColor());

        assertSame(activity.findViewById(android.R.id.text1), fromTo.fromView);
        assertSame(activity.findViewById(android.R.id.text2), fromTo.toView);
        // The measured height is 120 px or the sum of the from and to heights, whichever is
        // larger; for example, two places of 40 px each give 80, so 120 is kept.
        assertEquals(Math.max(120, fromTo.fromView.getMeasuredHeight() + fromTo.toView.getMeasuredHeight()), fromTo.getMeasuredHeight());
        assertEquals(30 * dp, fromTo.getMeasuredWidth());
        assertEquals(places.getMeasuredWidth(), fromTo.fromView.getMeasuredWidth());
        // 14sp is turned into pixels with the scaled density and rounded; at a scaled density of
        // 1.5 this gives 21.
        assertEquals(Math.round(14 * activity.getResources().getDisplayMetrics().scaledDensity), fromTo.textSize);
    }

    /** Sections of ten rows: row 0 has no header, the last row of each section pushes it up. */
    static class SectionAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
        /**
         * Both stay -1 until configurePinnedHeader is first called, then hold the last position
         * and alpha it received.
         */
        int configuredPosition = -1;
        int configuredAlpha = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Rows are 40 px tall, not 40dp, which the pinned header arithmetic below relies on.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("Row " + position);
        }

        @Override
        public int getItemCount() {
            return 100;
        }

        @Override
        public int getPinnedHeaderState(int position) {
            // Position 0 gives 0, positions 9, 19, ... 99 give 2, and all others give 1.
            return position == 0 ? 0 : position % 10 == 9 ? 2 : 1;
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
            configuredPosition = position;
            configuredAlpha = alpha;
        }
    }

    @Test
    public void pinnedHeaderStatesAndAlphabetIndexerScrolling() {
        LinearLayout row = new LinearLayout(activity);
        AmazingRecyclerView recycler = new AmazingRecyclerView(activity, null);
        SideScrollAlphabetIndexer indexer = new SideScrollAlphabetIndexer(activity, null);
        indexer.setVisibility(View.INVISIBLE);
        row.addView(recycler, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        row.addView(indexer, 24 * dp, ViewGroup.LayoutParams.MATCH_PARENT);
        // The row is 300dp tall; the recycler takes the width left beside the 24dp indexer through
        // its layout weight of 1.
        activity.setContentView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300 * dp));
        LinearLayoutManager manager = new AmazingRecyclerView.AmazingLinearLayoutManager(activity);
        recycler.setLayoutManager(manager);
        SectionAdapter adapter = new SectionAdapter();
        recycler.setAdapter(adapter);
        TextView pinned = new TextView(activity);
        pinned.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
        // The pinned header is 30 px tall, 10 px less than a row.
        recycler.setPinnedHeaderView(pinned);
        idle();
        // At the top, row 0 has state 0, so nothing is pinned.
        assertFalse(recycler.drawPinnedHeader);

        manager.scrollToPositionWithOffset(5, 0);
        idle();
        assertTrue(recycler.drawPinnedHeader);
        // Row 5 is inside a section, so the header is drawn whole at the top with full alpha.
        assertEquals(255, adapter.configuredAlpha);
        assertEquals(0, pinned.getTop());

        // Row 9 ends its section and is scrolled up 20 of its 40 px, leaving 20 px showing. The
        // header fades to 255 * 20 / 30 = 170 and moves up to 20 - 30 = -10, so its bottom meets
        // the row's.
        manager.scrollToPositionWithOffset(9, -20);
        idle();
        assertEquals(9, adapter.configuredPosition);
        assertEquals(255 * 20 / 30, adapter.configuredAlpha);
        assertEquals(-10, pinned.getTop());

        // The indexer is wired by hand: it scrolls this recycler and handles its own touches.
        indexer.recyclerView = recycler;
        indexer.setOnTouchListener(indexer);
        List<SideScrollAlphabetIndexer.IndexItem> letters = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            // Letters A to Z point to positions 0, 3, ..., 75, with weights cycling 0, 1, 2, 3.
            SideScrollAlphabetIndexer.IndexItem letter = new SideScrollAlphabetIndexer.IndexItem(String.valueOf((char) ('A' + i)), i * 3);
            letter.weight = i % 4;
            letters.add(letter);
        }
        // The copy is taken before setItems, which the test relies on to trim the given list to
        // what fits; removing what is left from the copy yields the dropped letters.
        List<SideScrollAlphabetIndexer.IndexItem> dropped = new ArrayList<>(letters);
        indexer.setItems(new SideScrollAlphabetIndexer.AlphabetAdapter(activity, R.layout.alphabet_indexer_item, letters));
        dropped.removeAll(letters);
        idle();
        assertEquals(View.VISIBLE, indexer.getVisibility());
        int shown = indexer.getAdapter().getCount();
        assertTrue("fitted " + shown, shown > 4 && shown < 26);
        // The kept letters keep their ascending positions, and no dropped letter weighs more than
        // the kept letter Collections.min picks.
        for (int i = 1; i < shown; i++) {
            assertTrue(letters.get(i - 1).position < letters.get(i).position);
        }
        for (SideScrollAlphabetIndexer.IndexItem letter : dropped) {
            assertTrue(letter.weight <= Collections.min(letters).weight);
        }

        int rowHeight = indexer.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        // A touch one pixel into the third row selects index 2, scales that row to twice its size,
        // and scrolls the list so that letter's position is the first visible one.
        indexer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, rowHeight * 2 + 1, 0));
        idle();
        assertEquals(2, indexer.selectedIndex);
        assertEquals(2f, indexer.getChildAt(2).getScaleX(), 0f);
        assertEquals(letters.get(2).position, manager.findFirstVisibleItemPosition());
        indexer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, rowHeight * 2 + 1, 0));
        // Lifting the finger returns the row to normal scale.
        assertEquals(1f, indexer.getChildAt(2).getScaleX(), 0f);
        // A selection one past the last row, as after the list shrank, is skipped when moving on.
        indexer.selectedIndex = indexer.getChildCount();
        // The move lands one pixel into the second row, so index 1 becomes selected.
        indexer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 5, rowHeight + 1, 0));
        assertEquals(1, indexer.selectedIndex);

        // Without a header view nothing is drawn over the rows.
        recycler.setPinnedHeaderView(null);
        idle();
        // Drawing onto a bitmap the size of the recycler runs its draw path with no header view
        // set.
        recycler.draw(new Canvas(Bitmap.createBitmap(recycler.getWidth(), recycler.getHeight(), Bitmap.Config.ARGB_8888)));
        assertFalse(recycler.drawPinnedHeader);
    }

    @Test
    public void dataBindingReachesTheModuleMapper() throws Exception {
        // sMapper and mMappers are private, so reflection reads the merged mapper's list; the
        // module's mapper must come first and the base adapters' mapper second.
        Field mapperField = DataBindingUtil.class.getDeclaredField("sMapper");
        mapperField.setAccessible(true);
        Field mappersField = MergedDataBinderMapper.class.getDeclaredField("mMappers");
        mappersField.setAccessible(true);
        List<?> mappers = (List<?>) mappersField.get(mapperField.get(null));
        assertTrue(mappers.get(0) instanceof trans.fensatia.DataBinderMapperImpl);
        assertTrue(mappers.get(1) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        // BR id 0 maps to _all, the id data binding reserves for all properties.
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
    }
}
