/*
 * Holds one named function read from a JSON config: a normalized name, an ordered list of
 * parameter names and an Expression parsed from a rule string. The constructor reads the parameter
 * list and the rule text, tokenizes the text with ExpressionLexer and builds the handler with
 * ExpressionParser. execute then binds call arguments to the parameter names by position and
 * resolves the handler against a new Request. decodeString produces the JSON keys and the log
 * message fragments at runtime and reads cipherKey, which the static initializer sets first.
 * Failures leave unchecked through sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionDefinition {

    /**
     * Passed by every decodeString call as the second argument of the transform method, and set
     * only by initKey.
     */
    private static int cipherKey;

    /**
     * Holds the normalized name argument, not the constructor's eventName parameter, which is used
     * only for lexing, parsing and logging.
     */
    private String eventName;
    private String[] paramNames;
    /**
     * Stays null when the rule text fails to tokenize or parse, and execute then takes its logging
     * path.
     */
    private Expression handler;

    static {
        // Runs before any constructor, so cipherKey is set before decodeString first reads it.
        initKey();
        MotionEvent.axisFromString("");
        Drawable.resolveOpacity(0, 0);
        int defaultSize = View.getDefaultSize(0, 0);
        int indexOf = TextUtils.indexOf("", "");
        int defaultSize2 = View.getDefaultSize(0, 0);
        int size = View.MeasureSpec.getSize(0);
    }

    public final String getEventName() {
        return this.eventName;
    }


    public FunctionDefinition(String eventName, String name, JSONObject info) {
        this.eventName = ConfigValue.normalize(name);
        Object[] paramsKey = new Object[1];
        decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4, MotionEvent.axisFromString("") + 5, true,
                TextUtils.indexOf("", '0', 0, 0) + 190, "", paramsKey);
        // Each entry is passed through ConfigValue.normalize, and the order is kept because
        // bindParams pairs names with arguments by index.
        List paramNames =
                JsonUtils.toListMapped(info.optJSONArray(((String) paramsKey[0]).intern()), new JsonUtils.ItemReader() {
            @Override
            public final Object readItem(JSONArray arr, int index) {
                return ConfigValue.normalize(arr.optString(index));
            }
        });

        this.paramNames = new String[paramNames.size()];
        paramNames.toArray(this.paramNames);
        // A failure here is logged with the function name and swallowed, so construction still
        // succeeds, with a null handler.
        try {
            Object[] rulesKey = new Object[1];
            decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 5, TextUtils.indexOf("", "") + 1, false,
                    (ViewConfiguration.getTapTimeout() >> 16) + 189, "", rulesKey);
            List<ExpressionToken> expressions = ExpressionLexer.tokenize(eventName, name, info.optString(((String) rulesKey[0]).intern()));
            this.handler = new ExpressionParser(eventName, name).resolveResult(expressions);
        } catch (Throwable e) {
            Object[] message = new Object[1];
            decodeString(69 - AndroidCharacter.getMirror('0'), 11 - View.resolveSize(0, 0), true,
                    ExpandableListView.getPackedPositionType(0L) + 177, "", message);
            Logger.logErrorAlways(
                    eventName, ((String) message[0]).intern() + this.eventName, e);
        }
    }


    public final Value execute(Request request, final WebViewBridge c, List<Object> params) {
        try {
            // The bound parameters fill the first slot, and the caller's request params are
            // carried over unchanged.
            Request request1 = new Request(
                    bindParams(c, params, Arrays.asList(this.paramNames)),
                    request.getParams()
            );
            Expression h = this.handler;
            if (h != null) {
                return h.resolveChain(request1, c);
            }
            // Reached only when handler is null. The dispatch result, looked up with c and its
            // identity hash, becomes the first argument to the error log, and null is returned.
            String id1 = (String) WebViewBridge.dispatch(new Object[]{c},
                    -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, c)).intValue());

            Object[] prefix = new Object[1];
            decodeString(Color.alpha(0) + 7, -16777215 - Color.rgb(0, 0, 0), false,
                    172 - TextUtils.lastIndexOf("", '0'), "", prefix);
            Object[] suffix = new Object[1];
            decodeString(14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 10 - MotionEvent.axisFromString(""), true,
                    173 - (ViewConfiguration.getLongPressTimeout() >> 16), "", suffix);
            Logger.logErrorAlways(
                    id1,
                    new StringBuilder().append(((String) prefix[0]).intern()).append(this.eventName)
                            .append(((String) suffix[0]).intern())
                            .toString(),
                    null
            );
            return null;
        } catch (Throwable e) {
            // Exceptions, including checked reflection ones, reach the caller unwrapped through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }


    private Map<String, Object> bindParams(WebViewBridge context, List<Object> params, List<String> paramNames) {
        try {
            // On a count mismatch the error is logged with the expected and received counts and
            // null is returned, so execute builds its Request with a null map.
            if (params.size() != paramNames.size()) {
                String id = (String) WebViewBridge.dispatch(new Object[]{context},
                        -1389995755, 1389995764,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, context)).intValue());

                Object[] expected = new Object[1];
                decodeString(17 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.indexOf("", "", 0, 0) + 8, false,
                        View.MeasureSpec.getMode(0) + 175, "", expected);
                float minVolume = AudioTrack.getMinVolume();
                Object[] received = new Object[1];
                decodeString(24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 8, true,
                        176 - MotionEvent.axisFromString(""), "", received);
                Logger.logErrorAlways(id, new StringBuilder().
                        append(this.eventName).
                        append(((String) expected[0]).intern()).
                        append(paramNames.size()).
                        append(((String) received[0]).intern()).
                        append(params.size()).
                        toString(),
                        null);
                return null;
            }
            // Pairs by index: names [a, b] with arguments [1, 2] give {a=1, b=2}. A repeated name
            // keeps the later argument, because put overwrites.
            Map<String, Object> a = new HashMap<>();

            int index = 0;
            while (index < params.size()) {
                a.put(paramNames.get(index), params.get(index));
                index++;
            }

            return a;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    // Shifts each char by offset, transforms it with the key through a runtime-loaded method,
    // then optionally rotates by shift and reverses the result.
    private static void decodeString(int length, int shift, boolean reverse, int offset, String encoded, Object[] result) {
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            try {
                state.index = 0;
                // Nothing in this loop increments state.index, so it ends only because the advance
                // method invoked below changes it.
                while (state.index < length) {
                    state.current = source[state.index];
                    // Each output char starts as offset plus the source char, and is then replaced
                    // by the transform result computed with cipherKey.
                    chars[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    // The transform Method is looked up once through ReflectionCache and stored
                    // under a fixed key, so later characters and later calls reuse it.
                    Object transform = ReflectionCache.methodCache.get(-730692012);
                    if (transform == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        transform = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-730692012, transform);
                    }
                    chars[position] = (Character) ((Method) transform).invoke(null, new Object[]{(int) chars[position], cipherKey});

                    Object advance = ReflectionCache.methodCache.get(-1658588331);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                (char) KeyEvent.normalizeMetaState(0), 41 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1658588331, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }

                // Left-rotates by shift: with length 5 and shift 2, abcde becomes cdeab, because
                // the first two chars move to the end. The copy is needed because the source and
                // target ranges overlap.
                if (shift > 0) {
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                }

                // Runs after the rotation, so with reverse set, cdeab becomes baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1];
                        // Uses the same cache key as the advance lookup above, so the method is
                        // normally already loaded by this point.
                        Object advance = ReflectionCache.methodCache.get(-1658588331);
                        if (advance == null) {
                            advance = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                    (char) KeyEvent.normalizeMetaState(0),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1658588331, advance);
                        }
                        ((Method) advance).invoke(null, new Object[]{state, state});
                    }
                    chars = reversed;
                }
            } catch (Throwable e) {
                // Reflection wraps failures of the invoked method. Rethrowing the cause surfaces
                // the original exception rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method is void, so the text is handed back through result[0], and callers intern
            // it before use.
            result[0] = new String(chars);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Called from the static initializer, so cipherKey holds this value before any instance
     * exists.
     */
    static void initKey() {
        cipherKey = 287397503;
    }

    /**
     * The unchecked cast is erased at runtime, so any Throwable, checked or not, is rethrown
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e), so the compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
