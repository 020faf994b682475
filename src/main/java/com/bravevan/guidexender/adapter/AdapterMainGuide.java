/*
 * Shows heading strings as list rows and opens a detail screen when a row is tapped. getView
 * inflates a fresh row, stores its views in fields, writes the heading, then attaches the click
 * listener. The last two steps read those fields, so the order matters. A tap starts
 * DescriptionActivity with the extras "title" and "position", then may show the interstitial held
 * by MainTabulerActivity's instance.
 */
package com.bravevan.guidexender.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevan.guidexender.R;
import com.bravevan.guidexender.firebase.utility.LoadAllAds;
import com.bravevan.guidexender.ui.DescriptionActivity;
import com.bravevan.guidexender.ui.MainTabulerActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterMainGuide extends BaseAdapter {

    private static LayoutInflater inflater = null;
    private TextView tvListYoutube;
    private Context context;
    private List<String> listHeading;
    private LinearLayout layoutButton;
    /**
     * Tap count shared by every row of this adapter, not kept per row; it decides which taps may
     * show the interstitial.
     */
    private int counter = 0;

    public AdapterMainGuide(Context context, ArrayList<String> listHeading) {
        this.listHeading = listHeading;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listHeading.size();
    }

    @Override
    public Object getItem(int position) {
        return listHeading.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call, so the widget fields always point at the row being
        // returned.
        View view = inflater.inflate(R.layout.adapter_main_guide, null);
        getWidgetReferances(view);
        conditionStatements(position);
        eventHandler(view, position);
        return view;
    }

    private void eventHandler(View view, final int position) {
        layoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, DescriptionActivity.class);
                i.putExtra("title", listHeading.get(position));
                i.putExtra("position", position);
                context.startActivity(i);
                // Show the interstitial on every other click
                if (counter % 2 == 0) {
                    if (MainTabulerActivity.getInstance().mInterstitialAd.isLoaded() && !LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                        MainTabulerActivity.getInstance().mInterstitialAd.show();
                    }
                }
                // Advances on every tap whether or not an ad showed: taps that see counter 0, 2, 4
                // may show it, while taps that see 1 or 3 never do.
                counter++;
            }
        });
    }

    private void conditionStatements(int position) {
        tvListYoutube.setText(listHeading.get(position));
    }

    private void getWidgetReferances(View view) {
        tvListYoutube = view.findViewById(R.id.tvListYoutube);
        layoutButton = view.findViewById(R.id.layoutButton);
    }
}
