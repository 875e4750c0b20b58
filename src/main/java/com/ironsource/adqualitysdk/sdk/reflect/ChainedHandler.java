package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ChainedHandler extends Expression {

    private NamedKey inner;
    private Expression fallback;
    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return invokeCore(args);
    }
    public ChainedHandler(NamedKey namedKey, Expression fallback, SourceSpan of) {
        super(of);

        this.inner = namedKey;
        this.fallback = fallback;
    }

    // Resolves the fallback chain and stores the result under the key's name.
    private static Object invokeCore(Object[] args) {
        ChainedHandler handler = (ChainedHandler) args[0];
        Request request = (Request) args[1];
        WebViewBridge context2 = (WebViewBridge) args[2];
        int i = flowCounter + 103;
        flowState = i % 128;
        Value result;
        if (i % 2 == 0) {
            result = handler.fallback.resolveChain(request, context2);
            String name = handler.inner.getValue();
            Object value = Value.dispatch(new Object[]{result}, -1102896907, 1102896907,
                    System.identityHashCode(result));
            request.setVariable(name, value);
        } else {
            result = handler.fallback.resolveChain(request, context2);
            String name = handler.inner.getValue();
            Object value = Value.dispatch(new Object[]{result}, -1102896907, 1102896907,
                    System.identityHashCode(result));
            request.setVariable(name, value);
            Object obj = null;
            obj.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append(inner);
        byte offset = (byte) (Drawable.resolveOpacity(0, 0) + 74);
        int length = 2 - TextUtils.indexOf("", '0', 0);
        Object[] objArr = new Object[1];
        decode(offset, "\u0003\u0001\u3604", length, objArr);
        String stringBuilder2 = stringBuilder.append(((String) objArr[0]).intern()).append(fallback).toString();
        int i = flowState + 75;
        flowCounter = i % 128;
        int i2 = i % 2;
        return stringBuilder2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = flowCounter + 31;
            flowState = i % 128;
            return i % 2 == 0;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ChainedHandler chainedHandler = (ChainedHandler) obj;
            NamedKey namedKey = this.inner;
            keyCheck: {
                if (namedKey != null) {
                    int i4 = flowState + 9;
                    flowCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        boolean equals = namedKey.equals(chainedHandler.inner);
                        int i5 = 94 / 0;
                        if (equals) {
                            break keyCheck;
                        }
                    } else if (namedKey.equals(chainedHandler.inner)) {
                        break keyCheck;
                    }
                    int i6 = flowCounter + 39;
                    flowState = i6 % 128;
                    int i7 = i6 % 2;
                    int i8 = flowState + 35;
                    flowCounter = i8 % 128;
                    int i9 = i8 % 2;
                    return false;
                }
                if (chainedHandler.inner != null) {
                    int i6 = flowState + 35;
                    flowCounter = i6 % 128;
                    int i7 = i6 % 2;
                    return false;
                }
            }
            Expression chainHandler = this.fallback;
            if (chainHandler != null) {
                return chainHandler.equals(chainedHandler.fallback);
            }
            if (chainedHandler.fallback == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = flowCounter + 11;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        int fallbackHash = 0;
        if (i3 == 0) {
            NamedKey namedKey = this.inner;
            i = namedKey != null ? namedKey.hashCode() : 0;
        } else {
            NamedKey namedKey = this.inner;
            Object obj = null;
            obj.hashCode();
            i = namedKey != null ? this.inner.hashCode() : 0;
        }
        int i4 = i * 31;
        Expression chainHandler = this.fallback;
        int i5;
        if (chainHandler != null) {
            int i6 = flowState + 55;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            fallbackHash = chainHandler.hashCode();
            i5 = flowState + 83;
        } else {
            i5 = flowState + 47;
        }
        flowCounter = i5 % 128;
        int i8 = i5 % 2;
        return i4 + fallbackHash;
    }

    public final NamedKey getInner() {
        int i = flowCounter + 53;
        int i1 = flowState = i % 128;
        int i2 = i % 2;
        NamedKey namedKey = this.inner;
        int i3 = i1 + 7;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 24 / 0;
            return namedKey;
        }
        return namedKey;
    }

    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static int flowCounter = 1;
    private static int flowState;
    private static char keyChar = '\uad04';
    private static char[] keyChars = {'\uad07', '\u98bc', '\uad04', '\u98a1'};

    // Decodes an obfuscated string through a digraph substitution table.
    private static void decode(byte offset, String str, int length, Object[] result) {
        try {
            Object source;
            if (str != null) {
                int i2 = decodeFlowState + 69;
                decodeFlowCounter = i2 % 128;
                int i3 = i2 % 2;
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] cArr = (char[]) source;
            CipherState4 state = new CipherState4();
            char[] table = keyChars;
            Throwable th;
            decoding: {
                if (table != null) {
                    int count = table.length;
                    char[] cArr2 = new char[count];
                    for (int i4 = 0; i4 < count; i4++) {
                        char c = table[i4];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(122714169);
                            if (method == null) {
                                int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1;
                                char doubleTapChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(bitsPerPixel, doubleTapChar,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                        .getMethod("j", int.class);
                                ReflectionCache.methodCache.put(122714169, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            th = th2;
                            break decoding;
                        }
                        cArr2[i4] = decodedChar;
                    }
                    int i7 = decodeFlowCounter + 43;
                    decodeFlowState = i7 % 128;
                    int i8 = i7 % 2;
                    table = cArr2;
                }
                char width = keyChar;
                char decodedWidth;
                try {
                    Object[] args = {(int) width};
                    Object method = ReflectionCache.methodCache.get(122714169);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(
                                pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                (char) (ViewConfiguration.getTouchSlop() >> 8),
                                View.combineMeasuredStates(0, 0) + 41))
                                .getMethod("j", int.class);
                        ReflectionCache.methodCache.put(122714169, method);
                    }
                    decodedWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th3) {
                    th = th3;
                    break decoding;
                }
                char[] cArr3 = new char[length];
                int i10;
                if (length % 2 != 0) {
                    i10 = length - 1;
                    cArr3[i10] = (char) (cArr[i10] - offset);
                } else {
                    i10 = length;
                }
                if (i10 > 1) {
                    int i11 = decodeFlowState + 53;
                    decodeFlowCounter = i11 % 128;
                    int i12 = i11 % 2;
                    state.index = 0;
                    while (state.index < i10) {
                        int i13 = decodeFlowCounter + 69;
                        decodeFlowState = i13 % 128;
                        pair: {
                            if (i13 % 2 != 0) {
                                state.first = cArr[state.index];
                                state.second = cArr[state.index << 1];
                                if (state.first == state.second) {
                                    cArr3[state.index] = (char) (state.first - offset);
                                    cArr3[state.index + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            } else {
                                state.first = cArr[state.index];
                                state.second = cArr[state.index + 1];
                                if (state.first == state.second) {
                                    cArr3[state.index] = (char) (state.first - offset);
                                    cArr3[state.index + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            }
                            int columnValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) decodedWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) decodedWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) decodedWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) decodedWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-707600991);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                            (char) ExpandableListView.getPackedPositionType(0L),
                                            41 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("o", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-707600991, method);
                                }
                                columnValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th4) {
                                th = th4;
                                break decoding;
                            }
                            if (columnValue == state.secondColumn) {
                                int tableIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) decodedWidth;
                                    args[8] = state;
                                    args[7] = (int) decodedWidth;
                                    args[6] = (int) decodedWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) decodedWidth;
                                    args[2] = (int) decodedWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1018245111);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ReflectionCache.loadClass(-1 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1),
                                                (char) (KeyEvent.getMaxKeyCode() >> 16),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 41))
                                                .getMethod("l", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1018245111, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th5) {
                                    th = th5;
                                    break decoding;
                                }
                                int i14 = state.secondRow * decodedWidth + state.secondColumn;
                                cArr3[state.index] = table[tableIndex];
                                cArr3[state.index + 1] = table[i14];
                            } else if (state.firstRow != state.secondRow) {
                                int i14 = state.firstRow * decodedWidth + state.secondColumn;
                                int i15 = state.secondRow * decodedWidth + state.firstColumn;
                                cArr3[state.index] = table[i14];
                                cArr3[state.index + 1] = table[i15];
                            } else {
                                state.firstColumn = (state.firstColumn + decodedWidth - 1) % decodedWidth;
                                state.secondColumn = (state.secondColumn + decodedWidth - 1) % decodedWidth;
                                int i14 = state.firstRow * decodedWidth + state.firstColumn;
                                int i15 = state.secondRow * decodedWidth + state.secondColumn;
                                cArr3[state.index] = table[i14];
                                cArr3[state.index + 1] = table[i15];
                            }
                        }
                        state.index += 2;
                    }
                }
                int i16 = 0;
                while (i16 < length) {
                    int i17 = decodeFlowCounter + 31;
                    decodeFlowState = i17 % 128;
                    if (i17 % 2 != 0) {
                        cArr3[i16] |= 0x135a;
                        i16 += 49;
                        continue;
                    }
                    cArr3[i16] ^= 0x359a;
                    i16++;
                }
                result[0] = new String(cArr3);
                return;
            }
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Value process(Request request, WebViewBridge context2) {
        return (Value) ChainedHandler.dispatch(new Object[]{this, request, context2}, 1292525477, -1292525477, System.identityHashCode(this));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
