/* Empty stand-in: Glide 3.7.0 only compiles with the support library's Fragment on the classpath. */
package android.support.v4.app;

public class Fragment {
}
