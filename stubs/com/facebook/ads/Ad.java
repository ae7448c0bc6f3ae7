// Stand-in for the ad network's SDK (no ad network is reachable here): an ad that callbacks name.
package com.facebook.ads;

public interface Ad {
}
