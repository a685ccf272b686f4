// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): loads no ad.
package com.facebook.ads;

public interface Ad {
}
