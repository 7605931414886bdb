// Stand-in for FirebaseUI's database adapter, which is not served in a version that fits
// androidx and this API: a small RecyclerView adapter over the children of one reference.
package com.firebase.ui.database;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows each child of ref, in key order, as one row: modelLayout inflated into a VH (made through
 * its public View constructor) and bound by {@link #populateViewHolder} with the child read as a
 * T. The rows follow every change to ref until {@link #cleanup}.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final DatabaseReference ref;
    private final List<DataSnapshot> children = new ArrayList<>();
    private final ValueEventListener listener;

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass,
                                   DatabaseReference ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        this.ref = ref;
        listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                children.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    children.add(child);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** Stops following ref. */
    public void cleanup() {
        ref.removeEventListener(listener);
    }

    /** Binds one row: model is the child at position read with getValue(modelClass). */
    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    /** The reference of the child shown at position. */
    public DatabaseReference getRef(int position) {
        return ref.child(children.get(position).getKey());
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructor of " + viewHolderClass.getName() + " threw",
                    e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(viewHolderClass.getName()
                    + " needs a public constructor taking a View", e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        T model = children.get(position).getValue(modelClass);
        populateViewHolder(viewHolder, model, position);
    }
}
