// Stand-in for myTarget's SDK type com.my.target.common.models.AudioData (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.common.models;

public class AudioData {
}
