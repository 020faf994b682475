/*
 * Shows a list of guide headings in the chosen language, and runs the ad, notification and
 * remote-message flow around it. onCreate sets up ads, views and language resources, fills the
 * list, shows a start dialog, schedules an alarm broadcast, and fetches a storage download URL
 * that opens an image dialog when it arrives. Between onStart and onStop, a Firebase listener
 * reads a FirebaseModel into static ad flags and may post a notification or open the user-ad and
 * alert dialogs. The static fields let other classes read the ad flags and reach the live
 * activity. The res field is shared state: every rebuild of the list reads whatever Resources the
 * language picker last stored.
 */
package com.bravevan.guidexender.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bravevan.guidexender.GuideApplication;
import com.bravevan.guidexender.R;
import com.bravevan.guidexender.adapter.AdapterMainGuide;
import com.bravevan.guidexender.animation.MyBounceInterpolator;
import com.bravevan.guidexender.constants.APIConstants;
import com.bravevan.guidexender.firebase.model.Alert;
import com.bravevan.guidexender.firebase.model.FirebaseModel;
import com.bravevan.guidexender.firebase.model.Notific;
import com.bravevan.guidexender.firebase.model.Userad;
import com.bravevan.guidexender.firebase.utility.Dialogs;
import com.bravevan.guidexender.firebase.utility.LoadAllAds;
import com.bravevan.guidexender.firebase.utility.NotificationBroadcastReceiver;
import com.bravevan.guidexender.utility.Connection;
import com.bravevan.guidexender.utility.SessionManager;
import com.bravevan.guidexender.utility.Utility;
import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class MainTabulerActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private SessionManager sm;
    private Resources res;
    private com.google.android.gms.ads.AdView adsViewBanner;
    private Connection connection;
    private ArrayList<String> listHeading;
    private ListView listViewHeading;
    private AdapterMainGuide adapterMainGuide;
    /**
     * Set in onCreate, so getInstance returns the most recently created activity, and null before
     * any onCreate has run.
     */
    public static MainTabulerActivity instance;
    /**
     * These are static, so they outlive a recreated activity within the process. The two dialog
     * flags let the user-ad and alert dialogs open at most once per process, although onDataChange
     * fires on every change and after every onStart. Nothing in this class resets exit once it is
     * true.
     */
    private static boolean exit = false, isAppOpenDialog = false, isAppOpenAlert = false;
    /**
     * Written by the database listener, either from the snapshot or all set to true when the read
     * is cancelled. In this class isTabAds is set only in onCancelled.
     */
    public static boolean isNativeAds = false, isTabAds = false, isClickAds = false, isBannerAds = false;
    public Dialogs dialogs;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Holds the last snapshot value, which is null when the snapshot was empty; it is static so
     * other classes can read it.
     */
    public static FirebaseModel firebaseDataSucess;
    /**
     * Field initialisers run when the activity is constructed, before onCreate, so the reference
     * is ready for onStart.
     */
    private DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Kept so that onStop removes exactly the listener that onStart added; each onStart replaces
     * it.
     */
    private ValueEventListener rootListener;


    public static MainTabulerActivity getInstance() {
        return instance;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideApplication.getInstance().trackScreenView("MainList Activity");
        MobileAds.initialize(getApplicationContext(), APIConstants.GoogleAdsID);
        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id));
        setContentView(R.layout.activity_main);
        instance = this;
        // The order matters. adMobs must run first because the language buttons use
        // mInterstitialAd. getWidgetReferances sets res, listViewHeading and connection, which
        // callerAdapter and eventHandler then read.
        adMobs();
        getWidgetReferances();
        callerAdapter();
        eventHandler();
        startNotification();

        FirebaseStorage storage =FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReferenceFromUrl("gs://app-storage.example").child("boxes.png");
        // The download URL arrives asynchronously, and the image dialog opens only on success. On
        // failure the error is printed and no dialog appears.
        storageRef.getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        dialogShow(uri);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        System.out.println("urllllerror"+exception.getMessage());
                    }
                });
    }


    /**
     * The Dialogs object is created here and kept in a public field. The connection check relies
     * on connection, which getWidgetReferances has already set.
     */
    private void eventHandler() {
        dialogs = new Dialogs(this);
        if (connection.isConnectingToInternet()) {
            dialogs.dialogStart();
        } else {
            dialogs.dialogCheckInternetConnection();
        }
    }

    /**
     * Takes the current time, replaces only its seconds with LoadAllAds.NotificationTime and moves
     * it into the AM half of the day. For example, at 3:20:10 PM with a value of 30 the result is
     * 3:20:30 AM today, which is already past, and AlarmManager fires past alarms at once. The
     * lenient Calendar carries values of 60 or more into the minutes.
     */
    private void startNotification() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("check notis::::"+LoadAllAds.NotificationTime);
        calendar.set(Calendar.SECOND,LoadAllAds.NotificationTime);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        Intent myIntent = new Intent(MainTabulerActivity.this, NotificationBroadcastReceiver.class);
        // Request code 0 with no flags, so each call matches the same PendingIntent, and set
        // replaces the previously scheduled alarm. An RTC alarm does not wake the device.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainTabulerActivity.this, 0, myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Builds the nine headings from res, so res must already be set. callChangeLanguage calls this
     * again to rebuild the list in a new language, which replaces the list and the adapter.
     */
    private void callerAdapter() {
        listHeading = new ArrayList<String>();

        listHeading.add(res.getString(R.string.Heading0));
        listHeading.add(res.getString(R.string.Heading1));
        listHeading.add(res.getString(R.string.Heading2));
        listHeading.add(res.getString(R.string.Heading3));
        listHeading.add(res.getString(R.string.Heading4));
        listHeading.add(res.getString(R.string.Heading5));
        listHeading.add(res.getString(R.string.Heading6));
        listHeading.add(res.getString(R.string.Heading7));
        listHeading.add(res.getString(R.string.Heading8));


        adapterMainGuide = new AdapterMainGuide(MainTabulerActivity.this, listHeading);
        listViewHeading.setAdapter(adapterMainGuide);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This session is ended by FlurryAgent.onEndSession in onStop.
        FlurryAgent.onStartSession(this);
        // The listener registered here is removed again in onStop.
        rootListener = mRootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                firebaseDataSucess = dataSnapshot.getValue(FirebaseModel.class);
                // getValue returns null for an empty snapshot; nothing is read from it then.
                if (firebaseDataSucess == null) return;
                Notific notific = firebaseDataSucess.getNotific();
                Userad userad = firebaseDataSucess.getUserad();
                Alert alert = firebaseDataSucess.getAlert();
                // If any of the four parts is missing, the whole update is skipped, so the ad
                // flags keep their earlier values and no dialog or notification appears.
                if (notific == null || userad == null || alert == null || firebaseDataSucess.getAdmob() == null) return;
                isNativeAds = firebaseDataSucess.getAdmob().getAdMob_NativeMedium();
                isNativeAds = firebaseDataSucess.getAdmob().getAdMob_NativeLarge();
                isClickAds = firebaseDataSucess.getAdmob().getAdsMob_Click();
                isBannerAds = firebaseDataSucess.getAdmob().getAdMob_Banner();
                System.out.println("banner native Error::;" + isNativeAds + "" +isBannerAds);
                if (notific.getEnable()) {
                    // getAppTime is the earliest time the next notification may post. For example,
                    // with getDays() returning 2, the stored time becomes now plus 172,800,000 ms.
                    // With 0 days, every data change after the first one can post again.
                    if (System.currentTimeMillis() >= sm.getAppTime()) {
                        notificationGenerator(notific);
                        // Held back until that many days from now, in long arithmetic.
                        sm.setAppTime(System.currentTimeMillis() + 86400L * 1000 * notific.getDays());
                    }
                }

                // The flag is set before the dialog opens, so a data change that arrives while the
                // dialog is showing does not open a second one.
                if (!isAppOpenDialog && userad.getEnable()) {
                    isAppOpenDialog = true;
                    dialogBoxNotification(userad);
                }
                if (!isAppOpenAlert && alert.getEnable()) {
                    isAppOpenAlert = true;
                    simpleAlertBox(alert);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // When the read is cancelled, all four ad flags fall back to true.
                isNativeAds = true;
                isBannerAds = true;
                isClickAds = true;
                isTabAds = true;
                System.out.println("database Error::;" + databaseError.getMessage());
            }
        });
    }

    /**
     * Opens the language picker, sized to the screen width minus 100 pixels. It pre-checks the
     * radio whose code matches the stored language; an unknown code leaves none checked.
     */
    public void dialogBox() {
        final Dialog dialog = new Dialog(MainTabulerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.language_dialogbox);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 100;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        final RadioButton tvEnglish = dialog.findViewById(R.id.tvEnglish);
        final RadioButton tvArabic = dialog.findViewById(R.id.tvArabic);
        final RadioButton tvFrench = dialog.findViewById(R.id.tvFrench);
        final RadioButton tvPortu = dialog.findViewById(R.id.tvPortu);
        final RadioButton tvSpansh = dialog.findViewById(R.id.tvSpansh);
        final RadioButton tvRuss = dialog.findViewById(R.id.tvRuss);
        final RadioButton tvChinesh = dialog.findViewById(R.id.tvChinesh);
        final RadioButton tvHindi = dialog.findViewById(R.id.tvHindi);
        String language = sm.getLanguageString();
        if ("en".equals(language)) {
            changeColorAndCheckRadio(tvEnglish);
        }
        if ("ar".equals(language)) {
            changeColorAndCheckRadio(tvArabic);
        }
        if ("fr".equals(language)) {
            changeColorAndCheckRadio(tvFrench);
        }
        if ("zh".equals(language)) {
            changeColorAndCheckRadio(tvChinesh);
        }
        if ("es".equals(language)) {
            changeColorAndCheckRadio(tvSpansh);
        }
        if ("hi".equals(language)) {
            changeColorAndCheckRadio(tvHindi);
        }
        if ("pt".equals(language)) {
            changeColorAndCheckRadio(tvPortu);
        }
        if ("ru".equals(language)) {
            changeColorAndCheckRadio(tvRuss);
        }

        // Each of the eight listeners follows the same order: close the dialog, save the code,
        // reload res and the list, then show the interstitial only if it is loaded and neither
        // LoadAllAds remove flag is set.
        tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("en");
                callChangeLanguage("en", tvEnglish);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });

        tvFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("fr");
                callChangeLanguage("fr", tvFrench);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });


        tvArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("ar");
                callChangeLanguage("ar", tvArabic);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });


        tvChinesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("zh");
                callChangeLanguage("zh", tvChinesh);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });

        tvSpansh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("es");
                callChangeLanguage("es", tvSpansh);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });

        tvHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("hi");
                callChangeLanguage("hi", tvHindi);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });

        tvPortu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("pt");
                callChangeLanguage("pt", tvPortu);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });

        tvRuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sm.setLanguageString("ru");
                callChangeLanguage("ru", tvRuss);
                if (!LoadAllAds.isAllAdRemove && !LoadAllAds.isStartAdsRemove) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });
        dialog.show();
    }


    /**
     * Checks the button and colours its text and button tint with colorPrimary. The tint is
     * applied only on API 21 and later, because setButtonTintList exists only from that level.
     */
    private void changeColorAndCheckRadio(RadioButton radioButton) {
        radioButton.setChecked(true);
        radioButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            radioButton.setButtonTintList(ColorStateList.valueOf(res.getColor(R.color.colorPrimary)));
        }
    }

    /**
     * Replacing res means later res lookups, such as the headings and the radio tint, use the new
     * language. Strings read through getResources or getString, such as the toolbar title, are
     * unchanged.
     */
    private void callChangeLanguage(String language, RadioButton radioButton) {
        radioButton.setChecked(true);
        res = Utility.getResorse(MainTabulerActivity.this, language);
        callerAdapter();
    }

    /**
     * Fills the shared notification layout with the userad texts, sized to the screen width minus
     * 20 pixels. It is not cancelable, so only its two buttons close it.
     */
    public void dialogBoxNotification(final Userad userad) {
        final Dialog dialog = new Dialog(MainTabulerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.main_notification_dialogbox);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 20;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        final Button btnDiaOk = dialog.findViewById(R.id.btnDiaOk);
        final Button btnDiaCancel = dialog.findViewById(R.id.btnDiaCancel);
        final TextView tvDiaTitle = dialog.findViewById(R.id.tvDiaTitle);
        final TextView tvDiaMessage = dialog.findViewById(R.id.tvDiaMessage);
        btnDiaOk.setText(userad.getYes());
        btnDiaCancel.setText(userad.getNo());
        tvDiaTitle.setText(userad.getTitle());
        tvDiaMessage.setText(userad.getMessage());
        dialog.setCancelable(false);
        dialog.show();
        btnDiaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Animation myAnim = AnimationUtils.loadAnimation(MainTabulerActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                view.startAnimation(myAnim);
                Handler handler = new Handler();
                // The one-second delay lets the bounce animation play before the dialog closes and
                // the userad URL opens in a viewing activity.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userad.getUrl()));
                        startActivity(intent);
                    }
                }, 1000);
            }
        });
        btnDiaCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Animation myAnim = AnimationUtils.loadAnimation(MainTabulerActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                view.startAnimation(myAnim);
                Handler handler = new Handler();
                // Cancel only closes the dialog, after the same one-second bounce delay.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Uses the same layout as dialogBoxNotification but hides the cancel button and left-aligns
     * the message. The single button closes the dialog after the bounce delay, and nothing else
     * happens.
     */
    public void simpleAlertBox(final Alert alert) {
        final Dialog dialog = new Dialog(MainTabulerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.main_notification_dialogbox);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 20;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        final Button btnDiaOk = dialog.findViewById(R.id.btnDiaOk);
        final Button btnDiaCancel = dialog.findViewById(R.id.btnDiaCancel);
        final TextView tvDiaTitle = dialog.findViewById(R.id.tvDiaTitle);
        final TextView tvDiaMessage = dialog.findViewById(R.id.tvDiaMessage);
        btnDiaOk.setText(alert.getYes());
        btnDiaCancel.setVisibility(View.GONE);
        tvDiaTitle.setText(alert.getTitle());
        tvDiaMessage.setText(alert.getText());
        dialog.setCancelable(false);
        dialog.show();
        tvDiaMessage.setGravity(Gravity.LEFT);
        btnDiaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Animation myAnim = AnimationUtils.loadAnimation(MainTabulerActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                view.startAnimation(myAnim);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the listener here stops callbacks while the activity is not visible; onStart
        // registers a fresh one.
        mRootRef.removeEventListener(rootListener);
        FlurryAgent.onEndSession(this);
    }

    /**
     * Posts the remote notification with the texts from notific. Tapping it reopens this activity,
     * and auto-cancel removes the notification on tap.
     */
    private void notificationGenerator(Notific notific) {
        // prepare intent which is triggered if the
        // notification is selected


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_os_notification_fallback_white_24dp)
                        .setContentTitle(notific.getTitle())
                        .setTicker(notific.getTicker())
                        .setContentText(notific.getContent());
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, MainTabulerActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance on top of the task is brought
        // forward instead of a second one being stacked.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        mBuilder.setContentIntent(contentIntent).setAutoCancel(true);
        // The fixed id 1 makes each new notification replace the one already shown.
        mNotificationManager.notify(1, mBuilder.build());

    }


    /**
     * Binds the toolbar, session manager, list and banner, and loads res for the stored language.
     * The toolbar title comes from getResources, so it follows the device language, not the chosen
     * one. connection is created here, and eventHandler needs it.
     */
    private void getWidgetReferances() {
        toolbar = findViewById(R.id.toolbar2);                                        // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);                                                 // Setting toolbar as the ActionBar with setSupportActionBar() call
        toolbar.setTitle(getResources().getString(R.string.app_name));
        sm = new SessionManager(MainTabulerActivity.this);
        res = Utility.getResorse(MainTabulerActivity.this, sm.getLanguageString());
        adsViewBanner = findViewById(R.id.adsViewBanner1);
        listViewHeading = findViewById(R.id.listViewHeading);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adsViewBanner.loadAd(adRequest);
        connection = new Connection(MainTabulerActivity.this);
    }


    @Override
    public void onBackPressed() {
        exitFromApp();
    }


    /**
     * The first back press shows a toast and sets exit. Any later press starts the home screen as
     * a new task instead of finishing this activity, so the activity stays in its task behind the
     * launcher.
     */
    private void exitFromApp() {
        if (exit) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it only
        // runs while the activity is in the foreground.
        if (adsViewBanner != null) {
            adsViewBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adsViewBanner != null) {
            adsViewBanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adsViewBanner != null) {
            // Destroying the banner before super.onDestroy releases the ad view together with the
            // activity.
            adsViewBanner.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menuoption, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two checks are independent, and the method returns the superclass result whichever
        // item was chosen.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            shareApp();
        }
        if (id == R.id.action_language) {
            dialogBox();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares plain text made of the app name and a store listing address built from this package
     * name, through the system chooser.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(sharingIntent, "Share Facebook Decription"));

    }

    /**
     * Creates one interstitial for the whole activity and starts loading it. The listener starts a
     * new request after a shown ad is closed, so the next one is ready, and again each time
     * loading fails.
     */
    public void adMobs() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(APIConstants.AdsMobListClick);
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                requestNewInterstitial();
            }
        });
    }

    /**
     * Each request is built fresh; the listed test-device identifiers make those devices receive
     * test ads instead of live ones.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EC8822B105BE8AFCA01C2FA7DB7C917F")
                .addTestDevice("BC7DF493965AB35A9FE15A2C99B1F8AF")
                .build();
        mInterstitialAd.loadAd(adRequest);

    }


    /**
     * Shows the downloaded image center-cropped in a dialog sized to the screen width minus 30
     * pixels. The install button opens LoadAllAds.storageURL, and the close icon only dismisses.
     */
    private void dialogShow(Uri uri) {
        final Dialog dialog = new Dialog(MainTabulerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.firstads_dialog);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 30;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        Button btnFirstAdsInstallNow = dialog.findViewById(R.id.btnFirstAdsInstallNow);
        final ImageView imgFirstAdsClose = dialog.findViewById(R.id.imgFirstAdsClose);
        ImageView imgFirstAds = dialog.findViewById(R.id.imgFirstAds);

        Glide.with(this)
                .load(uri)
                .centerCrop()
                .crossFade()
                .into(imgFirstAds);

        dialog.show();
        // The Handler is created on the main thread because the Timer task runs on the timer's own
        // background thread, and views may only be changed on the main thread.
        final Handler handler = new Handler();
        final Timer timer = new Timer();
        // Reveal the close button after five seconds
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               handler.post(new Runnable() {
                                   public void run() {
                                       imgFirstAdsClose.setVisibility(View.VISIBLE);
                                   }
                               });
                               // Cancelling after the single run ends the timer thread, so it does
                               // not stay alive after the close icon is shown.
                               timer.cancel();
                           }
                       }, 5000
        );
        btnFirstAdsInstallNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed after the view intent is started, so it is gone when the
                // user returns.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LoadAllAds.storageURL)));
                dialog.dismiss();
            }
        });

        imgFirstAdsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }
}
