/*
 * Adapts positional argument lists into calls on the FieldTracer from ServiceLocator. findOne and
 * findAll read a target, a Query and match keys. They subscribe a ResultFilter that delegates to
 * the query's Args.matches, and run the resulting SearchConfig through the tracer. findValue and
 * findValues unwrap values from those results. resolveString, invoke2 (through dispatch and
 * invokeMethod) and resolveArgs choose a FieldTracer lookup from the count and runtime types of
 * their arguments. The static counters step and phase are shared by every method.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Turns positional argument lists into calls on the {@link FieldTracer}
 * obtained from the {@link ServiceLocator}: reflective lookups, searches
 * driven by a {@link Query}, and string lookups.
 */
public final class FunctionBridge extends BridgeBase {
    /**
     * Shared counters, read and written by both instance and static methods. Every update has the
     * form (other + constant) % 128 on non-negative values, so both stay within 0..127; phase
     * starts at 1 and step at 0.
     */
    private static int step = 0;

    /**
     * Assigned only by initSeed, which the static initializer runs.
     */
    private static long seed;
    private static int phase;

    /**
     * Returns the first result of searching the target with the query's
     * filter, or null when no query is given.
     */
    public final <T> SearchResult<T> findOne(final Request request, final WebViewBridge context, final List<Object> rest) {
        final Object target;
        final Query query;
        final List matchKeys;
        step = (phase + 121) % 128;
        if (!(step % 2 != 0)) {
            // Layout used here and by findAll: target at 0, Query at 1, match-key list at 2.
            target = castArg(rest, 0, Object.class);
            query = castArg(rest, 1, Query.class);
            matchKeys = getListArg(rest, 2);
        } else {
            target = castArg(rest, 1, Object.class);
            query = castArg(rest, 1, Query.class);
            matchKeys = getListArg(rest, 3);
        }
        // Without a Query nothing is searched and null comes back. Otherwise the anonymous filter
        // closes over request, context and matchKeys, so each candidate the tracer tests is judged
        // by the query's own Args against the caller's request context.
        if (query != null) {
            final SearchConfig config = query.subscribe(new ResultFilter() {
                @Override
                public boolean test(final SearchResult result) {
                    return query.getArgs().matches(result, request, context, matchKeys);
                }
            });
            return ServiceLocator.getInstance().getFieldTracer().search(target, config);
        }
        step = (phase + 81) % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return null;
    }

    public final Object findValue(final Request request, final WebViewBridge context, final List<Object> rest) {
        // Shares findOne's argument layout and returns only the matched value. The result is null
        // when findOne yields null, for example when position 1 holds no Query.
        final SearchResult result = this.findOne(request, context, rest);
        if (result != null) {
            phase = (step + 3) % 128;
            final Object value = result.getValue();
            if (phase % 2 == 0) {
                int check = 22 / 0;
            }
            return value;
        }
        phase = (step + 109) % 128;
        if (phase % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public final List<SearchResult> findAll(final Request request, final WebViewBridge context, final List<Object> rest) {
        try {
            phase = (step + 101) % 128;
            // Unlike findOne, the positions are fixed: target 0, query 1, match keys 2.
            final Object target = castArg(rest, 0, Object.class);
            final Query query = castArg(rest, 1, Query.class);
            final List matchKeys = getListArg(rest, 2);
            if (query != null) {
                final SearchConfig config = query.subscribe(new ResultFilter() {
                    @Override
                    public boolean test(final SearchResult result) {
                        return query.getArgs().matches(result, request, context, matchKeys);
                    }
                });
                final FieldTracer tracer = ServiceLocator.getInstance().getFieldTracer();
                // The tracer, target and config are packed into one array for the static
                // collectAll entry. The tracer's identity hash, obtained through a reflective call
                // to System.identityHashCode, is passed as the last integer.
                final List<SearchResult> collectAll = (List<SearchResult>) FieldTracer.collectAll(
                        new Object[]{tracer, target, config}, 1411819898, -1411819894,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, tracer)).intValue());
                step = (phase + 57) % 128;
                return collectAll;
            }
            return null;
        } catch (Throwable thrown) {
            // Reflective failures such as ClassNotFoundException or InvocationTargetException
            // leave this method unchanged and undeclared instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final List<Object> findValues(final Request request, final WebViewBridge context, final List<Object> rest) {
        // The returned list is never null: a null from findAll gives an empty list.
        final List<Object> out = new ArrayList<Object>();
        final List<SearchResult> results = this.findAll(request, context, rest);
        if (results == null) {
            return out;
        }
        for (final SearchResult result : results) {
            phase = (step + 41) % 128;
            // Null entries are dropped, so the output can be shorter than the results. For
            // example, [r1, null, r2] gives [r1.getValue(), r2.getValue()], and a null value
            // inside a non-null result is still added.
            if (result == null) {
                continue;
            }
            out.add(result.getValue());
            step = (phase + 69) % 128;
        }
        step = (phase + 63) % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return out;
    }

    public static String resolveString(final List<Object> rest) {
        String fieldName = null;
        // The lookup is chosen by the runtime types of the arguments. (object, "hint") goes to
        // findStringIn. (object, JSONArray) or (object, List) goes to findStringByKeys. (Class,
        // "name") goes to findStringField. A non-Class first argument needs a second element, or
        // List.get throws IndexOutOfBoundsException.
        if (!(rest.get(0) instanceof Class)) {
            final Object target = castArg(rest, 0, Object.class);
            if (!(rest.get(1) instanceof List)) {
                if (!(rest.get(1) instanceof JSONArray)) {
                    final String hints = castArg(rest, 1, String.class);
                    return ServiceLocator.getInstance().getFieldTracer().findStringIn(target, hints);
                }
                phase = (step + 65) % 128;
                final JSONArray p1 = castArg(rest, 1, JSONArray.class);
                return ServiceLocator.getInstance().getFieldTracer().findStringByKeys(target, p1);
            }
            // A java.util.List is copied into a JSONArray through its Collection constructor, so
            // both key-list forms reach the same findStringByKeys call.
            JSONArray p2 = new JSONArray(castArg(rest, 1, List.class));
            return ServiceLocator.getInstance().getFieldTracer().findStringByKeys(target, p2);
        }
        phase = (step + 39) % 128;
        if (phase % 2 == 0) {
            final Class clazz = castArg(rest, 0, Class.class);
            fieldName = castArg(rest, 0, String.class);
            return ServiceLocator.getInstance().getFieldTracer().findStringField(clazz, fieldName);
        }
        // Class at position 0, field name at position 1.
        final Class clazz = castArg(rest, 0, Class.class);
        fieldName = castArg(rest, 1, String.class);
        return ServiceLocator.getInstance().getFieldTracer().findStringField(clazz, fieldName);
    }

    /**
     * Reflects on the target described by the list held in
     * {@code positional[0]}; the integer arguments are not used.
     */
    public static Object dispatch(final Object[] positional, final int key, final int mask, final int salt) {
        return FunctionBridge.invokeMethod(positional);
    }

    /**
     * Builds query arguments from a list at position 0 and an integer at position 1.
     */
    public static Query.Args buildArgs(final List<Object> rest) {
        final List keys = castArg(rest, 0, List.class);
        // Unboxing throws NullPointerException if castArg yields null for position 1.
        final int intValue = castArg(rest, 1, Integer.class).intValue();
        Query.Args args = new Query.Args(keys, intValue);
        step = (phase + 77) % 128;
        return args;
    }

    private static Object invokeMethod(final Object[] args) {
        Class<?> clazz = null;
        Object target = null;
        Target state = null;
        Object saveAs = null;

        // args[0] must be the List that invoke2 wraps. Its size selects the layout in the switch
        // below; any size other than 2, 3 or 4 leaves class, target, state and saveAs all null for
        // reflect.
        final List<Object> a = (List<Object>) args[0];
        step = (phase + 5) % 128;
        final int n = a.size();
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        Label_0101: {
            switch (n) {
                default: {
                    break Label_0101;
                }
                case 4: {
                    // The full form is (class, target, state, saveAs), and every slot is taken as
                    // given.
                    clazz = castArg(a, 0, Class.class);
                    target = castArg(a, 1, Object.class);
                    state = castArg(a, 2, Target.class);
                    saveAs = castArg(a, 3, Object.class);
                    break Label_0101;
                }
                case 3: {
                    if (a.get(0) instanceof Class) {
                        step = (phase + 63) % 128;
                        if (step % 2 == 0) {
                            clazz = castArg(a, 0, Class.class);
                            if (a.get(1) instanceof Target) {
                                state = castArg(a, 1, Target.class);
                                saveAs = castArg(a, 2, Object.class);
                                break Label_0101;
                            }
                        } else {
                            clazz = castArg(a, 1, Class.class);
                            if (a.get(0) instanceof Target) {
                                state = castArg(a, 1, Target.class);
                                saveAs = castArg(a, 2, Object.class);
                                break Label_0101;
                            }
                        }
                        // The three-element form (class, object, state) carries no saveAs, so
                        // saveAs stays null.
                        target = castArg(a, 1, Object.class);
                        state = castArg(a, 2, Target.class);
                        break Label_0101;
                    }
                    // The three-element form (object, state, saveAs) takes the class from the
                    // object's runtime type. A null object here throws NullPointerException from
                    // getClass.
                    target = castArg(a, 0, Object.class);
                    clazz = target.getClass();
                    state = castArg(a, 1, Target.class);
                    saveAs = castArg(a, 2, Object.class);
                    break Label_0101;
                }
                case 2: {
                    if (a.get(0) instanceof Class) {
                        step = (phase + 83) % 128;
                        clazz = castArg(a, 0, Class.class);
                    } else {
                        // In the two-element form a null object is tolerated: clazz then stays
                        // null and reflect receives nulls for both class and target.
                        target = castArg(a, 0, Object.class);
                        if (target != null) {
                            step = (phase + 13) % 128;
                            clazz = target.getClass();
                        }
                    }
                    state = castArg(a, 1, Target.class);
                    break Label_0101;
                }
            }
        }
        ServiceLocator.getInstance().getFieldTracer();
        return FieldTracer.reflect(clazz, target, state, saveAs);
    }

    /**
     * Collects field values for (object, state), (class, state) or
     * (class, object, state); other arities pass nulls.
     */
    public static List<Object> resolveArgs(final List<Object> rest) {
        Class<?> clazz = null;
        Object target = null;
        Target state = null;
        phase = (step + 31) % 128;
        final int n = rest.size();
        switch (n) {
            default: {
                break;
            }
            case 3: {
                // A three-element list whose second item is a Target reads as (class, state), and
                // its third element is ignored. Otherwise it reads as (class, object, state).
                if (rest.get(0) instanceof Class) {
                    clazz = castArg(rest, 0, Class.class);
                    if (rest.get(1) instanceof Target) {
                        step = (phase + 121) % 128;
                        state = castArg(rest, 1, Target.class);
                    } else {
                        target = castArg(rest, 1, Object.class);
                        state = castArg(rest, 2, Target.class);
                    }
                } else {
                    // The class comes from the object at position 0, so a null there throws
                    // NullPointerException, unlike the two-element case below.
                    target = castArg(rest, 0, Object.class);
                    clazz = target.getClass();
                    state = castArg(rest, 1, Target.class);
                    step = (phase + 27) % 128;
                }
                break;
            }
            case 2: {
                if (rest.get(0) instanceof Class) {
                    clazz = castArg(rest, 0, Class.class);
                } else {
                    // A null object leaves both clazz and target null before collectFieldValues is
                    // called.
                    target = castArg(rest, 0, Object.class);
                    if (target != null) {
                        step = (phase + 83) % 128;
                        clazz = target.getClass();
                    }
                }
                state = castArg(rest, 1, Target.class);
                break;
            }
        }
        ServiceLocator.getInstance().getFieldTracer();
        return FieldTracer.collectFieldValues(clazz, target, state);
    }

    static {
        // Initial counter values. initSeed must run here so seed is set before any method of the
        // class executes.
        phase = 1;
        initSeed();
        Color.argb(0, 0, 0, 0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getMinimumFlingVelocity();
        Color.blue(0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        View.MeasureSpec.getMode(0);
        FunctionBridge.phase = (FunctionBridge.step + 79) % 128;
        if (!(!(FunctionBridge.phase % 2 == 0))) {
            int length = ((Object[]) null).length;
        }
    }

    static void initSeed() {
        FunctionBridge.seed = 6772085047130924460L;
    }

    public static Object invoke2(final List<Object> argsList) {
        // The list is wrapped as the only array element because invokeMethod reads it from
        // position 0. The integer arguments given to dispatch are not consulted.
        final Object[] args = { argsList };
        final Object result = dispatch(args, 1503512859, -1503512859, (int) System.currentTimeMillis());
        return result;
    }

    /** Rethrows any throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers can write throw
        // sneakyThrow(t) and the compiler treats that path as ending. The unchecked cast lets the
        // original throwable propagate unchanged, checked or not.
        throw (T) thrown;
    }
}
