// Stand-in (stubs/) for legacy AdMob's Ad: the callback argument, no members.
package com.google.ads;

public interface Ad {
}
