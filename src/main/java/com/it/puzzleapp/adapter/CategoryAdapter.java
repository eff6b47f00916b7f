/*
 * Shows each Category as a list_item_category row in a RecyclerView, with the category name, a
 * drawable picked by list position, and Test and Learn views that report taps to callbacks.
 * onCreateViewHolder inflates the row layout into a MyHolder, and onBindViewHolder fills that
 * holder from categoryList at the given position. Each tap reaches its callback together with the
 * position of the row that was tapped.
 */
package com.it.puzzleapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.it.puzzleapp.R;
import com.it.puzzleapp.dto.Category;
import com.it.puzzleapp.utils.BaseInterface;
import com.it.puzzleapp.utils.OnItemClickListener;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseInterface{
    private Context context;
    private List<Category> categoryList;
    private OnItemClickListener.OnItemClickCallback onItemClickCallbackLayout;
    private OnItemClickListener.OnItemClickCallback onItemClickCallbackTest;
    private OnItemClickListener.OnItemClickCallback onItemCallbackLearn;

    private LayoutInflater inflater;

    /**
     * onBindViewHolder indexes this array by list position, not by category id, so the drawables
     * must follow the category rows in order; the five entries cover positions 0 to 4.
     */
    int[] imageList = new int[]{
                R.drawable.number_puzzle,
                R.drawable.missinh_letter_puzzles,
                R.drawable.logical_puzzles,
                R.drawable.playing_card,
                R.drawable.clock_puzzles
    };

    /**
     * The list and all three callbacks are stored only when categoryList is non-null; with a null
     * list, the callbacks stay null as well.
     */
    public CategoryAdapter(Context context, List<Category> categoryList, OnItemClickListener.OnItemClickCallback onItemClickCallbackTest, OnItemClickListener.OnItemClickCallback onItemCallbackLearn,OnItemClickListener.OnItemClickCallback onItemClickCallbackLayout) {
        this.context = context;
        if(categoryList!=null){
            this.categoryList = categoryList;
            this.onItemClickCallbackTest = onItemClickCallbackTest;
            this.onItemCallbackLearn = onItemCallbackLearn;
            this.onItemClickCallbackLayout = onItemClickCallbackLayout;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater comes from the adapter's stored context and is fetched again on every
        // holder creation; the field is used only here.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_item_category, viewGroup, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         final Category categoryListResponse = categoryList.get(position);
        if (holder instanceof MyHolder) {
            final MyHolder viewHolder = (MyHolder) holder;
            viewHolder.tvTitle.setText(categoryListResponse.getName());
            // The picture comes from the row position, so reordering categoryList changes which
            // picture each name gets.
            viewHolder.ivProfile.setImageResource(imageList[position]);
            // A new listener is made on every bind, so a recycled holder reports the position it
            // is showing now rather than the one it was first bound to.
            viewHolder.tvTest.setOnClickListener(new OnItemClickListener(position,onItemClickCallbackTest));
            viewHolder.tvLearn.setOnClickListener(new OnItemClickListener(position,onItemCallbackLearn));
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle,tvTest,tvLearn;
        ImageView ivProfile;
        LinearLayout llMain;

        public MyHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTest = view.findViewById(R.id.tv_test);
            tvLearn = view.findViewById(R.id.tv_learn);
            ivProfile = view.findViewById(R.id.iv_profile);
            llMain = view.findViewById(R.id.ll_main);
        }
    }


}
