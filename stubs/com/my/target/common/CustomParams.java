// Stand-in for myTarget's SDK type com.my.target.common.CustomParams (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.common;

public class CustomParams {
}
