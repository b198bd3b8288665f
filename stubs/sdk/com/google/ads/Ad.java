// Stand-in for the AdMob SDK's common ad type.
package com.google.ads;

public interface Ad {
}
