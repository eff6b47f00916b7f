/*
 * Lists SubjectDto entries as rows that show a logo loaded through Picasso, a class name, and a
 * button whose label and icon depend on whether the entry's app is installed. Taps on the button
 * and taps on the whole row both go to the same callback. Each tap carries the row position and
 * the tag "item" for the button or "item_view" for the row, which lets the callback tell them
 * apart.
 */
package com.it.puzzleapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.it.puzzleapp.R;
import com.it.puzzleapp.dto.SubjectDto;
import com.it.puzzleapp.utils.AppConstants;
import com.it.puzzleapp.utils.OnClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionListAdapter.ViewHolder> implements AppConstants {
    private List<SubjectDto> subjectDtoList;
    private Context context;
    private OnClickListener.OnClickCallback onClickCallback;

    public SuggestionListAdapter(Context context, List<SubjectDto> subjectDtoList, OnClickListener.OnClickCallback onClickCallback) {
        this.context = context;
        this.subjectDtoList = subjectDtoList;
        this.onClickCallback = onClickCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Inflates with the parent's context rather than the stored one; the stored context is
        // used only for Picasso and string lookups.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SubjectDto suggestionResponse = subjectDtoList.get(position);

        if (holder instanceof ViewHolder) {
            // Picasso loads asynchronously from the string returned by getClassLogoString and
            // places the image into ivClass once it arrives.
            Picasso.with(context)
                    .load(suggestionResponse.getClassLogoString())
                    .into(holder.ivClass);
            // Both branches set the label, size, padding and icon, so a recycled row never keeps
            // the other state. Installed apps get the open label, 20 px horizontal padding and no
            // icon; the rest get the install label, the download icon on the left and 10 px
            // padding.
            if (suggestionResponse.isAppInstall()) {
                holder.tvButton.setText(context.getString(R.string.open));
                holder.tvButton.setTextSize(14);
                holder.tvButton.setPadding(20, 5, 20, 5);
                holder.tvButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                holder.tvButton.setText(context.getString(R.string.install));
                holder.tvButton.setTextSize(14);
                holder.tvButton.setPadding(10, 5, 10, 5);
                holder.tvButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_white, 0, 0, 0);
            }

            holder.tvClassName.setText(suggestionResponse.getClassName());
        }
        // Listeners are attached after the instanceof block and are replaced on every bind, so the
        // position they carry matches the row currently shown.
        holder.tvButton.setOnClickListener(new OnClickListener(position, onClickCallback, "item"));
        holder.itemView.setOnClickListener(new OnClickListener(position, onClickCallback, "item_view"));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type of 0 is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        return subjectDtoList.size();
    }

    /**
     * Caches the row's child views once per inflated row; view and rlData are looked up but not
     * used during binding.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvButton, tvClassName;
        ImageView ivClass;
        View view;
        RelativeLayout rlData;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            rlData = itemView.findViewById(R.id.rl_data);
            tvButton = itemView.findViewById(R.id.tv_button);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            ivClass = itemView.findViewById(R.id.iv_class);
        }
    }
}
