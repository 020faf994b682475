/* Empty stand-in: Glide 3.7.0 verifies its retriever against the support library's
 * FragmentManager. */
package android.support.v4.app;

public class FragmentManager {
}
