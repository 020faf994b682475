package com.bravevan.guidexender.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Utility {

    /**
     * Resources of the given language code, leaving the context's own configuration as it is.
     */
    public static Resources getResorse(Context context, String language) {
        // Copied, so setLocale changes only the new context and not the resources the caller
        // itself uses.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getResources();
    }
}
