/*
 * Shows the app's pop-up dialogs (a rate prompt, an update prompt and a connection warning), with
 * their texts and switches read from the Firebase Realtime Database root. dialogStart reads the
 * root once, then uses session flags and a version comparison to decide which prompts to show. For
 * each prompt it builds a fresh dialog with initializeDialog before filling it. initializeDialog
 * stores the new dialog's buttons and text views in fields, so each fill method works on the views
 * of the dialog built just before it and must follow that call. The last constructed instance is
 * kept in a static field for getInstance.
 */
package com.bravevan.guidexender.firebase.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bravevan.guidexender.R;
import com.bravevan.guidexender.firebase.model.FirebaseModel;
import com.bravevan.guidexender.firebase.model.RateUsManager;
import com.bravevan.guidexender.firebase.model.UpdateApplication;
import com.bravevan.guidexender.utility.SessionManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Dialogs {

    private Context context;
    private Dialog dialog;
    private DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    private SessionManager sm;
    /**
     * Set by each constructor call to the newest instance, and null until one has been made.
     */
    public static Dialogs instance;
    private FirebaseModel firebaseModel;
    private Button btnDiaOk, btnDiaCancel,btnDiaLater;
    private TextView tvDiaTitle, tvDiaMessage;
    /**
     * Installed version name, filled by dialogStart before any prompt is shown; it stays empty if
     * the package lookup fails, and the update dialog compares it with the remote version.
     */
    private String versionName = "";
    public static String appVersion="1.1";

    public Dialogs(Context context) {
        this.context = context;
        this.sm = new SessionManager(context);
        instance = this;
    }

    public static Dialogs getInstance() {
        return instance;
    }

    public void dialogStart() {
        // The root is read once, so a later remote change shows no further dialog.
        mRootRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                firebaseModel = dataSnapshot.getValue(FirebaseModel.class);
                // getValue returns null for an empty snapshot; without its settings no dialog shows.
                if (firebaseModel == null || firebaseModel.getComLatestGuideXender() == null) return;
                final UpdateApplication updateApplication = firebaseModel.getComLatestGuideXender().getUpdateApplication();
                final RateUsManager rateUsManager = firebaseModel.getComLatestGuideXender().getRateUsManager();
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionName = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // When the first-open flag is already set, the rate prompt shows if the second
                // flag is unset and the remote switch is on; otherwise the flag is set now so that
                // a later run can show the prompt.
                if (sm.getFirstTimeOpen()) {
                   if (!sm.getSecondtTimeOpen()&&rateUsManager.getIsEnable())
                        dialogRateUsManager(initializeDialog(context), rateUsManager);
                } else {
                    sm.setFirstTimeOpen();
                }
                // The update prompt uses the remote version held by LoadAllAds, which keeps its
                // default until that class's listener has delivered. Example: installed 1.1
                // against remote 1.4 compares parts 1,1 with 1,4, and 4 > 1 gives false, so the
                // prompt shows when its switch is on. Both prompts can show in one run, each in
                // its own dialog.
                if(LoadAllAds.appVersion!=null) {
                    if (!compareVersion(getVersionInfo(), LoadAllAds.appVersion) && updateApplication.getIsEnable())
                        dialogUpdateApplication(initializeDialog(context), updateApplication);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("Notification Error::;" + databaseError.getMessage());
            }
        });
    }
    /**
     * Builds a titleless dialog from the shared layout and widens it to the screen width less 20
     * pixels, so a 1080-pixel screen gives 1060. It then stores the dialog's views in the fields
     * the fill methods write to, and replaces the stored context with the one passed in.
     */
    private Dialog initializeDialog(Context context) {
        Dialog dialog = new Dialog(context);
        this.context = context;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.firebase_dialog);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 20;
        WindowManager.LayoutParams lp=new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width=width;
        dialog.getWindow().setAttributes(lp);
        btnDiaOk = dialog.findViewById(R.id.btnDiaOk);
        btnDiaCancel = dialog.findViewById(R.id.btnDiaCancel);
        tvDiaTitle = dialog.findViewById(R.id.tvDiaTitle);
        tvDiaMessage = dialog.findViewById(R.id.tvDiaMessage);
        btnDiaLater=dialog.findViewById(R.id.btnDiaLater);
        return dialog;
    }
    /**
     * Fills the dialog just built with the remote update texts. The dialog cannot be dismissed
     * with back or an outside touch, and the later button is hidden. When the installed version
     * differs from the remote one and the update is forced, the cancel button is hidden as well,
     * which leaves the store link as the only way on.
     */
    public void dialogUpdateApplication(final Dialog dialog, final UpdateApplication updateApplication) {
        btnDiaOk.setText(updateApplication.getYesButton());
        btnDiaCancel.setText(updateApplication.getNoButton());
        tvDiaTitle.setText(updateApplication.getTitle());
        tvDiaMessage.setText(updateApplication.getMessage());
        dialog.setCancelable(false);
        btnDiaLater.setVisibility(View.GONE);
        if (!versionName.equals(updateApplication.getVersion()) && updateApplication.getIsForceUpdate())
            btnDiaCancel.setVisibility(View.GONE);
        dialog.show();
        btnDiaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a click the dialog is dismissed unless it is a forced update, which stays
                // open behind the store page.
                if (versionName.equals(updateApplication.getVersion()) || !updateApplication.getIsForceUpdate()) {
                    dialog.dismiss();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        });
        btnDiaCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the dialog just built with the remote rating texts and shows all three buttons. Yes
     * opens the store page and No opens an email to the remote address; both set the second flag,
     * so dialogStart no longer shows the prompt. Later clears that flag, so the prompt returns on
     * the next start.
     */
    public void dialogRateUsManager(final Dialog dialog, final RateUsManager rateUsManager) {
        btnDiaOk.setText(rateUsManager.getYesButton());
        btnDiaCancel.setText(rateUsManager.getNoButton());
        tvDiaTitle.setText(rateUsManager.getTitle());
        tvDiaMessage.setText(rateUsManager.getMessage());
        btnDiaLater.setVisibility(View.VISIBLE);
        btnDiaCancel.setVisibility(View.VISIBLE);
        btnDiaOk.setVisibility(View.VISIBLE);
        dialog.setCancelable(false);
        dialog.show();
        btnDiaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setSecondtTimeOpen(true);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        });
        btnDiaCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setSecondtTimeOpen(true);
                // An email with the remote address, a fixed subject and a fixed text; the
                // message/rfc822 type asks for apps that handle email messages.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{rateUsManager.getEmail()});
                email.putExtra(Intent.EXTRA_SUBJECT, "Mail");
                email.putExtra(Intent.EXTRA_TEXT, "Hey, Please specify the deficiencies in the application. We will try to fix it!");
                email.setType("message/rfc822");
                context.startActivity(email);
            }
        });
        btnDiaLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setSecondtTimeOpen(false);
            }
        });
    }

    /**
     * Reads the installed version name from the package manager, or returns an empty string when
     * the lookup fails.
     */
    public String getVersionInfo() {
        String versionName = "";
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            System.out.println("eeeeeeee :::::::::::::::::" + e.toString());
        }
        return versionName;
    }

    /**
     * Returns true when officialVersion is at or below currentVersion, comparing the
     * dot-separated parts in order up to the first that differs; missing current parts count as 0.
     * Example: current "1.2", official "1.2.1" gives parts 1,2,0 against 1,2,1, and 1 > 0 returns
     * false; current "2.0" against official "1.5" returns true at the first part, as 1 < 2.
     */
    public boolean compareVersion(final String currentVersion, final String officialVersion) {
        boolean isUpToDate = false;
        String[] currentParts = currentVersion.split("[.]");
        String[] officialParts = officialVersion.split("[.]");
        int[] officialNumbers = new int[officialParts.length];
        // Sized to the official part count, so extra current parts are ignored: current 1.2.3
        // against official 1.2 compares only 1,2 and returns true. A part that is not a whole
        // number makes parseInt throw NumberFormatException.
        int[] currentNumbers = new int[officialParts.length];
        for (int i = 0; i < officialParts.length; i++) {
            if (currentParts.length - 1 < i)
                currentNumbers[i] = 0;
            else
                currentNumbers[i] = Integer.parseInt(currentParts[i]);
            System.out.println("number1 ::: " + currentNumbers[i]);
        }
        for (int i = 0; i < officialParts.length; i++) {
            officialNumbers[i] = Integer.parseInt(officialParts[i]);
            System.out.println("number2 ::: " + officialNumbers[i]);
        }
        // The loop stops at the first part that differs: a larger official part gives false, a
        // smaller one true; if all parts are equal, the result is true.
        for (int i = 0; i < officialNumbers.length; i++) {
            if (officialNumbers[i] > currentNumbers[i]) {
                isUpToDate = false;
                break;
            } else if (officialNumbers[i] < currentNumbers[i]) {
                isUpToDate = true;
                break;
            } else isUpToDate = true;
        }
        return isUpToDate;
    }
    /**
     * Shows a fixed warning in which only OK stays visible, and OK dismisses it. The stored
     * context is cast to Activity, so it must be one, and the dialog is not shown while that
     * activity is finishing. The dialog goes into the dialog field, replacing any earlier one.
     */
    public void dialogCheckInternetConnection() {
        dialog =  initializeDialog(context);
        btnDiaOk.setText("OK");
        tvDiaTitle.setText("Connection Problem!");
        tvDiaMessage.setText("Please Check your Interet Connection..");
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        btnDiaCancel.setVisibility(View.GONE);
        btnDiaLater.setVisibility(View.GONE);
        btnDiaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


}
