/*
 * Stand-in for the Android support library's @Nullable (not served by the registries here).
 */
package android.support.annotation;

public @interface Nullable {
}
