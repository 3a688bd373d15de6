// Stand-in for the Facebook Audience Network SDK, which can't be had here: banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
