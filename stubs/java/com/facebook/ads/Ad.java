// Stand-in for the Facebook Audience Network SDK, which can't be had here: the ad passed to listeners.
package com.facebook.ads;

public interface Ad {
}
