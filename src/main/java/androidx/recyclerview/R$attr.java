/*
 * Holds one public compile-time int constant that other code references by name.
 */
package androidx.recyclerview;

public final class R$attr {
   public static final int recyclerViewStyle = 2130969684;
}
