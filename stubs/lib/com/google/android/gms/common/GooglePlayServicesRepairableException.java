// Stand-in for Google Play services' "repairable" exception (declared by callers, never thrown here).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
