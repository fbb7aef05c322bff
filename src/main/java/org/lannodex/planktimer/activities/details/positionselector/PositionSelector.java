/*
 * Compound view that inflates a vertical list of positions and relays the user's pick to one
 * optional listener. The constructor loads the positions once from PositionDataSource into a
 * PositionAdapter. The adapter reports each pick to an inner forwarder, which reads the current
 * listener only when a pick happens. A listener set after construction therefore still receives
 * later selections.
 */
package org.lannodex.planktimer.activities.details.positionselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oc.PositionDataSource;
import oc.PositionSource;

import org.lannodex.planktimer.R;

import rc.Position;

public class PositionSelector extends LinearLayout {
    public interface SelectionListener {
        void onPositionSelected(Position position);
    }

    private PositionAdapter adapter;
    private PositionSource positionSource;
    /**
     * Null until setSelectedListener is called; picks made while it is null are dropped by the
     * forwarder.
     */
    private SelectionListener selectedListener;

    public PositionSelector(Context context) {
        this(context, null);
    }

    public PositionSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors funnel here. The data source is built before the adapter so its
     * positions can be handed over before the adapter is attached to the list.
     */
    public PositionSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        positionSource = new PositionDataSource(context);
        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the lookup below searches them.
        View root = inflate(getContext(), R.layout.position_selector_view, this);
        RecyclerView view = (RecyclerView) root.findViewById(R.id.positions_list);
        adapter = new PositionAdapter(context, new SelectionForwarder());
        adapter.setPositions(positionSource.getPositions());
        view.setAdapter(adapter);
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public SelectionListener getSelectedListener() {
        return selectedListener;
    }

    @Override
    public void onDetachedFromWindow() {
        // Lets the adapter free what it holds before the superclass finishes detaching the view.
        adapter.release();
        super.onDetachedFromWindow();
    }

    public void setSelectedListener(SelectionListener listener) {
        selectedListener = listener;
    }

    /**
     * The adapter keeps this fixed callback, which looks up selectedListener at call time instead
     * of capturing it, so swapping listeners needs no change to the adapter.
     */
    private class SelectionForwarder implements org.lannodex.planktimer.activities.details.positionselector.PositionSelector.SelectionListener {
        @Override
        public void onPositionSelected(Position position) {
            if (selectedListener != null) {
                selectedListener.onPositionSelected(position);
            }
        }
    }
}
