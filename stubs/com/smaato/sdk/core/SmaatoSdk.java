// Stand-in for Smaato's SDK type com.smaato.sdk.core.SmaatoSdk (an ad network's SDK, not on Maven Central); called members only.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
