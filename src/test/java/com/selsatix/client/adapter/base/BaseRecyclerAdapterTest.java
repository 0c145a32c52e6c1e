/*
 * Checks that BaseRecyclerAdapter's row-click listener reports the row's current adapter position,
 * not the one it was first bound at. TextAdapter is a minimal subclass that shows each string in a
 * bare TextView. The test lays out three rows, removes the first, lays out again and clicks the
 * row now at position 1. Layout is forced by hand at 480×800 so that rows exist to click.
 */
package com.selsatix.client.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists open an item by the position that a row click reports (HomeContentFragment, HasBorad...). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

    /**
     * Only creates a plain TextView holder and sets the item text, so any position logic under
     * test comes from BaseRecyclerAdapter itself.
     */
    private static class TextAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
        TextAdapter(List<String> items) {
            super(items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, String item) {
            ((TextView) holder.itemView).setText(item);
        }
    }

    /**
     * Forces a measure and layout pass at exactly 480×800 pixels so rows are created and bound;
     * without it findViewHolderForAdapterPosition finds no holder.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    @Test
    public void rowClickReportsItsCurrentPositionAfterARowAboveIsRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // No item animator, so the removed row goes at once and the second layout already places
        // "c" at position 1.
        rv.setItemAnimator(null);
        // Starts from a null list and fills it later with addItemAll, so the adapter must accept a
        // null start.
        final TextAdapter adapter = new TextAdapter(null);
        final List<String> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter a, View view, int position) {
                // Records the reported position and the item the adapter holds there; a stale
                // position 2 from the first binding would not give "1:c".
                clicked.add(position + ":" + adapter.getItem(position));
            }
        });
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        adapter.addItemAll(Arrays.asList("a", "b", "c"));
        layout(rv);

        // Removing "a" moves "c" from position 2 to 1, while its row was first bound at 2.
        adapter.removeItem(0);
        layout(rv);
        View rowC = rv.findViewHolderForAdapterPosition(1).itemView;
        rowC.performClick();

        assertEquals("c", ((TextView) rowC).getText().toString());
        assertEquals(Arrays.asList("b", "c"), adapter.getDataSource());
        // Exactly one click, reported with the new position and the item at it.
        assertEquals(Arrays.asList("1:c"), clicked);
    }
}
