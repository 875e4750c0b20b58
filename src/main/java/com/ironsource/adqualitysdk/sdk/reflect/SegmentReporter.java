package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {

    // Branch counters used by the string decoder.
    private static int branchCounter;
    private static int branchState = 1;
    // Branch counters used by the segment methods.
    private static int flowState = 1;
    private static int flowCounter;
    // Key material for the string decoder.
    private static int intKey = -919218910;
    private static long longKey = -6542782394566060766L;
    private static char charKey = '\u80cf';

    private final EventReporter reporter;

    public SegmentReporter(EventReporter reporter) {
        this.reporter = reporter;
    }

    public final void reportSegment(ISAdQualitySegment segment) {
        int i = flowCounter + 109;
        flowState = i % 128;
        char c12 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 78440916;
        Object[] obj = new Object[1];
        decryptString(c12, i3, "\u0000\u0000\u0000\u0000", "", "", obj);
        reporter.token(((String) obj[0]).intern(), buildSegmentJson(segment));
        int i4 = flowCounter + 109;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            // deliberate null dereference on this branch
            int length = ((Object[]) null).length;
        }
    }

    private static JSONObject buildSegmentJson(ISAdQualitySegment segment) {
        JSONObject result = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                int i = flowState + 39;
                flowCounter = i % 128;
                String key;
                if (i % 2 != 0) {
                    char c = (char) (56724 / TextUtils.getOffsetBefore("", 0));
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    Object[] obj = new Object[1];
                    decryptString(c, offsetAfter, "\u0000\u0000\u0000\u0000", "", "", obj);
                    key = ((String) obj[0]).intern();
                } else {
                    char c = (char) (TextUtils.getOffsetBefore("", 0) + 56724);
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    Object[] obj = new Object[1];
                    decryptString(c, offsetAfter, "\u0000\u0000\u0000\u0000", "", "", obj);
                    key = ((String) obj[0]).intern();
                }
                result.put(key, segment.getName());
            }

            if (segment.getAge() != -1) {
                int i = flowState + 89;
                flowCounter = i % 128;
                char c = (char) (31029 - TextUtils.getOffsetAfter("", 0));
                int offset = android.os.Process.myTid() >> 22;
                Object[] obj = new Object[1];
                decryptString(c, offset, "\u0000\u0000\u0000\u0000", "", "", obj);
                result.put(((String) obj[0]).intern(), segment.getAge());
            }

            if (!TextUtils.isEmpty(segment.getGender())) {
                int i = flowCounter + 37;
                flowState = i % 128;
                char c = (char) (50989 - KeyEvent.getDeadChar(0, 0));
                int offset = Drawable.resolveOpacity(0, 0);
                Object[] obj = new Object[1];
                decryptString(c, offset, "\u0000\u0000\u0000\u0000", "", "", obj);
                result.put(((String) obj[0]).intern(), segment.getGender());
            }

            if (segment.getLevel() != -1) {
                char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 25086);
                int offset = TextUtils.indexOf("", '0', 0) + 1;
                Object[] obj = new Object[1];
                decryptString(c, offset, "\u0000\u0000\u0000\u0000", "", "", obj);
                result.put(((String) obj[0]).intern(), segment.getLevel());
            }

            if (segment.getIsPaying() != null) {
                int i = flowCounter + 51;
                flowState = i % 128;
                String key;
                AtomicBoolean isPaying;
                if (i % 2 != 0) {
                    char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 39971);
                    int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    Object[] obj = new Object[1];
                    decryptString(c, offset, "\u0000\u0000\u0000\u0000", "", "", obj);
                    key = ((String) obj[0]).intern();
                    isPaying = segment.getIsPaying();
                } else {
                    char c = (char) (39971 % (KeyEvent.getMaxKeyCode() << 60));
                    int offset = ViewConfiguration.getKeyRepeatTimeout() % 101;
                    Object[] obj = new Object[1];
                    decryptString(c, offset, "\u0000\u0000\u0000\u0000", "", "", obj);
                    key = ((String) obj[0]).intern();
                    isPaying = segment.getIsPaying();
                }
                result.put(key, isPaying.get());
            }

            if (segment.getInAppPurchasesTotal() != -1.0) {
                char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52035);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int offset = -263531626 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                Object[] obj = new Object[1];
                decryptString(c, offset, "\u0000\u0000\u0000\u0000", "", "", obj);
                result.put(((String) obj[0]).intern(), segment.getInAppPurchasesTotal());
            }

            if (segment.getUserCreationDate() != 0L) {
                char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 16314);
                int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                Object[] obj = new Object[1];
                decryptString(c, offset, "\u0000\u0000\u0000\u0000", "", "", obj);
                result.put(((String) obj[0]).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException exception) {
            // keep whatever was collected so far
            return result;
        }
        return result;
    }

    private static void decryptString(char keyA, int keyB, String part1, String part2, String part3, Object[] object) {
        try {
            int i1 = branchCounter + 97;
            int i2 = i1 % 128;
            branchState = i2;
            char[] part3Chars;
            if (part3 != null) {
                i2 += 107;
                branchCounter = i2 % 128;
                part3Chars = part3.toCharArray();
            } else {
                part3Chars = null;
            }
            char[] part2Chars;
            if (part2 != null) {
                part2Chars = part2.toCharArray();
                int i4 = branchState + 83;
                branchCounter = i4 % 128;
            } else {
                part2Chars = null;
            }
            char[] part1Chars = part1 != null ? part1.toCharArray() : null;
            DecodeState state = new DecodeState();
            int keyLength = part2Chars.length;
            char[] keyChars = new char[keyLength];
            int tableLength = part1Chars.length;
            char[] tableChars = new char[tableLength];
            System.arraycopy(part2Chars, 0, keyChars, 0, keyLength);
            System.arraycopy(part1Chars, 0, tableChars, 0, tableLength);
            keyChars[0] ^= keyA;
            tableChars[2] += (char) keyB;
            int outputLength = part3Chars.length;
            char[] output = new char[outputLength];
            state.index = 0;
            int i5 = branchState + 57;
            branchCounter = i5 % 128;
            while (state.index < outputLength) {
                try {
                    Object method = ReflectionCache.methods.get(844572084);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(48 - AndroidCharacter.getMirror('0'),
                                (char) ExpandableListView.getPackedPositionType(0L),
                                41 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", Object.class);
                        ReflectionCache.methods.put(844572084, method);
                    }
                    int tableIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    Object method2 = ReflectionCache.methods.get(-204678676);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) ExpandableListView.getPackedPositionType(0L), Color.green(0) + 41))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-204678676, method2);
                    }
                    int keyIndex = (Integer) ((Method) method2).invoke(null, new Object[]{state});

                    int mixed = keyChars[state.index % 4] * 32718;
                    char tableChar = tableChars[tableIndex];
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixed;
                    args[0] = state;
                    Object method3 = ReflectionCache.methods.get(786100179);
                    if (method3 == null) {
                        method3 = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0),
                                (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                41 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(786100179, method3);
                    }
                    ((Method) method3).invoke(null, args);

                    int mixed2 = keyChars[keyIndex] * 32718;
                    char tableChar2 = tableChars[tableIndex];
                    Object[] args2 = new Object[2];
                    args2[1] = (int) tableChar2;
                    args2[0] = mixed2;
                    Object method4 = ReflectionCache.methods.get(1393811622);
                    if (method4 == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method4 = ((Class) ReflectionCache.resolveClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (AndroidCharacter.getMirror('0') - 48), 40 - TextUtils.indexOf("", '0')))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1393811622, method4);
                    }
                    char charValue = (Character) ((Method) method4).invoke(null, args2);

                    tableChars[keyIndex] = charValue;
                    keyChars[keyIndex] = state.current;
                    int position = state.index;
                    char dataChar = part3Chars[state.index];
                    output[position] = (char) (int) (keyChars[keyIndex] ^ dataChar ^ (longKey ^ 0xa5335e13c935d522L)
                            ^ (int) (intKey ^ 0xa5335e13c935d522L) ^ (char) (int) (charKey ^ 0xa5335e13c935d522L));
                    state.index++;
                } catch (Throwable e) {
                    // unwrap reflection failures
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String decrypted = new String(output);
            int i6 = branchCounter + 9;
            branchState = i6 % 128;
            if (i6 % 2 == 0) {
                // deliberate division by zero on this branch
                int trap = 92 / 0;
            }
            object[0] = decrypted;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
