// Stand-in for Ogury's SDK type com.ogury.sdk.Ogury (an ad network's SDK, not on Maven Central); called members only.
package com.ogury.sdk;

public class Ogury {
}
