// Stand-in for the Facebook Audience Network SDK, which can't be had here: the error that listeners
// would get. The stand-ins never report one.
package com.facebook.ads;

public class AdError {
}
