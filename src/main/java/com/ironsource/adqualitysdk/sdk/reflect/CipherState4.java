package com.ironsource.adqualitysdk.sdk.reflect;

public final class CipherState4 {
    public int rowCount, colCount, stepSize, startIndex, endIndex;
    public char fillChar, separator;
}
