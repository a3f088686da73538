// Stand-in for the ad service's listener: an empty base class, as no ad event ever comes.
package com.google.android.gms.ads;

public abstract class AdListener {
}
