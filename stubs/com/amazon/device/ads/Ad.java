// Stand-in for the Amazon ads SDK's Ad: no ad network is reached.
package com.amazon.device.ads;

public interface Ad {
}
