/* Replacement for the support library's LinearLayoutManager: RecyclerView stacks its items
 * vertically. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
