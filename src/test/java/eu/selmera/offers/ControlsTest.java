package eu.selmera.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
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

/** J12 offer header, J14 controls and J18 data binding, from the example layout in an ActivityHost. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private ActivityHost activity;

    @Before
    public void showExample() {
        activity = Robolectric.buildActivity(ActivityHost.class).setup().get();
        activity.setContentView(R.layout.controls_example);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void offerHeaderRoutesClicksAndMenuItemsAndSwitchesActions() {
        OfferDetailsView header = activity.findViewById(R.id.exampleOfferHeader);
        List<View> clicked = new ArrayList<>();
        for (int id : new int[]{R.id.ivHeaderAcceptButton, R.id.ivHeaderCancelButton, R.id.btHeaderFreightNavigateToL2GoButton}) {
            header.clickListeners.put(id, clicked::add);
            header.findViewById(id).performClick();
        }
        assertEquals(3, clicked.size());
        assertSame(header.cancelButton, clicked.get(1));

        List<MenuItem> picked = new ArrayList<>();
        header.menuItemListeners.put(R.id.menuOfferShare, item -> picked.add(item));
        header.findViewById(R.id.ivHeaderMenu).performClick();
        idle();
        androidx.appcompat.widget.ListPopupWindow popup = header.menu.popupHelper.popup;
        assertTrue(popup.isShowing());
        assertEquals(View.GONE, ((LinearLayout) popup.getListView().getChildAt(0)).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ((LinearLayout) popup.getListView().getChildAt(3)).getChildAt(0).getVisibility());
        popup.performItemClick(2);
        idle();
        assertEquals(R.id.menuOfferShare, picked.get(0).getItemId());
        assertFalse(popup.isShowing());

        header.disableAction(R.id.ivHeaderAcceptButton);
        header.disableAction(R.id.ivHeaderMenu);
        assertFalse(header.acceptButton.isEnabled());
        assertEquals(2131230925, imageOf(header.acceptButton));
        assertTrue(header.cancelButton.isEnabled());
        header.disableAction(R.id.ivHeaderCancelButton);
        assertEquals(2131230934, imageOf(header.cancelButton));
        header.enableAction(R.id.ivHeaderAcceptButton);
        header.enableAction(R.id.ivHeaderCancelButton);
        assertTrue(header.acceptButton.isEnabled() && header.cancelButton.isClickable());
        assertEquals(2131230924, imageOf(header.acceptButton));
        assertEquals(2131230936, imageOf(header.cancelButton));

        header.setInterlocutorStatus(new InterlocutorStatus(InterlocutorStatus.AVAILABLE));
        assertEquals(R.drawable.ic_status_available, imageOf(header.contactStatusImage));
    }

    @Test
    public void offerHeaderExpandsCollapsesAndFlingCollapses() {
        OfferDetailsView header = activity.findViewById(R.id.exampleOfferHeader);
        ExpandableLayout layout = header.expandableLayout;
        assertEquals(View.GONE, layout.contentView.getVisibility());

        layout.handleView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.expanded);
        assertEquals(2131230814, imageOf(header.headerArrow));
        assertEquals(View.INVISIBLE, header.expandableHeaderLine.getVisibility());
        assertEquals(View.VISIBLE, header.expandableHeaderText.getVisibility());
        assertEquals(View.INVISIBLE, header.placesText.getVisibility());

        // An upward fling over the expanded layout collapses it through the handle.
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(layout.expanded);
        assertEquals(2131230813, imageOf(header.headerArrow));
        assertEquals(View.VISIBLE, header.expandableHeaderLine.getVisibility());
        assertEquals(View.GONE, header.expandableHeaderText.getVisibility());
        assertEquals(View.VISIBLE, header.placesText.getVisibility());
    }

    @Test
    public void buttonsInfoBarAndFromToViewFollowTheirAttributes() {
        float density = activity.getResources().getDisplayMetrics().density;
        for (int id : new int[]{R.id.exampleFensatiaAcceptButton, R.id.exampleDorrarioAcceptButton}) {
            TransButton button = activity.findViewById(id);
            if (button instanceof TransAcceptButton) {
                ((TransAcceptButton) button).setLoadingState(true);
            } else {
                ((eu.dorrario.controls.TransAcceptButton) button).setLoadingState(true);
            }
            assertNotNull(button.getCompoundDrawables()[0]);
            assertFalse(button.isClickable());
            if (button instanceof TransAcceptButton) {
                ((TransAcceptButton) button).setLoadingState(false);
            } else {
                ((eu.dorrario.controls.TransAcceptButton) button).setLoadingState(false);
            }
            assertNull(button.getCompoundDrawables()[0]);
            assertTrue(button.isClickable());
            assertEquals(Gravity.CENTER, button.getGravity());
            assertEquals(Math.round(12 * density), button.getPaddingLeft());
        }

        TransButton button = activity.findViewById(R.id.exampleTransButton);
        assertEquals(Gravity.LEFT, button.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        int text = (int) button.getPaint().measureText(button.getText().toString());
        assertEquals(button.getWidth() / 2 - text / 2 - button.getCompoundDrawables()[0].getIntrinsicWidth() / 2, button.getPaddingLeft());
        button.setEnabled(false);
        assertEquals(activity.getResources().getColor(R.color.ButtonDisabledShadowColor), button.getShadowColor());
        button.setEnabled(true);
        assertEquals(activity.getResources().getColor(R.color.ButtonShadowColor), button.getShadowColor());

        TransBottomNoInternetInfoLayout bar = activity.findViewById(R.id.exampleNoInternet);
        assertEquals(activity.getString(R.string.ta_errorMessageUnableToConnect), bar.infoText.getText().toString());
        assertEquals(0xFF000000, bar.infoText.getCurrentTextColor());
        assertEquals(0xFFFF6F00, ((ColorDrawable) bar.infoBar.getBackground()).getColor());

        FromToView fromTo = activity.findViewById(R.id.exampleFromTo);
        assertSame(activity.findViewById(R.id.exampleFromText), fromTo.fromView);
        assertSame(activity.findViewById(R.id.exampleToText), fromTo.toView);
        assertEquals(Math.max(120, fromTo.fromView.getMeasuredHeight() + fromTo.toView.getMeasuredHeight()), fromTo.getMeasuredHeight());
        assertEquals(Math.round(14 * activity.getResources().getDisplayMetrics().scaledDensity), fromTo.textSize);
    }

    /** Sections of ten rows: row 0 has no header, the last row of each section pushes it up. */
    static class SectionAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
        int configuredPosition = -1;
        int configuredAlpha = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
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
        AmazingRecyclerView recycler = activity.findViewById(R.id.exampleRecycler);
        LinearLayoutManager manager = new AmazingRecyclerView.AmazingLinearLayoutManager(activity);
        recycler.setLayoutManager(manager);
        SectionAdapter adapter = new SectionAdapter();
        recycler.setAdapter(adapter);
        TextView pinned = new TextView(activity);
        pinned.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
        recycler.setPinnedHeaderView(pinned);
        idle();
        assertFalse(recycler.drawPinnedHeader);

        manager.scrollToPositionWithOffset(5, 0);
        idle();
        assertTrue(recycler.drawPinnedHeader);
        assertEquals(255, adapter.configuredAlpha);
        assertEquals(0, pinned.getTop());

        manager.scrollToPositionWithOffset(9, -20);
        idle();
        assertEquals(9, adapter.configuredPosition);
        assertEquals(255 * 20 / 30, adapter.configuredAlpha);
        assertEquals(-10, pinned.getTop());

        SideScrollAlphabetIndexer indexer = activity.findViewById(R.id.exampleIndexer);
        indexer.recyclerView = recycler;
        indexer.setOnTouchListener(indexer);
        List<SideScrollAlphabetIndexer.IndexItem> letters = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            SideScrollAlphabetIndexer.IndexItem letter = new SideScrollAlphabetIndexer.IndexItem(String.valueOf((char) ('A' + i)), i * 3);
            letter.weight = i % 4;
            letters.add(letter);
        }
        List<SideScrollAlphabetIndexer.IndexItem> dropped = new ArrayList<>(letters);
        indexer.setItems(new SideScrollAlphabetIndexer.AlphabetAdapter(activity, R.layout.alphabet_indexer_item, letters));
        dropped.removeAll(letters);
        idle();
        assertEquals(View.VISIBLE, indexer.getVisibility());
        int shown = indexer.getAdapter().getCount();
        assertTrue("fitted " + shown, shown > 4 && shown < 26);
        for (int i = 1; i < shown; i++) {
            assertTrue(letters.get(i - 1).position < letters.get(i).position);
        }
        for (SideScrollAlphabetIndexer.IndexItem letter : dropped) {
            assertTrue(letter.weight <= Collections.min(letters).weight);
        }

        int rowHeight = indexer.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        indexer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, rowHeight * 2 + 1, 0));
        idle();
        assertEquals(2, indexer.selectedIndex);
        assertEquals(2f, indexer.getChildAt(2).getScaleX(), 0f);
        assertEquals(letters.get(2).position, manager.findFirstVisibleItemPosition());
        indexer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, rowHeight * 2 + 1, 0));
        assertEquals(1f, indexer.getChildAt(2).getScaleX(), 0f);
    }

    @Test
    public void dataBindingReachesTheModuleMapper() throws Exception {
        Field mapperField = DataBindingUtil.class.getDeclaredField("sMapper");
        mapperField.setAccessible(true);
        Field mappersField = MergedDataBinderMapper.class.getDeclaredField("mMappers");
        mappersField.setAccessible(true);
        List<?> mappers = (List<?>) mappersField.get(mapperField.get(null));
        assertTrue(mappers.get(0) instanceof trans.fensatia.DataBinderMapperImpl);
        assertTrue(mappers.get(1) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
    }
}
