/*
 * Backs a RecyclerView with its own copy of the positions and shows each title in the platform's
 * simple_list_item_1 row. setPositions replaces the copy and redraws, and release clears both the
 * copy and the listener. A click on a bound row hands its Position to the listener while one is
 * still set.
 */
package org.lannodex.planktimer.activities.details.positionselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rc.Position;

/** PositionSelector's rows: one title a position; a tap hands the position to the listener. */
public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.Holder> {
    private final LayoutInflater inflater;
    private PositionSelector.SelectionListener listener;
    /**
     * A private copy, so changes to the caller's list reach the adapter only through another
     * setPositions call.
     */
    private final List<Position> positions = new ArrayList<>();

    public PositionAdapter(Context context, PositionSelector.SelectionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setPositions(List<Position> positions) {
        this.positions.clear();
        this.positions.addAll(positions);
        // notifyDataSetChanged redraws all rows, since no finer change is worked out.
        notifyDataSetChanged();
    }

    /** Drops the listener and the positions, so the detached view holds on to neither. */
    public void release() {
        listener = null;
        positions.clear();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int index) {
        Position position = positions.get(index);
        holder.title.setText(position.getTitle());
        // The click listener captures this row's Position at bind time but reads the listener
        // field on each click, so clicks after release are ignored.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPositionSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
