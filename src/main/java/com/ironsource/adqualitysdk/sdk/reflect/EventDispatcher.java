/*
 * Sends events built from a StringDecoder, holding them in a queue until SdkConfig is initialized
 * and then running them in arrival order from a ready listener. sendEvent checks the decoder's
 * first and third parts and computes a string with StringDecoder.buildReplaced. It then either
 * reports the event at once or queues a task, and in both cases returns store.process of that
 * string. reportEvent joins the source id, a resolved separator and the decoder's built string,
 * and hands a SendTask to TaskExecutor only when analytics and tracking are both enabled. Embedded
 * strings come from resolve, which needs sKey to be set by the static initializer first.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 进行事件的发送处理，配置未就绪时先缓存，就绪后再统一发送
 */
public final class EventDispatcher {

    /**
     * Built in the constructor from the context and two resolved strings; sendEvent returns its
     * process result.
     */
    AppContext store;

    OfferController callback;

    /**
     * Read only through the synchronized getSourceId, so reads take the same lock as queueing.
     */
    private String sourceId;

    /**
     * Guarded by this instance's lock; filled by sendEvent while the config is not initialized and
     * drained by the ready listener.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();


    public EventDispatcher(Context context, OfferController offerController, String sourceId) {
        Object[] objArr = new Object[1];
        // resolve writes its result into objArr[0]; the seed here is View.MeasureSpec.getMode(0).
        resolve("", View.MeasureSpec.getMode(0), objArr);
        String first = ((String) objArr[0]).intern();
        Object[] objArr1 = new Object[1];
        resolve("", ViewConfiguration.getMinimumFlingVelocity() >> 16, objArr1);
        String second = ((String) objArr1[0]).intern();
        this.store = new AppContext(context, first, second);
        this.callback = offerController;
        this.sourceId = sourceId;
        SdkConfig.getInstance().addListener(new ConfigListener() {
            @Override
            public final void onReady() {
                List<Runnable> tasks;
                // 与 sendEvent 使用同一把锁，避免入队与取出交错
                synchronized (EventDispatcher.this) {
                    // Copies and clears under the lock, then runs the tasks outside it, so the
                    // lock is not held while tasks run and a task added after the copy stays in
                    // the list.
                    tasks = new ArrayList<>(pendingTasks);
                    pendingTasks.clear();
                }

                for (Runnable task : tasks) {
                    task.run();
                }
            }
        });
    }

    private synchronized String getSourceId() {
        return this.sourceId;
    }

    /**
     * 处理事件的发送，配置未初始化时先放入待发送队列
     */
    public final String sendEvent(StringDecoder decoder, ResultCallback resultCallback) {
        try {
            // Returns null without queueing or reporting when either part is empty;
            // TextUtils.isEmpty also treats null as empty.
            if (TextUtils.isEmpty(decoder.getFirstPart()) || TextUtils.isEmpty(decoder.getThirdPart())) {
                return null;
            }

            // sendEvent returns this value after store.process, whether the event is sent now or
            // queued.
            final String data = (String) StringDecoder.buildReplaced(new Object[]{decoder}, -173490334, 173490334, java.lang.System.identityHashCode(decoder));

            boolean dispatch;

            synchronized (this) {
                // The check and the enqueue share the lock the listener uses, so they cannot
                // interleave with its copy-and-clear.
                if (SdkConfig.getInstance().isInitialized()) {
                    dispatch = true;
                } else {
                    pendingTasks.add(new Task() {
                        @Override
                        public final void execute() {
                            try {
                                dispatch(decoder, resultCallback);
                            } catch (Throwable t) {
                                // Passes the checked reflection exceptions of dispatch through
                                // unchanged.
                                throw sneakyThrow(t);
                            }
                        }
                    });
                    dispatch = false;
                }
            }

            // Reporting runs after the lock is released.
            if (dispatch) {
                reportEvent(new Object[]{EventDispatcher.this, decoder, resultCallback}, -973876759, 973876759, java.lang.System.identityHashCode(EventDispatcher.this));
            }

            return store.process(data);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Wraps name and params in a LongChunkDecoder, so the empty-part checks of sendEvent apply to
     * them.
     */
    public final String trackEvent(final String eventName, final String params, ResultCallback resultCallback) {
        return sendEvent(new StringDecoder.LongChunkDecoder(eventName, params), resultCallback);
    }

    private void dispatch(final StringDecoder decoder, final ResultCallback resultCallback) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        reportEvent(new Object[]{this, decoder, resultCallback}, -973876759, 973876759, java.lang.System.identityHashCode(this));
    }

    /**
     * i, i2 and i3 are not read; objArr must hold the dispatcher, decoder and callback in that
     * order.
     */
    public static Object reportEvent(Object[] objArr, int i, int i2, int i3) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        EventDispatcher dispatcher = (EventDispatcher) objArr[0];
        StringDecoder decoder = (StringDecoder) objArr[1];
        ResultCallback resultCallback = (ResultCallback) objArr[2];

        String str = decoder.build();

        Object[] separator = new Object[1];
        resolve("", View.resolveSizeAndState(0, 0, 0), separator);
        // Example: source id A, separator S and built string B give A + S + B.
        String data = dispatcher.getSourceId() + ((String) separator[0]).intern() + str;
        String time = (String) StringDecoder.buildReplaced(new Object[]{decoder}, -173490334, 173490334, java.lang.System.identityHashCode(decoder));

        // 需要同时开启统计与跟踪才会发送
        if (SdkConfig.getInstance().isAnalyticsEnabled() && SdkConfig.getInstance().isTrackingEnabled()) {
            EventDispatcher.SendTask sendTask = new EventDispatcher.SendTask(dispatcher);
            TaskExecutor.dispatch(sendTask, data, decoder, time, resultCallback);
        }
        return null;
    }

    /**
     * Key read by resolve; set by initKey at the start of the static block.
     */
    private static long sKey;
    static String sharedToken;

    static {
        // Must run before any resolve call, because resolve reads sKey.
        initKey();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.lastIndexOf("", '0', 0);
        // The seed is -1 minus the gid returned for the empty name.
        int seed = -1 - android.os.Process.getGidForName("");
        Object[] objArr = new Object[1];
        resolve("", seed, objArr);
        sharedToken = ((String) objArr[0]).intern();
    }

    /**
     * 解出内置的字符串，结果写入 objArr[0]
     */
    private static void resolve(String str, int seed, Object[] objArr) {
        try {
            char[] charArray = str != null ? str.toCharArray() : null;
            CipherState3 decodeBufferN = new CipherState3();
            // The first four permuted chars act as a repeating mask for the rest; for example,
            // position 6 is combined with decoded[2] and offset 2.
            char[] decoded = CipherState3.permuteChars(sKey ^ 0x98c59936b5d190bfL, charArray, seed);
            decodeBufferN.position = 4;
            Throwable error;
            while (true) {
                if (decodeBufferN.position >= decoded.length) {
                    // Once every position from 4 on has been replaced, the result is everything
                    // after the first four chars.
                    objArr[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                decodeBufferN.offset = decodeBufferN.position - 4;
                int index = decodeBufferN.position;
                long value = decoded[decodeBufferN.position] ^ decoded[decodeBufferN.position % 4];
                long offset = decodeBufferN.offset;
                long key = sKey;
                char next;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // The method is looked up once and cached under this id in
                    // ReflectionCache.methodCache.
                    Object method = ReflectionCache.methodCache.get(983860882);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0), (char) Color.blue(0),
                                Drawable.resolveOpacity(0, 0) + 41)).getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(983860882, method);
                    }
                    next = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                decoded[index] = next;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeBufferN;
                    args[0] = decodeBufferN;
                    // This call receives the state object twice; the loop only ends when it
                    // advances position or a call fails.
                    Object method = ReflectionCache.methodCache.get(-2082235053);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (ViewConfiguration.getTapTimeout() >> 16),
                                (ViewConfiguration.getTouchSlop() >> 8) + 41))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-2082235053, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
            }
            // Reflection failures usually arrive wrapped, so the cause is rethrown when present
            // and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initKey() {
        sKey = 5465064354015287211L;
    }

    /**
     * The unchecked cast lets a checked throwable pass without being declared; the return type
     * lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * 交给 TaskExecutor 的发送任务，持有当前分发器
     */
    static class SendTask {

        /**
         * Carries the dispatcher to TaskExecutor.dispatch.
         */
        final EventDispatcher dispatcher;

        SendTask(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
