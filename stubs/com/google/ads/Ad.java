// Stand-in for the AdMob SDK (com.google.ads), which no registry here serves: an ad a listener hears of.
package com.google.ads;

public interface Ad {
}
