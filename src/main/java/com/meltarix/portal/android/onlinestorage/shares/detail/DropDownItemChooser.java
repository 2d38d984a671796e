/*
 * Drives a collapsible chooser built from a label view and a card that holds a RecyclerView.
 * Clicking the label shows or hides the card and spins the arrow; clicking a row closes the card
 * and reports that row's value to the item listener. isListShown is the only record of whether the
 * card is open, and toggleDropDownList changes it and the card's visibility together. The current
 * item is stored and returned as given, and a row click does not update it.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltarix.portal.android.onlinestorage.module.R;

import java.util.ArrayList;
import java.util.List;

class DropDownItemChooser<T> {

    private final View viewLabelContainer;
    private final CardView cvListContainer;
    private final ImageView imArrow;
    private final RecyclerView rvList;
    private DropDownListAdapter adapter;
    private OnDropDownItemClickListener<T> onDropDownItemClickListener;
    private T currentItem;
    private boolean isListShown = false;
    private OnDropDownListener onDropDownListener;

    DropDownItemChooser(CardView cvListContainer, View viewLabelContainer) {

        this.cvListContainer = cvListContainer;
        this.viewLabelContainer = viewLabelContainer;
        // Both child views are found once here, so the label and card layouts must contain these
        // ids when the chooser is built.
        imArrow = (ImageView) this.viewLabelContainer.findViewById(R.id.iv_dropdown_arrow);
        rvList = (RecyclerView) this.cvListContainer.findViewById(R.id.list_dropdown);

        initialize(this.viewLabelContainer.getContext());
    }

    void setOnDropDownItemClickListener(OnDropDownItemClickListener<T> onDropDownItemClickListener) {
        this.onDropDownItemClickListener = onDropDownItemClickListener;
    }

    void setOnDropDowListener(OnDropDownListener onDropDownListener) {
        this.onDropDownListener = onDropDownListener;
    }

    void setDropDownItems(List<DropDownItem<T>> items) {
        adapter.setDropDownItems(items);
    }

    private void initialize(Context context) {

        viewLabelContainer.setOnClickListener(v -> {

            // The toggle runs first, so isListShown already holds the new state and onDropDown
            // fires only when this click hid the list.
            toggleDropDownList();
            if (onDropDownListener != null && !isListShown) {
                onDropDownListener.onDropDown();
            }
        });

        final DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.vertical_separator));

        adapter = new DropDownListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(itemDecorator);
        rvList.setAdapter(adapter);

    }

    private void toggleDropDownList() {

        float from;
        float to;
        // When the list is closed the arrow turns from 0 to 180 degrees, and when it is open it
        // turns back; both turns pivot on the arrow's own centre.
        if (!isListShown) {
            from = 0.0f;
            to = 180.f;
        } else {
            from = 180.f;
            to = 0.0f;
        }
        final RotateAnimation rotate = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        // setFillAfter holds the arrow at its end angle after the 200 ms animation instead of
        // letting it snap back.
        rotate.setFillAfter(true);
        rotate.setDuration(200);
        imArrow.startAnimation(rotate);

        // Reads the old flag before it flips, so an open list becomes GONE and a closed one
        // becomes VISIBLE.
        cvListContainer.setVisibility(isListShown ? View.GONE : View.VISIBLE);
        isListShown = !isListShown;
    }

    void setCurrentItem(T item) {
        currentItem = item;
    }

    T getCurrentItem() {
        return currentItem;
    }

    interface OnDropDownItemClickListener<T> {
        void onDropDownItemClicked(T item);
    }

    interface OnDropDownListener {
        void onDropDown();
    }

    static class DropDownItem<T> {

        private String title;
        private T value;

        DropDownItem(String title, T value) {
            this.title = title;
            this.value = value;
        }
    }

    /**
     * Non-static so bind can call the outer toggleDropDownList and read the outer item listener.
     */
    class DropDownListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_dropdown_image)
        ImageView ivIcon;
        @BindView(R.id.iv_dropdown_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_dropdown_label)
        TextView tvText;

        DropDownListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(DropDownItem<T> item) {
            // INVISIBLE rather than GONE keeps the space of the icon and arrow in the row layout.
            ivIcon.setVisibility(View.INVISIBLE);
            ivArrow.setVisibility(View.INVISIBLE);
            tvText.setText(item.title);

            // Closes the list, then passes on the row's value. The item listener is called without
            // a null check, so it must be set before any row is clicked.
            itemView.setOnClickListener(v -> {
                toggleDropDownList();
                onDropDownItemClickListener.onDropDownItemClicked(item.value);
            });
        }
    }

    private class DropDownListAdapter extends RecyclerView.Adapter<DropDownListViewHolder> {

        private List<DropDownItem<T>> items = new ArrayList<>();

        DropDownListAdapter() {
            super();
        }

        void setDropDownItems(List<DropDownItem<T>> items) {
            // Stores the caller's list reference, not a copy; notifyDataSetChanged then redraws
            // every row.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public DropDownListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop_down, parent, false);
            return new DropDownListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DropDownListViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty and gives zero rows.
            return items != null ? items.size() : 0;
        }
    }
}
