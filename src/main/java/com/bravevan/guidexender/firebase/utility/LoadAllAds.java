/*
 * Holds remote ad switches, the reminder duration, a storage link and the latest app version in
 * static fields that other classes read. These fields keep their defaults until loadAllAdsVeriable
 * has received data from the Firebase Realtime Database root. Dialogs reads appVersion to decide
 * on its update prompt.
 */
package com.bravevan.guidexender.firebase.utility;

import com.bravevan.guidexender.firebase.model.AdsManager;
import com.bravevan.guidexender.firebase.model.FirebaseModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class LoadAllAds {
    public static boolean isAllAdRemove = false;
    public static boolean isStartAdsRemove= false;
    public static boolean isNativeAdsRemove = false;
    public static boolean isBannerAdRemove = false;
    public static String storageURL="https://goo.gl/Hdap8y";
    /**
     * Mirrors the remote reminder duration, which Notification and NotificationBroadcastReceiver
     * treat as seconds; it is 60 until data arrives.
     */
    public static int NotificationTime =60;
    /**
     * Latest remote version, which Dialogs compares with the installed one. A remote value read as
     * null is stored too, and Dialogs then skips its update prompt.
     */
    public static String appVersion="1.4";
    private AdsManager adsManager;
    private DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    private FirebaseModel firebaseModel;

    /**
     * The listener stays attached, so each remote change refreshes all of the fields. A snapshot
     * without the expected child node leaves them as they are.
     */
    public void loadAllAdsVeriable() {
        mRootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                firebaseModel = dataSnapshot.getValue(FirebaseModel.class);
                if (firebaseModel == null || firebaseModel.getComLatestGuideXender() == null) return;
                adsManager = firebaseModel.getComLatestGuideXender().getAdsManager();
                isAllAdRemove = adsManager.getIsAllAdRemove();
                isStartAdsRemove = adsManager.getIsStartRemove();
                isNativeAdsRemove = adsManager.getIsNativeAdRemove();
                isBannerAdRemove = adsManager.getIsBannerRemove();
                NotificationTime=firebaseModel.getComLatestGuideXender().getLocalReminder().getDuration();
                storageURL=firebaseModel.getComLatestGuideXender().getStorageUrl();
                appVersion=firebaseModel.getComLatestGuideXender().getUpdateApplication().getVersion();

                System.out.println("storageURL Success::;" + storageURL);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("Notification Error::;" + databaseError.getMessage());
            }
        });
    }

}
