package com.ironsource.adqualitysdk.sdk.reflect;

public final class CipherState4 {
    public int rowCount, colCount, stepSize, startIndex, endIndex;
    public char fillChar, separator;

    /** The other names the decoders give the pair cursor. */
    public int index, idx, position, length, stepCount, firstColumn, secondColumn, rotation, current;
    public char first, second, firstChar, secondChar, firstRow, secondRow, startRow, endRow;
}
