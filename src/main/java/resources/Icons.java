/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package resources;

public final class Icons {
   public static final int appIconResId = 2131165316;
}
