/*
 * Binds two parallel lists into RecyclerView rows at the same positions: step texts and drawable
 * resource ids. onCreateViewHolder inflates a row, and its ViewHolder looks up the text and image
 * views once. onBindViewHolder then fills them for a position and shows the image only when the id
 * at that position is nonzero.
 */
package com.bravevan.guidexender.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevan.guidexender.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterStepsDescription extends RecyclerView.Adapter<AdapterStepsDescription.ViewHolder> {

    private List<String> listStepsDesc;
    private List<Integer> listStepsImage;

    public AdapterStepsDescription(Context context, List<String> listStepsDesc, ArrayList<Integer> listStepsImage) {
        this.listStepsDesc = listStepsDesc;
        this.listStepsImage = listStepsImage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the row's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_steps_desc, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvStepsDesc.setText(listStepsDesc.get(position));
        // A resource id of 0 means the step has no image
        if (listStepsImage.get(position) != 0) {
            holder.imgStepsDesc.setImageResource(listStepsImage.get(position));
        } else {
            // A recycled holder would otherwise keep the image of the step it showed before.
            holder.imgStepsDesc.setImageDrawable(null);
        }
        System.out.println("positionsssssss" + position);
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the text list, so the image list must hold at least as
        // many entries or binding that position throws an index error.
        return listStepsDesc.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStepsDesc;
        private ImageView imgStepsDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStepsDesc = itemView.findViewById(R.id.tvStepsDesc);
            imgStepsDesc = itemView.findViewById(R.id.imgStepsDesc);
        }
    }
}
