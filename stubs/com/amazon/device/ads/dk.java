// Stand-in for the Amazon ads SDK's component that the registration keeps.
package com.amazon.device.ads;

class dk {
}
