/*
 * Builds the step list for one heading. The intent extras give the title and the list position.
 * The position picks a string array from STEPS, read from resources in the language SessionManager
 * saved. AdapterStepsDescription then shows each string beside an image from a parallel list.
 */
package com.bravevan.guidexender.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.bravevan.guidexender.R;
import com.bravevan.guidexender.adapter.AdapterStepsDescription;
import com.bravevan.guidexender.utility.SessionManager;
import com.bravevan.guidexender.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the steps of the heading tapped in the main list, in the saved language.
 */
public class DescriptionActivity extends AppCompatActivity {

    /**
     * One array of steps per heading, in the order of the main list.
     */
    private static final int[] STEPS = {R.array.Steps0, R.array.Steps1, R.array.Steps2,
            R.array.Steps3, R.array.Steps4, R.array.Steps5, R.array.Steps6, R.array.Steps7,
            R.array.Steps8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        Toolbar toolbar = findViewById(R.id.toolbarDescription);
        setSupportActionBar(toolbar);
        // The title comes from the launching intent, not from the localized resources, so it keeps
        // whatever text the caller passed.
        setTitle(getIntent().getStringExtra("title"));

        Resources res = Utility.getResorse(this, new SessionManager(this).getLanguageString());
        // Without a position extra this falls back to 0, the first heading; a position outside 0
        // to 8 throws ArrayIndexOutOfBoundsException.
        List<String> listStepsDesc = Arrays.asList(res.getStringArray(STEPS[getIntent().getIntExtra("position", 0)]));
        // One image per step keeps both adapter lists the same length; for example, three steps
        // give three img_step entries.
        ArrayList<Integer> listStepsImage = new ArrayList<Integer>();
        for (int i = 0; i < listStepsDesc.size(); i++) {
            listStepsImage.add(R.drawable.img_step);
        }
        RecyclerView recyclerSteps = findViewById(R.id.recyclerSteps);
        recyclerSteps.setLayoutManager(new LinearLayoutManager(this));
        recyclerSteps.setAdapter(new AdapterStepsDescription(this, listStepsDesc, listStepsImage));
    }
}
