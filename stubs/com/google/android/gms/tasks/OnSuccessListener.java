/* Stand-in for the tasks library of the storage client (see Task). */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
