/*
 * Describes a reflective target: a class, a count, a boolean, a list of classes, and the inherited
 * flags, options, ready state and level. The nested Builder holds one Target, changes it in place
 * and returns that same instance from build(). Callers can also drive the builder by name through
 * invoke(). invoke() packs the call into an array for dispatch(), which selects dispatchByName().
 * That method checks the name against decoded strings, maps it to an operation number and runs the
 * matching builder step. A second path through dispatch() returns the target to its defaults
 * instead.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Target extends ReflectiveBase {
    private Class type;
    private int count;
    /**
     * count and flag are set only through the Builder; after a reset flag is true, not false.
     */
    private boolean flag;
    private List<Class> classes;

    /**
     * The list must exist before reset() runs, because reset() clears it; swapping these two lines
     * would throw a NullPointerException.
     */
    public Target() {
        classes = new ArrayList<>();
        reset();
    }

    @Override
    protected final void reset() {
        // The parent fields clear first, then flag goes back to true, so a new or reset Target
        // reports true from isFlag().
        super.reset();
        type = null;
        count = 0;
        flag = true;
        classes.clear();
    }

    public final void setType(Class argType) {
        type = argType;
    }

    public final Class getType() {
        return type;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isFlag() {
        return flag;
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes show up inside the
     * Target.
     */
    public final List<Class> getClasses() {
        return classes;
    }

    /**
     * Each builder step returns the builder itself, so calls chain. The Invocable side sends
     * string-named calls to the same steps.
     */
    public static final class Builder extends StateHelper implements Invocable {
        private static int key;
        /**
         * Created once per builder; every step, reset included, works on this one instance.
         */
        private Target target;

        static {
            initKey();
        }

        public Builder() {
            target = new Target();
        }

        static void initKey() {
            // key is passed with each character to the mapping helper that decode() calls.
            key = 287397459;
        }

        public final Builder withType(Class argType) {
            target.setType(argType);
            return this;
        }

        /**
         * Private, so outside callers reach it only as operation 1 of dispatchByName().
         */
        private Builder withCount(int argCount) {
            target.count = argCount;
            return this;
        }

        private Builder withFlag(boolean argFlag) {
            target.flag = argFlag;
            return this;
        }

        /**
         * Bits accumulate by OR and are not cleared here: withFlags(1) then withFlags(4) leaves 5
         * until the next reset.
         */
        public final Builder withFlags(int argFlags) {
            target.flags |= argFlags;
            return this;
        }

        /**
         * Uses the same OR accumulation as withFlags, applied to options.
         */
        public final Builder withOptions(int argOptions) {
            target.options |= argOptions;
            return this;
        }

        // Decodes an encoded name: offsets each char, maps it through a reflective helper,
        // then optionally rotates and reverses the result.
        private static void decode(int length, int shift, boolean reverse, int offset, String encoded, Object[] out) {
            // The result goes into out[0] because the method returns nothing. Any failure inside,
            // including checked exceptions from reflection, reaches the outer catch and leaves
            // through rethrow().
            try {
                char[] source = encoded != null ? encoded.toCharArray() : null;
                // The cursor carries index, current char and shift. It is handed to the reflective
                // helper, so that call shares its state.
                DecodeState cursor = new DecodeState();
                char[] decoded = new char[length];
                cursor.index = 0;
                // This loop has no increment of its own; it ends only if the call made with the
                // cursor moves cursor.index forward.
                while (cursor.index < length) {
                    cursor.current = source[cursor.index];
                    // Each char is first moved by offset, then replaced by the helper's mapping of
                    // that value together with key.
                    decoded[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char c = decoded[position];
                    char mapped;
                    try {
                        // Method lookups are cached in ReflectionCache.methods under a fixed key,
                        // so class resolution and getMethod run only on first use.
                        Object method = ReflectionCache.methods.get(-730692012);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0),
                                    (char) Color.red(0), 40 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(-730692012, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, new Object[]{(int) c, key});
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's own exception; unwrapping the cause
                        // rethrows that original error rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = mapped;
                    try {
                        Object method = ReflectionCache.methods.get(-1658588331);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.getThreadPriority(0)
                                    + 20 >> 6, (char) (-16777216 - Color.rgb(0, 0, 0)),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1658588331, method);
                        }
                        ((Method) method).invoke(null, new Object[]{cursor, cursor});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Rotates left by shift: for length 5 and shift 2, abcde becomes cdeab. A shift
                // larger than length gives arraycopy a negative length, and it throws.
                if (shift > 0) {
                    cursor.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // The copy is needed because reading and writing in decoded alone would
                    // overlap.
                    System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                    System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                }
                // Reversal runs after rotation, so in the example above cdeab becomes baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    // As in the first loop, progress depends on the call made with the cursor.
                    while (cursor.index < length) {
                        reversed[cursor.index] = decoded[length - cursor.index - 1];
                        try {
                            Object method = ReflectionCache.methods.get(-1658588331);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0),
                                        (char) View.MeasureSpec.getSize(0), 41 - Drawable.resolveOpacity(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1658588331, method);
                            }
                            ((Method) method).invoke(null, new Object[]{cursor, cursor});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    decoded = reversed;
                }
                // Callers read the result from out[0] and intern it before comparing.
                out[0] = new String(decoded);
            } catch (Throwable thrown) {
                // rethrow() throws the original Throwable without wrapping it, so checked
                // exceptions pass out even though this method does not declare them.
                throw rethrow(thrown);
            }
        }

        /**
         * Sets both fields in one step; dispatchByName passes -1 as the level when the call gives
         * only one argument.
         */
        private Builder withReadyAndLevel(boolean argReady, int argLevel) {
            target.ready = argReady;
            target.level = argLevel;
            return this;
        }

        private Builder addClass(Class clazz) {
            target.classes.add(clazz);
            return this;
        }

        /**
         * It is static so dispatch() can call it with the builder in parameters[0]. It clears the
         * shared Target and returns the builder so calls can keep chaining.
         */
        private static Object reset(Object[] parameters) {
            Builder builder = ((Target.Builder) parameters[0]);
            builder.target.reset();
            return builder;
        }

        /**
         * Returns the builder's own Target, not a copy, so later builder calls still change it.
         */
        public final Target build() {
            return target;
        }

        // The expression reduces to param2 + key: a sum of 1 selects the name dispatcher.
        public static Object dispatch(Object[] parameters, int param2, int key, int identityHash) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // invoke() passes -151207880 and 151207881, which sum to 1, so it reaches
            // dispatchByName(). dispatchSelf() and operation 7 pass -211202218 and 211202218,
            // which sum to 0, so they reach reset().
            int mask = (param2 ^ -1);
            if (((-623 * param2) + (-623 * key) + (-624 * mask) + (624 * (mask | key)) + (624 * (param2 | key))) == 1) {
                return dispatchByName(parameters);
            }
            return reset(parameters);
        }

        /**
         * Expects parameters in this order: builder, method name, argument list, call context.
         */
        private static Object dispatchByName(Object[] parameters) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Target.Builder builder = ((Target.Builder) parameters[0]);
            String methodName = ((String) parameters[1]);
            List<Object> arguments = ((List<Object>) parameters[2]);
            // Starts at 3, so a case that writes id only on a mismatch leaves 3, which selects
            // withFlags.
            int id = 3;
            CallContext context = ((CallContext) parameters[3]);
            // Matching takes two steps: the name's hashCode picks a case, then the case decodes a
            // name and needs an exact equals match. A hash match alone yields -1.
            switch (methodName.hashCode()) {
                case -1347544616: {
                    Object[] decoded = new Object[1];
                    // Each case passes its own length, shift, reverse flag and offset, and maps a
                    // match to its own operation number.
                    decode(ExpandableListView.getPackedPositionChild(0L) + 19,
                            12 - (ViewConfiguration.getDoubleTapTimeout() >> 16), true,
                            View.resolveSizeAndState(0, 0, 0) + 228, "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 2 : -1;
                    break;
                }
                case -923635536: {
                    Object[] decoded = new Object[1];
                    decode(12 - TextUtils.indexOf("", '0', 0, 0),
                            7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), false,
                            228 - ExpandableListView.getPackedPositionGroup(0L), "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 0 : -1;
                    break;
                }
                case -216533736: {
                    Object[] decoded = new Object[1];
                    decode(10 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            5 - ImageFormat.getBitsPerPixel(0), true,
                            229 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 1 : -1;
                    break;
                }
                case 94094958: {
                    // The sign of the maximum volume, as 1, 0 or -1, is added into the offset.
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] decoded = new Object[1];
                    decode(5 - TextUtils.indexOf("", "", 0), 49 - AndroidCharacter.getMirror('0'), true,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 230, "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 8 : -1;
                    break;
                }
                case 108404047: {
                    Object[] decoded = new Object[1];
                    decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5,
                            View.MeasureSpec.getMode(0) + 4, false,
                            235 - KeyEvent.normalizeMetaState(0), "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 7 : -1;
                    break;
                }
                case 387034026: {
                    Object[] decoded = new Object[1];
                    decode(18 - TextUtils.getTrimmedLength(""), Color.argb(0, 0, 0, 0) + 11, false,
                            230 - (ViewConfiguration.getJumpTapTimeout() >> 16), "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 5 : -1;
                    break;
                }
                case 391966482: {
                    // The sign of the minimum volume, as 1, 0 or -1, is subtracted from the
                    // length.
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] decoded = new Object[1];
                    decode(21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.green(0) + 8, true,
                            227 - (ViewConfiguration.getLongPressTimeout() >> 16), "", decoded);
                    // Unlike the other cases, this one leaves id at 3 on a match, which selects
                    // withFlags.
                    if (!methodName.equals(((String) decoded[0]).intern())) {
                        id = -1;
                    }
                    break;
                }
                case 1067445448: {
                    Object[] decoded = new Object[1];
                    decode(MotionEvent.axisFromString("") + 16, (ViewConfiguration.getTapTimeout() >> 16) + 5, true,
                            227 - Color.red(0), "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 6 : -1;
                    break;
                }
                case 1423210564: {
                    Object[] decoded = new Object[1];
                    decode(21 - View.resolveSize(0, 0), 3 - TextUtils.getOffsetAfter("", 0), false,
                            226 - TextUtils.indexOf("", '0'), "", decoded);
                    id = methodName.equals(((String) decoded[0]).intern()) ? 4 : -1;
                    break;
                }
                // Unknown hash codes map to -1, which makes the method return null.
                default:
                    id = -1;
                    break;
            }
            // Each operation reads its arguments from the list by position; castArg gets the index
            // and the expected type.
            switch (id) {
                case 0:
                    return builder.withType(castArg(arguments, 0, Class.class));
                case 1:
                    return builder.withCount(castArg(arguments, 0, Integer.class).intValue());
                case 2:
                    return builder.withFlag(castArg(arguments, 0, Boolean.class).booleanValue());
                case 3:
                    return builder.withFlags(castArg(arguments, 0, Integer.class).intValue());
                case 4:
                    return builder.withOptions(castArg(arguments, 0, Integer.class).intValue());
                case 5:
                    // The level is optional: with a single argument it defaults to -1.
                    return builder.withReadyAndLevel(castArg(arguments, 0, Boolean.class).booleanValue(),
                            arguments.size() > 1 ? castArg(arguments, 1, Integer.class).intValue() : -1);
                case 6:
                    return builder.addClass(castArg(arguments, 0, Class.class));
                // Operation 7 resets the target through dispatch(), passing values that sum to 0,
                // and returns the builder.
                case 7: {
                    Class systemClazz = Class.forName("java.lang.System");
                    int identityHash = ((Integer) systemClazz.getMethod("identityHashCode", Object.class).invoke(null, builder)).intValue();
                    return (Target.Builder) dispatch(new Object[]{builder}, -211202218, 211202218, identityHash);
                }
                // Operation 8 ends the chain by returning the Target instead of the builder.
                case 8:
                    return builder.build();
                // Null means the name matched no operation.
                default:
                    return null;
            }
        }

        @Override
        public final Object invoke(String methodName, List<Object> arguments, CallContext context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The builder's identity hash is computed through reflection and passed on to
            // dispatch().
            Class systemClazz = Class.forName("java.lang.System");
            int id = ((Integer) systemClazz.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            // The two values sum to 1, so dispatch() sends the call to dispatchByName() with this
            // builder in slot 0.
            Object result = dispatch(new Object[]{this, methodName, arguments, context}, -151207880, 151207881, id);
            return result;
        }

        /**
         * A private path that resets the target through dispatch() and returns this builder.
         */
        private Builder dispatchSelf() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Class systemClazz = Class.forName("java.lang.System");
            int id = ((Integer) systemClazz.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Object result = dispatch(new Object[]{this}, -211202218, 211202218, id);
            return ((Builder) result);
        }

        /**
         * The unchecked cast to T lets any Throwable leave without a throws clause; the declared
         * RuntimeException is never actually returned.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
