// Stand-in for Ogury (Presage)'s SDK type io.presage.common.AdConfig (an ad network's SDK, not on Maven Central); called members only.
package io.presage.common;

public class AdConfig {
}
