/* Stand-in for InMobi's ad request status, handed to onAdLoadFailed; the listeners only receive it. */
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
}
