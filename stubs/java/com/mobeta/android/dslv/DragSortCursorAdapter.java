// Stand-in for DragSortListView's DragSortCursorAdapter (com.mobeta.android.dslv.DragSortCursorAdapter): a CursorAdapter that reorders and removes rows through a position map over the cursor, leaving the cursor itself untouched.
package com.mobeta.android.dslv;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DragSortCursorAdapter extends CursorAdapter implements DragSortListView.DragSortListener {

    /** List position to cursor position, for positions that differ. */
    private SparseIntArray listMapping = new SparseIntArray();
    private final List<Integer> removedCursorPositions = new ArrayList<>();

    public DragSortCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        Cursor old = super.swapCursor(newCursor);
        resetMappings();
        return old;
    }

    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        resetMappings();
    }

    public void reset() {
        resetMappings();
        notifyDataSetChanged();
    }

    private void resetMappings() {
        listMapping.clear();
        removedCursorPositions.clear();
    }

    @Override
    public int getCount() {
        return super.getCount() - removedCursorPositions.size();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(getCursorPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(getCursorPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(getCursorPosition(position), convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(getCursorPosition(position), convertView, parent);
    }

    /** The cursor row shown at a list position. */
    public int getCursorPosition(int position) {
        return listMapping.get(position, position);
    }

    /** Cursor rows in list order. */
    public ArrayList<Integer> getCursorPositions() {
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            result.add(getCursorPosition(i));
        }
        return result;
    }

    @Override
    public void drop(int from, int to) {
        if (from != to) {
            ArrayList<Integer> order = getCursorPositions();
            order.add(to, order.remove(from));
            setMapping(order);
            notifyDataSetChanged();
        }
    }

    @Override
    public void remove(int which) {
        ArrayList<Integer> order = getCursorPositions();
        removedCursorPositions.add(order.remove(which));
        setMapping(order);
        notifyDataSetChanged();
    }

    private void setMapping(List<Integer> order) {
        SparseIntArray mapping = new SparseIntArray();
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i) != i) {
                mapping.put(i, order.get(i));
            }
        }
        listMapping = mapping;
    }
}
