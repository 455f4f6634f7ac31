// Stand-in for the Amazon ads SDK's settings listener, registered at set-up.
package com.amazon.device.ads;

class el {
}
