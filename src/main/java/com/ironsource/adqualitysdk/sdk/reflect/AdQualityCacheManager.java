/*
 * Keeps the connectors (MessageParams), the ad-unit sources, a per-name JSON state map and a
 * per-token error-text map, and runs loading, event broadcast and release of the connectors as
 * ThreadRunner background tasks. initialize posts a startup task once; logStartup then schedules
 * CompleteInitTask and starts LoadAllConnectorsTask, and completeInit reports success or
 * CONNECTOR_LOAD_TIMEOUT to the init listener. Loading goes loadAdUnits, then loadEachAdUnit, then
 * loadAdUnit, whose result callback builds a connector with createConnector and queues it with
 * loadConnector. Many calls go through dispatch, whose case number is keyA + keyB.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the connectors, ad units and their JSON state, and drives loading, event propagation and release
 * of the connectors.
 */

public final class AdQualityCacheManager {

    /**
     * Step counter shared by decodeSubstitution and decodePairs; every write to it is a sum taken
     * modulo 128.
     */
    private static int decodeCounter;
    private static int decodeParity = 1;
    /**
     * Rotating counter shared by almost every method. Both it and counterSlot start non-negative,
     * and every write is (counter + positive constant) % 128, so both stay within 0..127. Their
     * parity picks between the paired branches found throughout the class.
     */
    static int rotatingIndex;
    /**
     * Key character that decodePairs passes through a cached reflective call to get the table
     * width. The static initializer sets it through initCipherTables before any decoding runs.
     */
    private static char pairTableKey;
    /**
     * Selects the char-input path of decodeSubstitution, which is consulted only when useByteInput
     * is false.
     */
    private static boolean useCharInput;
    /**
     * Raw offset that decodeSubstitution passes through a reflective call. The result is
     * subtracted from every output character.
     */
    private static int substitutionOffset;
    /**
     * Character table that decodePairs re-maps into a fresh array before indexing rows and
     * columns.
     */
    private static char[] pairTable;
    /**
     * Checked first by decodeSubstitution. initCipherTables sets it to true, so the byte-array
     * path runs while it keeps that value.
     */
    private static boolean useByteInput;
    /**
     * Table that decodeSubstitution maps element by element into a new array. The static array
     * itself is never written.
     */
    private static char[] substitutionTable;
    static int counterSlot;
    /**
     * Read and written only inside the synchronized initialize. It turns true once the startup
     * task is queued, so later initialize calls only run their callback.
     */
    private boolean initialized = false;
    /**
     * Live connector list. Loops in this class iterate a snapshot from copyConnectors, while
     * reportInvalidConnectors removes from it directly. The release task clears it and then sets
     * the field to null.
     */
    private List<MessageParams> connectors = new ArrayList<>();
    /**
     * Live ad-unit list, handed out by reference through getAdUnits and access$32500.
     */
    private List<AdapterSource> adUnits = new ArrayList<>();
    /**
     * Per-name JSON objects written by storeAdUnitInfo. buildConnectorsJson lowercases these keys
     * when it exports them.
     */
    private Map<String, JSONObject> jsonCache = new HashMap<>();
    /**
     * Maps a connector token to the text of the root cause when loading that token's ad units
     * throws. buildStatusJson exports this map as name/value pairs.
     */
    private Map<String, String> stringCache = new HashMap<>();
    /**
     * One store shared by every connector that createConnector builds.
     */
    private CommandDispatcher dataStore = new CommandDispatcher();
    /**
     * Passed by reference into each RemoteConfig made by createConnector. A background task queued
     * by release sets it to null.
     */
    private Request settings = Request.createDefault();
    /**
     * Replaced as a whole through dispatch case 3. hasAdapter reads it to decide which connectors
     * reportInvalidConnectors drops.
     */
    private Map<String, Adapter> adapters = new HashMap<>();
    /**
     * Set to true only by access$42200. While it is false, completeInit reports success at once.
     */
    boolean sdkInitialized = false;
    private EventDispatcher connectorFactory;
    private AdEventDispatcher loader;
    private String sdkKey;
    /**
     * Set to null by release right after its release task is queued. Paths that report stages pass
     * the current value into their tasks.
     */
    Reporter reporter;
    /**
     * Listener for the init result. It is read through the synchronized getInitListener.
     */
    private ISAdQualityInitListener initListener;

    static {
        // counterSlot gets its start value first. initCipherTables must run in this initializer
        // because every decoder reads the static tables and flags it assigns.
        counterSlot = 1;
        initCipherTables();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", '0');
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.lastIndexOf("", '0');
        int next = rotatingIndex + 85;
        counterSlot = next % 128;
        if ((next % 2 == 0 ? 91 : 41) != 41) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Routes a call to one of the private bodies below, selected by a key computed from the three integers.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int keyC) {
        int inverted = ~keyA;
        Object result;
        // The selector reduces to keyA + keyB for any keyC. Write ~x as -x-1 and split the ORs
        // into disjoint parts: the three bitwise terms sum to keyA - keyB, and -419*keyA +
        // 421*keyB + 420*(keyA - keyB) = keyA + keyB. For example, access$63900 passes -540044968
        // and 540044972, which gives case 4. keyC is often a timestamp or a reflective result, and
        // it never changes the case.
        switch (keyA * -419 + keyB * 421 + ~(keyB | keyC) * 420 + (keyB | inverted) * -420
                + (~(inverted | ~keyB) | ~(keyB | ~keyC)) * 420) {
            case 1:
                result = invokeReportInvalid(args);
                break;
            case 2:
                result = invokeRemoveConnector(args);
                break;
            case 3:
                {
                    // Case 3 stores args[1] as the adapter map by reference and returns that same
                    // map. Later changes the caller makes to that map show up in hasAdapter.
                    AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
                    Map map = (Map) args[1];
                    result = map;
                    int current = counterSlot;
                    int next = current + 71;
                    rotatingIndex = next % 128;
                    int parity = next % 2;
                    manager.adapters = map;
                    int after = current + 61;
                    rotatingIndex = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 4:
                result = invokeGetSdkKey(args);
                break;
            case 5:
                result = invokeRetryLoad(args);
                break;
            case 6:
                result = invokeIsConnectorValid(args);
                break;
            case 7:
                result = invokeLoadEachAdUnit(args);
                break;
            case 8:
                result = invokeIsEnabled(args);
                break;
            case 9:
                result = invokeBuildConnectorJson(args);
                break;
            // Any sum outside 1..9 lands here, including the 0 produced by access$63600's keys,
            // 230051853 and -230051853.
            default:
                result = invokeIsVersionInRange(args);
                break;
        }
        return result;
    }

    /**
     * Returns the live ad-unit list from the synchronized getter. The caller shares it with this
     * manager, and the lock covers only reading the field.
     */
    static List access$32500(AdQualityCacheManager manager) {
        int next = rotatingIndex + 101;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 22 : 57;
        List<AdapterSource> list = manager.getAdUnits();
        if (branch != 57) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = counterSlot + 43;
        rotatingIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return list;
        }
        try {
            int length = ((Object[]) null).length;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live JSON state map. Writes through it change what getJsonCacheFor exports.
     */
    static Map access$39500(AdQualityCacheManager manager) {
        int next = rotatingIndex + 17;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        Map<String, JSONObject> map = manager.getJsonCache();
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = rotatingIndex + 85;
        counterSlot = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Dispatch case 9. It expects the manager in args[0] and the connector in args[1], but only
     * the connector is used because buildConnectorJson is static.
     */
    private static Object invokeBuildConnectorJson(Object[] args) {
        AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
        MessageParams connector = (MessageParams) args[1];
        int next = rotatingIndex + 69;
        counterSlot = next % 128;
        int parity = next % 2;
        JSONObject json = buildConnectorJson(connector);
        int after = counterSlot + 85;
        rotatingIndex = after % 128;
        if ((after % 2 != 0 ? 91 : 31) != 91) {
            return json;
        }
        try {
            int zero = 78 / 0;
            return json;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Bridge to completeInit, which runs under the manager's lock.
     */
    static void access$39900(AdQualityCacheManager manager) {
        int next = counterSlot + 71;
        rotatingIndex = next % 128;
        int branch = next % 2 != 0 ? 69 : 83;
        manager.completeInit();
        if (branch == 69) {
            try {
                int zero = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Dispatch case 7. It unpacks context, token, connector name, ad-unit list and finish task in
     * that order. The loadAdUnits background task builds its argument array in the same order, so
     * the two must change together.
     */
    private static Object invokeLoadEachAdUnit(Object[] args) {
        AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
        Context context = (Context) args[1];
        String entry = (String) args[2];
        String connectorName = (String) args[3];
        List list = (List) args[4];
        Task callback = (Task) args[5];
        int next = rotatingIndex + 91;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 11 : 21;
        manager.loadEachAdUnit(context, entry, connectorName, list, callback);
        if (branch == 11) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Dispatch case 6. It expects only the connector in args[0] and boxes the boolean result.
     */
    private static Object invokeIsConnectorValid(Object[] args) {
        MessageParams connector = (MessageParams) args[0];
        int next = rotatingIndex + 81;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 32 : 90;
        boolean valid = isConnectorValid(connector);
        if (branch == 32) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return valid;
    }

    /**
     * Returns the live error-text map. The loadAdUnits task writes root-cause text into it under
     * the connector token.
     */
    static Map access$41600(AdQualityCacheManager manager) {
        int next = rotatingIndex + 31;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 69 : 23;
        Map<String, String> map = manager.getStringCache();
        if (branch != 23) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = rotatingIndex + 9;
        counterSlot = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Dispatch case 8. It boxes the feature flag from isEnabled, which the retry walk also
     * consults.
     */
    private static Object invokeIsEnabled(Object[] args) {
        AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
        int next = counterSlot + 115;
        rotatingIndex = next % 128;
        int branch = next % 2 != 0 ? 23 : 89;
        boolean enabled = manager.isEnabled();
        if (branch != 89) {
            try {
                int zero = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = counterSlot + 29;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
        return enabled;
    }

    /**
     * Marks the SDK as initialized and returns true every time. From then on completeInit decides
     * by reporter.isRemoteEnabled() instead of reporting success at once. This write is not under
     * the manager lock, although completeInit reads the flag under it.
     */
    static boolean access$42200(AdQualityCacheManager manager) {
        int current = counterSlot;
        int next = current + 3;
        rotatingIndex = next % 128;
        int parity = next % 2;
        manager.sdkInitialized = true;
        int after = current + 7;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
        return true;
    }

    /**
     * Dispatch case 1. It runs reportInvalidConnectors and returns null.
     */
    private static Object invokeReportInvalid(Object[] args) {
        AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
        int next = counterSlot + 119;
        rotatingIndex = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        manager.reportInvalidConnectors();
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Returns the live connector list. The release task clears it through this bridge before
     * dropping the reference.
     */
    static List access$44100(AdQualityCacheManager manager) {
        int next = rotatingIndex + 117;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        List<MessageParams> list = manager.getConnectors();
        if (branch == 1) {
            try {
                int zero = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Bridge to loadAdUnit for a single ad unit. The argument order matches loadAdUnit's
     * parameters.
     */
    static void access$44900(AdQualityCacheManager manager, Context context, String entry, String connectorName,
                             AdapterSource adUnit, Task callback) {
        int next = rotatingIndex + 45;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 87 : 88;
        manager.loadAdUnit(context, entry, connectorName, adUnit, callback);
        if (branch != 88) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Bridge to loadAdUnits, which queues the per-connector loading task.
     */
    static void access$48200(AdQualityCacheManager manager, Context context, String entry, String connectorName,
                             List list, Task callback) {
        int next = counterSlot + 7;
        rotatingIndex = next % 128;
        int parity = next % 2;
        manager.loadAdUnits(context, entry, connectorName, list, callback);
        int after = counterSlot + 59;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Starts the retry walk (dispatch case 5) over the given list. The walk removes entries from
     * the front, so the list is consumed.
     */
    static void access$50200(AdQualityCacheManager manager, Context context, List list, Runnable onDone) {
        try {
            int next = rotatingIndex + 35;
            counterSlot = next % 128;
            int parity = next % 2;
            // The reflective call only supplies keyC. dispatch picks case 5 from 1505461587 +
            // -1505461582 whatever that value is.
            dispatch(new Object[]{manager, context, list, onDone}, 1505461587, -1505461582,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, manager)).intValue());
            int after = counterSlot + 85;
            rotatingIndex = after % 128;
            if ((after % 2 != 0 ? 52 : 30) != 52) {
                return;
            }
            try {
                int zero = 68 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Bridge to markConnectorLoaded, which reports SKIPPED and flags the JSON object passed in.
     */
    static void access$52400(AdQualityCacheManager manager, String connectorName, JSONObject config) {
        int next = counterSlot + 61;
        rotatingIndex = next % 128;
        int parity = next % 2;
        manager.markConnectorLoaded(connectorName, config);
        int after = rotatingIndex + 85;
        counterSlot = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the current reporter, which is null once release has run. Callers such as the
     * loadAdUnits task check it before use.
     */
    static Reporter access$53400(AdQualityCacheManager manager) {
        int next = counterSlot + 89;
        int step = rotatingIndex = next % 128;
        int parity = next % 2;
        Reporter currentReporter = manager.reporter;
        int after = step + 95;
        counterSlot = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return currentReporter;
        }
        try {
            ((Object) null).hashCode();
            return currentReporter;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Default dispatch case. It expects the connector in args[0] and the version string in
     * args[1].
     */
    private static Object invokeIsVersionInRange(Object[] args) {
        MessageParams connector = (MessageParams) args[0];
        String version = (String) args[1];
        int next = rotatingIndex + 101;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        boolean inRange = isVersionInRange(connector, version);
        if (branch == 0) {
            try {
                int zero = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return inRange;
    }

    /**
     * Drops the connector list reference and returns null. The release task calls it only after
     * clearing the list, so any holder of the old reference sees it empty.
     */
    static List access$59100(AdQualityCacheManager manager) {
        int current = rotatingIndex;
        int next = current + 117;
        counterSlot = next % 128;
        int parity = next % 2;
        manager.connectors = null;
        int after = current + 23;
        counterSlot = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Bridge to logStartup, which logs the startup line and starts loading and the delayed
     * completion task.
     */
    static void access$60000(AdQualityCacheManager manager, Context context) {
        int next = rotatingIndex + 89;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 20 : 54;
        manager.logStartup(context);
        if (branch != 54) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Dispatch case 2. It expects manager, connector and message, in that order.
     */
    private static Object invokeRemoveConnector(Object[] args) {
        AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
        MessageParams connector = (MessageParams) args[1];
        String message = (String) args[2];
        int next = rotatingIndex + 35;
        counterSlot = next % 128;
        int parity = next % 2;
        manager.removeConnector(connector, message);
        int after = counterSlot + 31;
        rotatingIndex = after % 128;
        if ((after % 2 != 0 ? 30 : 27) != 30) {
            return null;
        }
        try {
            int zero = 11 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a fresh snapshot from copyConnectors. The release task iterates this snapshot while
     * the live list is cleared afterwards.
     */
    static List<MessageParams> access$60700(AdQualityCacheManager manager) {
        int next = counterSlot + 75;
        rotatingIndex = next % 128;
        int parity = next % 2;
        List<MessageParams> list = manager.copyConnectors();
        int after = rotatingIndex + 19;
        counterSlot = after % 128;
        int afterParity = after % 2;
        return list;
    }

    /**
     * Builds a connector for the given application id through createConnector. The result is null
     * when that id is null.
     */
    static MessageParams access$61200(AdQualityCacheManager manager, Context context, String applicationId,
                                      BridgeBase config) {
        int next = counterSlot + 15;
        rotatingIndex = next % 128;
        int parity = next % 2;
        int zeroFlag = 0;
        int branch = parity != 0 ? 0 : 1;
        MessageParams connector = manager.createConnector(context, applicationId, config);
        if (branch != 1) {
            try {
                int zero = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = rotatingIndex + 51;
        counterSlot = after % 128;
        if ((after % 2 != 0 ? 1 : zeroFlag) != 1) {
            try {
                int length = ((Object[]) null).length;
                return connector;
            } catch (Throwable e) {
                throw e;
            }
        }
        return connector;
    }

    /**
     * Clears the settings reference and returns null. createConnector calls made afterwards pass
     * null settings into RemoteConfig.
     */
    static Request access$63100(AdQualityCacheManager manager) {
        int current = counterSlot;
        int next = current + 21;
        rotatingIndex = next % 128;
        int parity = next % 2;
        manager.settings = null;
        int after = current + 113;
        rotatingIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            ((Object) null).hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Dispatch case 4. It returns the sdkKey given to the constructor.
     */
    private static Object invokeGetSdkKey(Object[] args) {
        AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
        int next = rotatingIndex + 59;
        int step = counterSlot = next % 128;
        int parity = next % 2;
        String key = manager.sdkKey;
        int after = step + 33;
        rotatingIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return key;
            } catch (Throwable e) {
                throw e;
            }
        }
        return key;
    }

    /**
     * Bridge to loadConnector with all eight loading arguments. The ResultCallback in loadAdUnit
     * calls it with retried set to false.
     */
    static void access$63200(AdQualityCacheManager manager, Context context, String entry, String connectorName,
                             AdapterSource adUnit, MessageParams connector, boolean retried, BridgeBase config,
                             Task callback) {
        int next = rotatingIndex + 23;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 56 : 45;
        manager.loadConnector(context, entry, connectorName, adUnit, connector, retried, config, callback);
        if (branch != 45) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = rotatingIndex + 119;
        counterSlot = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Bridge to hasAdapter. It returns true only for an adapter that reports itself disabled for
     * this manager's sdkKey.
     */
    static boolean access$63300(AdQualityCacheManager manager, String connectorName) {
        int next = rotatingIndex + 19;
        counterSlot = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        boolean found = manager.hasAdapter(connectorName);
        if (branch != 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = counterSlot + 109;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
        return found;
    }

    /**
     * Constructor.
     *
     * @param connectorFactory the connector factory
     * @param eventReporter    the event reporter
     * @param sdkKey           the sdk key
     * @param reporter         the reporter
     * @param initListener     the init listener
     */
    public AdQualityCacheManager(EventDispatcher connectorFactory,
                                 EventReporter eventReporter,
                                 String sdkKey,
                                 Reporter reporter,
                                 ISAdQualityInitListener initListener) {

        this.connectorFactory = connectorFactory;
        // The dispatcher runs on ThreadRunner's background handler and is registered with
        // ErrorReporter. The same instance is later given to every connector built by
        // createConnector.
        AdEventDispatcher loader = new AdEventDispatcher(ThreadRunner.getBackgroundHandler(), eventReporter);
        this.loader = loader;
        ErrorReporter.setDispatcher(loader);
        // Captured so the anonymous callback can call getJsonCacheFor on this manager.
        AdQualityCacheManager manager = this;
        AdEventDispatcher adEventDispatcher = this.loader;
        AdEventCallback callback = new AdEventCallback() {
            // Counters and key used only by the callback's own decoder. decodeKey is XORed with a
            // fixed constant before the permutation step.
            private static int decodeCounter;
            private static int decodeParity = 1;
            private static int counterB = 1;
            private static int counterA;
            private static long decodeKey = -1828099211561857202L;

            /**
             * Decodes an encoded string into out[0].
             */
            private static void decodeKeyed(String encoded, int shift, Object[] out) {
                try {
                    Object source = encoded;
                    int step = decodeParity;
                    int next = step + 81;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    // A null input stays null. Only a non-null string is turned into a char array.
                    if ((encoded != null ? 0 : 1) == 0) {
                        step += 109;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        source = encoded.toCharArray();
                    }
                    char[] chars = (char[]) source;
                    CipherState3 state = new CipherState3();
                    // The whole input is first permuted with the derived key and the given shift.
                    // The first four characters of the result act as a seed and are never emitted.
                    char[] decoded = CipherState3.permuteChars(decodeKey ^ 0x98c59936b5d190bfL, chars, shift);
                    state.index = 4;
                    // Each later character is XORed with seed character index % 4 and passed, with
                    // its distance from the seed (index - 4) and the key, to a cached reflective
                    // method that returns the output character. For example, index 6 mixes with
                    // decoded[2] and passes offset 2. The loop has no increment of its own; it
                    // relies on the second reflective call, which receives the state object, to
                    // move state.index forward.
                    while ((state.index < decoded.length ? 63 : 31) != 31) {
                        int loopStep = decodeCounter + 31;
                        decodeParity = loopStep % 128;
                        int loopParity = loopStep % 2;
                        state.offset = state.index - 4;
                        int position = state.index;
                        long mixed = decoded[state.index] ^ decoded[state.index % 4];
                        long offset = state.offset;
                        long cipherKey = decodeKey;
                        Throwable failure;
                        failed: {
                            char charValue;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = cipherKey;
                                callArgs[1] = offset;
                                callArgs[0] = mixed;
                                // Each Method is looked up once and kept in ReflectionCache.cache
                                // under a fixed integer key, so later characters reuse it.
                                Object method = ReflectionCache.cache.get(983860882);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            Gravity.getAbsoluteGravity(0, 0) + 41))
                                            .getMethod("", long.class, long.class, long.class);
                                    ReflectionCache.cache.put(983860882, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                failure = e1;
                                break failed;
                            }
                            decoded[position] = charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = ReflectionCache.cache.get(-2082235053);
                                if (method == null) {
                                    int resolveSize = View.resolveSize(0, 0);
                                    char keyChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(resolveSize, keyChar,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-2082235053, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                continue;
                            } catch (Throwable e1) {
                                failure = e1;
                            }
                        }
                        // A failure from Method.invoke usually wraps the real exception, so its
                        // cause is rethrown when one is present and the wrapper otherwise.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // The four seed positions are left out of the returned string.
                    String result = new String(decoded, 4, decoded.length - 4);
                    int endStep = decodeCounter + 33;
                    decodeParity = endStep % 128;
                    int endParity = endStep % 2;
                    out[0] = result;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public final JSONObject onEvent(String eventName, JSONObject params) {
                int next = counterB + 23;
                counterA = next % 128;
                int branch = next % 2 != 0 ? 31 : 32;
                int zero = 0;
                unmatched: {
                    if (branch != 32) {
                        // The shift passed to the decoder is the sign of
                        // AudioTrack.getMaxVolume(): 1, 0 or -1.
                        float maxVolume = AudioTrack.getMaxVolume();
                        int shift = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                        Object[] out = new Object[1];
                        decodeKeyed("", shift, out);
                        if (!eventName.equals(((String) out[0]).intern())) {
                            break unmatched;
                        }
                    } else {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int shift = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                        Object[] out = new Object[1];
                        decodeKeyed("", shift, out);
                        if ((eventName.equals(((String) out[0]).intern()) ? 0 : 1) == 1) {
                            break unmatched;
                        }
                    }
                    int step = counterA + 47;
                    counterB = step % 128;
                    int stepParity = step % 2;
                    JSONObject json = manager.getJsonCacheFor();
                    int after = counterB + 121;
                    counterA = after % 128;
                    int afterParity = after % 2;
                    return json;
                }
                int step = counterA + 117;
                counterB = step % 128;
                if ((step % 2 == 0 ? 1 : zero) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
        };

        // The callback is registered before sdkKey, reporter and initListener are set. It reads
        // only jsonCache, which field initializers fill before this constructor body runs.
        adEventDispatcher.addCallback(callback);
        this.sdkKey = sdkKey;
        this.reporter = reporter;
        this.initListener = initListener;
    }

    /**
     * Initialize.
     *
     * @param context the context
     * @param onReady the on ready
     */
    public final synchronized void initialize(Context context, Runnable onReady) {
        int next = counterSlot + 85;
        rotatingIndex = next % 128;
        // When startup was already posted, control leaves this block and only schedules onReady.
        // Otherwise postInit queues MarkInitializedTask wrapping a LogStartupTask.
        alreadyInitialized: {
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                if (initialized) {
                    break alreadyInitialized;
                }
            } else {
                boolean done = initialized;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (done) {
                    break alreadyInitialized;
                }
            }
            // The flag flips right after the task is queued, and both happen under the manager
            // lock. Two concurrent callers therefore cannot both post startup.
            postInit(context, new LogStartupTask(this, onReady, context));
            initialized = true;
            return;
        }
        // A repeat call still runs onReady, on a background thread and without redoing startup.
        ThreadRunner.runInBackground(new Task() {
            @Override
            public final void execute() {
                onReady.run();
            }
        });
        int after = counterSlot + 79;
        rotatingIndex = after % 128;
        if ((after % 2 != 0 ? 11 : 37) != 37) {
            try {
                int zero = 93 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Set ad listener.
     *
     * @param adListener the ad listener
     */
    public final void setAdListener(ISAdQualityAdListener adListener) {
        int next = counterSlot + 55;
        rotatingIndex = next % 128;
        int parity = next % 2;
        // The listener goes to the shared event dispatcher, which every connector built by
        // createConnector also holds.
        loader.setListener(adListener);
        int after = counterSlot + 67;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Release adapters data.
     */
    public final synchronized void release() {
        AdQualityCacheManager manager = this;
        // First queued task: releases each connector from a snapshot through
        // MessageParams.dispatch, then clears the live list and drops its reference. Iterating the
        // snapshot keeps the loop valid while the list is cleared.
        ThreadRunner.postToBackgroundFromArgs(new Object[]{new Task() {
            @Override
            public final void execute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                    InvocationTargetException {
                for (MessageParams connector : AdQualityCacheManager.access$60700(manager)) {
                    MessageParams.dispatch(new Object[]{connector}, -198653517, 198653518,
                            ((Integer) Class.forName("").getMethod("", Object.class)
                            .invoke(null, connector)).intValue());
                }
                AdQualityCacheManager.access$44100(manager).clear();
                AdQualityCacheManager.access$59100(manager);
            }
        }}, 1142194109, -1142194109, (int) System.currentTimeMillis());
        // The reporter is handed to its own release task before the field is cleared, so that task
        // still works on the instance.
        ThreadRunner.runInBackground(new ReleaseReporterTask(reporter));
        reporter = null;
        // Settings are cleared in a separate task queued after the connector release. A
        // createConnector running after it builds RemoteConfig with null settings.
        ThreadRunner.postToBackgroundFromArgs(new Object[]{new Task() {
            @Override
            public final void execute() throws Exception {
                AdQualityCacheManager.access$63100(manager);
            }
        }}, 1142194109, -1142194109, (int) System.currentTimeMillis());
        int next = counterSlot + 81;
        rotatingIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes an encoded string by table substitution into out[0].
     */
    private static void decodeSubstitution(int[] codes, String text, int shift, String encoded, Object[] out) {
        try {
            Object source = encoded;
            int next = decodeCounter + 47;
            int step = next % 128;
            decodeParity = step;
            // A non-null encoded string is converted to bytes with String.getBytes. A null one
            // leaves the byte input null.
            converted: {
                if (next % 2 == 0) {
                    try {
                        int zero = 24 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (encoded == null) {
                        break converted;
                    }
                } else if ((encoded != null ? 0 : 1) != 0) {
                    break converted;
                }
                step += 13;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                source = encoded.getBytes("");
            }
            byte[] byteInput = (byte[]) source;
            Object charSource;
            // text becomes the char input for the char path; null stays null.
            if (text != null) {
                int textStep = decodeCounter + 3;
                decodeParity = textStep % 128;
                int textParity = textStep % 2;
                charSource = text.toCharArray();
            } else {
                charSource = text;
            }
            char[] charInput = (char[]) charSource;
            CipherState4 cursor = new CipherState4();
            char[] table = substitutionTable;
            Throwable failure;
            failed: {
                // Each table character is mapped through a cached reflective method into a new
                // array. substitutionTable itself is not modified.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int tableStep = decodeCounter + 67;
                    decodeParity = tableStep % 128;
                    int tableParity = tableStep % 2;
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.cache.get(122475841);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(
                                        pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        41 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(122475841, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break failed;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The offset also passes through a cached reflective call. Its result is
                // subtracted from every output character below.
                int rawOffset = substitutionOffset;
                int offset;
                try {
                    Object[] callArgs = {rawOffset};
                    Object method = ReflectionCache.cache.get(122565214);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                41 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                        ReflectionCache.cache.put(122565214, method);
                    }
                    offset = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    failure = e1;
                    break failed;
                }
                // Byte path: reads the input back to front, so result[0] comes from the last byte.
                // Each output char is table[byte + shift] - offset; with three bytes, result[1]
                // uses byteInput[1] and result[2] uses byteInput[0]. A cached reflective call that
                // receives the cursor advances cursor.index.
                if (useByteInput) {
                    int branchStep = decodeParity + 19;
                    decodeCounter = branchStep % 128;
                    if (branchStep % 2 != 0) {}
                    cursor.length = byteInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while ((cursor.index < cursor.length ? 1 : 0) != 0) {
                        result[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + shift] - offset);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.cache.get(-1176441533);
                            if (method == null) {
                                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(combineMeasuredStates,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Char path: the same reversed walk over the char input, but shift is subtracted
                // from each char before the table lookup.
                if (useCharInput) {
                    cursor.length = charInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - shift] - offset);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.cache.get(-1176441533);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) View.getDefaultSize(0, 0), 41 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback over the int codes array. It walks in reverse, subtracts shift and uses
                // a plain index increment.
                cursor.length = codes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - shift] - offset);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // A reflective failure surfaces as its cause when one exists. The outer catch then
            // rethrows without wrapping.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Gets json cache, return an empty JSON object in case of exception.
     *
     * @return the json cache
     */
    public final JSONObject getJsonCacheFor() {
        int next = rotatingIndex + 95;
        counterSlot = next % 128;
        int parity = next % 2;
        JSONObject json;
        try {
            // Exports jsonCache wrapped under a single decoded key. On JSONException the error is
            // logged and an empty object is returned, so the event callback never gets null from
            // this method.
            json = buildConnectorsJson(getJsonCache());
        } catch (JSONException e) {
            int tagShift = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] tag = new Object[1];
            decodeSubstitution(null, null, tagShift,
                    "",
                    tag);
            String logTag = ((String) tag[0]).intern();
            int messageShift = 127 - View.resolveSize(0, 0);
            Object[] message = new Object[1];
            decodeSubstitution(null, null, messageShift,
                    "",
                    message);
            Logger.logErrorAlways(logTag, ((String) message[0]).intern(), e);
            return new JSONObject();
        }
        int after = rotatingIndex + 73;
        counterSlot = after % 128;
        int afterParity = after % 2;
        return json;
    }

    /**
     * Builds a JSON object holding the string cache entries; on exception the error is logged and the object
     * built so far is returned.
     *
     * @return the status json
     */
    public final JSONObject buildStatusJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject versions = new JSONObject();
        done: {
            JSONException failure;
            failed: {
                Iterator iterator;
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Iterates a HashSet copy of the keys rather than the live key set. Values are
                    // then read from the live map key by key.
                    iterator = new HashSet<>(getStringCache().keySet()).iterator();
                } catch (JSONException e1) {
                    failure = e1;
                    break failed;
                }
                while (true) {
                    try {
                        // When the keys run out, the versions object is put under a decoded key
                        // and the method exits through done. A JSONException at any step jumps to
                        // the logging block instead.
                        if ((iterator.hasNext() ? 0 : 1) != 0) {
                            byte key = (byte) (ExpandableListView.getPackedPositionType(0L) + 61);
                            int length = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                            Object[] out = new Object[1];
                            decodePairs(key, "", length, out);
                            jsonObject.put(((String) out[0]).intern(), versions);
                            break done;
                        }
                    } catch (JSONException e1) {
                        failure = e1;
                        break;
                    }
                    int next = rotatingIndex + 101;
                    counterSlot = next % 128;
                    int parity = next % 2;
                    try {
                        if ((parity == 0 ? 1 : 0) == 0) {
                            String versionsKey = (String) iterator.next();
                            // Each token's error text is copied as a string value under the same
                            // key. Both parity branches do the same put.
                            versions.put(versionsKey, (String) getStringCache().get(versionsKey));
                            continue;
                        }
                        String versionsKey = (String) iterator.next();
                        versions.put(versionsKey, (String) getStringCache().get(versionsKey));
                    } catch (JSONException e1) {
                        failure = e1;
                        break;
                    }
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            int length = ((Object[]) null).length;
                        } catch (JSONException e1) {
                            failure = e1;
                            break;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            // Logs the failure and still returns jsonObject, which may lack the versions entry.
            int tagShift = 126 - ExpandableListView.getPackedPositionChild(0L);
            Object[] tag = new Object[1];
            decodeSubstitution(null, null, tagShift,
                    "",
                    tag);
            String logTag = ((String) tag[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            byte messageKey = (byte) (68 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int messageLength = 29 - TextUtils.getTrimmedLength("");
            Object[] message = new Object[1];
            decodePairs(messageKey, "",
                    messageLength, message);
            Logger.logErrorAlways(logTag, ((String) message[0]).intern(), failure);
        }
        int next = rotatingIndex + 1;
        counterSlot = next % 128;
        int parity = next % 2;
        return jsonObject;
    }

    private void postInit(Context context, Task onSuccess) {
        // Queues MarkInitializedTask with this manager, the context and the follow-up task.
        // initialize passes a LogStartupTask here.
        ThreadRunner.runInBackground(new MarkInitializedTask(this, context, onSuccess));
        int next = rotatingIndex + 47;
        counterSlot = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes an encoded string pair by pair through a character table into out[0].
     */
    private static void decodePairs(byte key, String encoded, int length, Object[] out) {
        try {
            // A null encoded string stays null; otherwise it becomes a char array.
            char[] chars = (char[]) ((encoded != null ? 65 : 96) != 65 ? encoded : encoded.toCharArray());
            CipherState4 cursor = new CipherState4();
            char[] table = pairTable;
            Throwable failure;
            failed: {
                // pairTable is re-mapped through a cached reflective call into a new array,
                // leaving the static table unchanged.
                if ((table != null ? 90 : 98) != 98) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int next = decodeCounter + 79;
                    decodeParity = next % 128;
                    int parity = next % 2;
                    for (int index = 0; (index < tableLength ? 0 : 1) != 1; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.cache.get(122714169);
                            if (method == null) {
                                int slop = ViewConfiguration.getWindowTouchSlop() >> 8;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(slop,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 41)).getMethod("", int.class);
                                ReflectionCache.cache.put(122714169, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break failed;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The table width comes from pairTableKey through the reflective method cached
                // under the same key. Table positions below are computed as row * width + column.
                char keyChar = pairTableKey;
                char width;
                try {
                    Object[] callArgs = {(int) keyChar};
                    Object method = ReflectionCache.cache.get(122714169);
                    if (method == null) {
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(absoluteGravity,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(122714169, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    failure = e1;
                    break failed;
                }
                // An odd length decodes its final character alone by subtracting key, leaving an
                // even count for the pair loop. For example, length 7 gives pairLength 6 and
                // result[6] = chars[6] - key.
                char[] result = new char[length];
                int pairLength;
                if ((length % 2 != 0 ? 0 : 1) != 0) {
                    pairLength = length;
                } else {
                    pairLength = length - 1;
                    result[pairLength] = (char) (chars[pairLength] - key);
                }
                if (pairLength > 1) {
                    cursor.index = 0;
                    while (cursor.index < pairLength) {
                        int next = decodeCounter + 43;
                        decodeParity = next % 128;
                        int parity = next % 2;
                        cursor.first = chars[cursor.index];
                        cursor.second = chars[cursor.index + 1];
                        // A pair of identical characters is decoded by subtracting key from both.
                        // Any other pair goes through the table.
                        if ((cursor.first == cursor.second ? 1 : 0) != 1) {
                            int computed;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = cursor;
                                callArgs[11] = (int) width;
                                callArgs[10] = cursor;
                                callArgs[9] = cursor;
                                callArgs[8] = (int) width;
                                callArgs[7] = cursor;
                                callArgs[6] = cursor;
                                callArgs[5] = (int) width;
                                callArgs[4] = cursor;
                                callArgs[3] = cursor;
                                callArgs[2] = (int) width;
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                Object method = ReflectionCache.cache.get(-707600991);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                            (char) (android.os.Process.myPid() >> 22),
                                            TextUtils.lastIndexOf("", '0') + 42))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(-707600991, method);
                                }
                                // This reflective call fills the cursor's row and column fields.
                                // Its return value is compared with secondColumn to pick one of
                                // three cases.
                                computed = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                failure = e1;
                                break failed;
                            }
                            if (computed == cursor.secondColumn) {
                                int matchStep = decodeParity + 29;
                                decodeCounter = matchStep % 128;
                                int matchParity = matchStep % 2;
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = cursor;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = cursor;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = cursor;
                                    callArgs[4] = cursor;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = cursor;
                                    callArgs[0] = cursor;
                                    Object method = ReflectionCache.cache.get(1018245111);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                                40 - TextUtils.lastIndexOf("", '0')))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(1018245111, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break failed;
                                }
                                // First case: the first index comes from a second reflective call,
                                // and the second index from secondRow and secondColumn.
                                int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                result[cursor.index] = table[firstIndex];
                                result[cursor.index + 1] = table[secondIndex];
                            } else if ((cursor.firstRow == cursor.secondRow ? 1 : 67) != 67) {
                                cursor.firstColumn = (cursor.firstColumn + width - 1) % width;
                                cursor.secondColumn = (cursor.secondColumn + width - 1) % width;
                                int firstIndex = cursor.firstRow * width + cursor.firstColumn;
                                int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                result[cursor.index] = table[firstIndex];
                                result[cursor.index + 1] = table[secondIndex];
                            } else {
                                // Remaining case: the two characters swap columns and keep their
                                // own rows.
                                int firstIndex = cursor.firstRow * width + cursor.secondColumn;
                                int secondIndex = cursor.secondRow * width + cursor.firstColumn;
                                result[cursor.index] = table[firstIndex];
                                result[cursor.index + 1] = table[secondIndex];
                            }
                        } else {
                            result[cursor.index] = (char) (cursor.first - key);
                            result[cursor.index + 1] = (char) (cursor.second - key);
                        }
                        cursor.index += 2;
                    }
                }
                // Every output character, including those from the key-subtraction cases, is
                // finally XORed with 0x359a.
                for (int index = 0; (index < length ? 47 : 22) != 22; index++) {
                    int xorStep = decodeCounter + 125;
                    decodeParity = xorStep % 128;
                    int xorParity = xorStep % 2;
                    result[index] ^= 0x359a;
                }
                String decoded = new String(result);
                int endStep = decodeCounter + 27;
                decodeParity = endStep % 128;
                if ((endStep % 2 == 0 ? 1 : 0) != 1) {
                    out[0] = decoded;
                    return;
                }
                try {
                    int nullLength = ((Object[]) null).length;
                    out[0] = decoded;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Logs an info line built from a decoded prefix, the SDK version and a decoded suffix. It then
     * queues CompleteInitTask, delayed by SdkConfig's seed value, and starts LoadAllConnectorsTask
     * right away. The delayed task is queued before loading begins.
     */
    private void logStartup(Context context) {
        byte tagKey = (byte) (93 - TextUtils.indexOf("", '0'));
        int tagLength = 12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] tag = new Object[1];
        decodePairs(tagKey, "", tagLength, tag);
        String logTag = ((String) tag[0]).intern();
        StringBuilder builder = new StringBuilder();
        byte prefixKey = (byte) (7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int prefixLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 36;
        Object[] prefix = new Object[1];
        decodePairs(prefixKey, "",
                prefixLength, prefix);
        StringBuilder message = builder.append(((String) prefix[0]).intern()).append(IronSourceAdQuality.getSDKVersion());
        byte suffixKey = (byte) (101 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int suffixLength = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] suffix = new Object[1];
        decodePairs(suffixKey, "", suffixLength, suffix);
        Logger.logInfo(logTag, message.append(((String) suffix[0]).intern()).toString());
        ThreadRunner.postToBackgroundDelayed(new CompleteInitTask(this), SdkConfig.getInstance().getSeedValue());
        ThreadRunner.runInBackground(new LoadAllConnectorsTask(this, context));
        int next = rotatingIndex + 101;
        counterSlot = next % 128;
        if ((next % 2 == 0 ? 28 : 91) != 91) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Dispatch case 5. It consumes entries from the front and drops tokens that DetectorRegistry
     * has no check for. For the first token that has one, it collects the available ad units and
     * takes the first ad-unit id. With [a, b, c] where only b has a check, a is dropped, b is
     * handled, and [c] remains.
     */
    private static Object invokeRetryLoad(Object[] args) {
        try {
            AdQualityCacheManager manager = (AdQualityCacheManager) args[0];
            Context context = (Context) args[1];
            List entries = (List) args[2];
            Runnable onSuccess = (Runnable) args[3];
            // A null or empty list ends the walk and runs onSuccess on the thread that reaches the
            // end.
            while ((entries != null ? 47 : 98) != 98 && (entries.size() > 0 ? 0 : 1) != 1) {
                int next = counterSlot + 61;
                rotatingIndex = next % 128;
                String connectorToken;
                if (next % 2 != 0) {
                    connectorToken = (String) entries.remove(0);
                    if (!DetectorRegistry.hasCheck(connectorToken)) {
                        continue;
                    }
                } else {
                    connectorToken = (String) entries.remove(0);
                    if ((DetectorRegistry.hasCheck(connectorToken) ? 1 : 0) != 1) {
                        continue;
                    }
                }
                int step = counterSlot + 97;
                rotatingIndex = step % 128;
                skipped: {
                    List adUnitList;
                    String adUnitId;
                    if (step % 2 != 0) {
                        adUnitList = (List) DetectorRegistry.collectAvailableSeeded(new Object[]{connectorToken}, -1049881749, 1049881749,
                                (int) System.currentTimeMillis());
                        adUnitId = firstAdUnitId(adUnitList);
                        try {
                            int zero = 95 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        // No ad-unit id: nothing is loaded for this token, and the walk recurses
                        // on the remaining list.
                        if (adUnitId == null) {
                            break skipped;
                        }
                    } else {
                        adUnitList = (List) DetectorRegistry.collectAvailableSeeded(new Object[]{connectorToken}, -1049881749, 1049881749,
                                (int) System.currentTimeMillis());
                        adUnitId = firstAdUnitId(adUnitList);
                        if (adUnitId == null) {
                            break skipped;
                        }
                    }
                    // With an id, the reporter is pinged and LoadNetworkAdUnitsTask is queued. The
                    // task gets the same, already shortened list and onSuccess.
                    manager.reporter.ping(adUnitId);
                    ThreadRunner.postToBackground(new LoadNetworkAdUnitsTask(manager, adUnitId, context, connectorToken, adUnitList,
                            entries, onSuccess));
                    // When the feature flag is on, the walk stops here and the queued task holds
                    // the rest of the list. When it is off, the walk continues at once with the
                    // next entry.
                    if (manager.isEnabled()) {
                        return null;
                    }
                }
                // Each recursion level handles one token and returns. The reflective keyC does not
                // affect the chosen case 5.
                dispatch(new Object[]{manager, context, entries, onSuccess}, 1505461587, -1505461582,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, manager)).intValue());
                return null;
            }
            onSuccess.run();
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    final void markConnectorLoaded(String connectorName, JSONObject application) {
        // Reports SKIPPED for the name, then sets a decoded key to true in the given JSON object.
        // reportInvalidConnectors passes the object held in jsonCache, so the flag shows in later
        // exports. A null object gets only the report, and a JSONException is ignored.
        ThreadRunner.runInBackground(new ReportStageTask(reporter, connectorName, ReportTypes.LoadStage.SKIPPED));
        if ((application != null ? 75 : 12) != 12) {
            int next = counterSlot + 59;
            rotatingIndex = next % 128;
            int branch = next % 2 != 0 ? 1 : 0;
            try {
                String key;
                if (branch != 1) {
                    byte decodeKey = (byte) ((android.os.Process.myTid() >> 22) + 101);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2;
                    Object[] out = new Object[1];
                    decodePairs(decodeKey, "", length, out);
                    key = (String) out[0];
                } else {
                    byte decodeKey = (byte) (5 << android.os.Process.myTid() + 36);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = 4 >>> (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodePairs(decodeKey, "", length, out);
                    key = (String) out[0];
                }
                application.put(key.intern(), true);
            } catch (JSONException e) {}
        }
    }

    private static String firstAdUnitId(List<AdapterSource> adUnits) {
        // Returns null for a null or empty list, or when the first element is null.
        if ((adUnits != null ? 12 : 52) != 52) {
            int next = rotatingIndex + 53;
            counterSlot = next % 128;
            if ((next % 2 == 0 ? 96 : 73) != 73) {
                boolean empty = adUnits.isEmpty();
                try {
                    int zero = 20 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (empty) {
                    return null;
                }
            } else if ((!adUnits.isEmpty() ? 9 : 70) != 9) {
                return null;
            }
            if (adUnits.get(0) != null) {
                int step = counterSlot + 125;
                rotatingIndex = step % 128;
                return ((step % 2 != 0 ? 60 : 24) != 24 ? adUnits.get(1) : adUnits.get(0)).getAdUnitId();
            }
        }
        return null;
    }

    final void loadAdUnits(Context context, String connectorToken, String connectorName, List<AdapterSource> adUnitList,
                           Task callback) {
        AdQualityCacheManager manager = this;
        // Queues a task that logs the connector name and runs loadEachAdUnit through dispatch case
        // 7 on a background thread.
        ThreadRunner.postToBackgroundFromArgs(new Object[]{new Task() {
            // Counters, key character and table used only by this task's decodeLocal.
            private static int decodeCounter;
            private static int decodeParity = 1;
            private static char tableKey = '\uad02';
            private static int counterA;
            private static int counterB = 1;
            private static char[] table = {};

            /**
             * Decodes an encoded string pair by pair through a character table into out[0].
             */
            private static void decodeLocal(byte key, String encoded, int length, Object[] out) {
                try {
                    // decodeLocal uses the same pair scheme as decodePairs, with this task's own
                    // table and key character. As before, every character is XORed with 0x359a at
                    // the end.
                    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    CipherState4 cursor = new CipherState4();
                    char[] source = table;
                    Throwable failure;
                    failed: {
                        if (source != null) {
                            int next = decodeParity + 9;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            int tableLength = source.length;
                            char[] mapped = new char[tableLength];
                            for (int index = 0; index < tableLength; index++) {
                                char c = source[index];
                                char charValue;
                                try {
                                    Object[] callArgs = {(int) c};
                                    Object method = ReflectionCache.cache.get(122714169);
                                    if (method == null) {
                                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass(indexOf,
                                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41))
                                                .getMethod("", int.class);
                                        ReflectionCache.cache.put(122714169, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break failed;
                                }
                                mapped[index] = charValue;
                            }
                            source = mapped;
                        }
                        char keyChar = tableKey;
                        char width;
                        try {
                            Object[] callArgs = {(int) keyChar};
                            Object method = ReflectionCache.cache.get(122714169);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        KeyEvent.getDeadChar(0, 0) + 41)).getMethod("", int.class);
                                ReflectionCache.cache.put(122714169, method);
                            }
                            width = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break failed;
                        }
                        char[] result = new char[length];
                        int pairLength;
                        if (length % 2 != 0) {
                            int next = decodeCounter + 53;
                            decodeParity = next % 128;
                            if (next % 2 == 0) {
                                pairLength = length + 63;
                                result[pairLength] = (char) (chars[pairLength] - key);
                            } else {
                                pairLength = length - 1;
                                result[pairLength] = (char) (chars[pairLength] - key);
                            }
                        } else {
                            pairLength = length;
                        }
                        // The pair loop runs only for at least two characters. A length-1 input is
                        // handled entirely by the odd-length step.
                        if (pairLength > 1) {
                            int next = decodeCounter + 69;
                            decodeParity = next % 128;
                            if (next % 2 == 0) {}
                            cursor.index = 0;
                            while (cursor.index < pairLength) {
                                cursor.first = chars[cursor.index];
                                cursor.second = chars[cursor.index + 1];
                                if ((cursor.first == cursor.second ? 0 : 1) != 1) {
                                    result[cursor.index] = (char) (cursor.first - key);
                                    result[cursor.index + 1] = (char) (cursor.second - key);
                                } else {
                                    int computed;
                                    try {
                                        Object[] callArgs = new Object[13];
                                        callArgs[12] = cursor;
                                        callArgs[11] = (int) width;
                                        callArgs[10] = cursor;
                                        callArgs[9] = cursor;
                                        callArgs[8] = (int) width;
                                        callArgs[7] = cursor;
                                        callArgs[6] = cursor;
                                        callArgs[5] = (int) width;
                                        callArgs[4] = cursor;
                                        callArgs[3] = cursor;
                                        callArgs[2] = (int) width;
                                        callArgs[1] = cursor;
                                        callArgs[0] = cursor;
                                        Object method = ReflectionCache.cache.get(-707600991);
                                        if (method == null) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            int frictionSign = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                            char pidChar = (char) (android.os.Process.myPid() >> 22);
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            method = ((Class) ReflectionCache.loadClass(frictionSign, pidChar,
                                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40))
                                                    .getMethod("", Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class);
                                            ReflectionCache.cache.put(-707600991, method);
                                        }
                                        computed = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break failed;
                                    }
                                    if ((computed == cursor.secondColumn ? 1 : 0) != 0) {
                                        int firstIndex;
                                        try {
                                            Object[] callArgs = new Object[11];
                                            callArgs[10] = cursor;
                                            callArgs[9] = (int) width;
                                            callArgs[8] = cursor;
                                            callArgs[7] = (int) width;
                                            callArgs[6] = (int) width;
                                            callArgs[5] = cursor;
                                            callArgs[4] = cursor;
                                            callArgs[3] = (int) width;
                                            callArgs[2] = (int) width;
                                            callArgs[1] = cursor;
                                            callArgs[0] = cursor;
                                            Object method = ReflectionCache.cache.get(1018245111);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                        41 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                                        .getMethod("", Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class);
                                                ReflectionCache.cache.put(1018245111, method);
                                            }
                                            firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable e1) {
                                            failure = e1;
                                            break failed;
                                        }
                                        int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                        result[cursor.index] = source[firstIndex];
                                        result[cursor.index + 1] = source[secondIndex];
                                    } else if ((cursor.firstRow == cursor.secondRow ? 20 : 80) != 80) {
                                        int rowStep = decodeParity + 41;
                                        decodeCounter = rowStep % 128;
                                        int rowParity = rowStep % 2;
                                        cursor.firstColumn = (cursor.firstColumn + width - 1) % width;
                                        cursor.secondColumn = (cursor.secondColumn + width - 1) % width;
                                        int firstIndex = cursor.firstRow * width + cursor.firstColumn;
                                        int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                        result[cursor.index] = source[firstIndex];
                                        result[cursor.index + 1] = source[secondIndex];
                                        int rowAfter = decodeCounter + 51;
                                        decodeParity = rowAfter % 128;
                                        int rowAfterParity = rowAfter % 2;
                                    } else {
                                        int firstIndex = cursor.firstRow * width + cursor.secondColumn;
                                        int secondIndex = cursor.secondRow * width + cursor.firstColumn;
                                        result[cursor.index] = source[firstIndex];
                                        result[cursor.index + 1] = source[secondIndex];
                                    }
                                }
                                cursor.index += 2;
                            }
                        }
                        for (int index = 0; index < length; index++) {
                            result[index] ^= 0x359a;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public final void execute() {
                byte tagKey = (byte) (53 - View.getDefaultSize(0, 0));
                float pointLength = PointF.length(0.0F, 0.0F);
                int tagLength = 16 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                Object[] tag = new Object[1];
                decodeLocal(tagKey, "", tagLength, tag);
                String logTag = ((String) tag[0]).intern();
                StringBuilder builder = new StringBuilder();
                byte prefixKey = (byte) (6 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int prefixLength = ExpandableListView.getPackedPositionGroup(0L) + 23;
                Object[] prefix = new Object[1];
                decodeLocal(prefixKey, "",
                        prefixLength, prefix);
                // The debug line is a decoded prefix followed by the connector name.
                Logger.logDebug(logTag, builder.append(((String) prefix[0]).intern()).append(connectorName).toString());
                // Any throwable from loading is caught here. The failure is reported as EXCEPTION
                // while a reporter is still set, the root-cause text is stored under the connector
                // token for buildStatusJson, and the error is logged. Nothing propagates to the
                // background thread.
                try {
                    AdQualityCacheManager.dispatch(new Object[]{manager, context, connectorToken, connectorName, adUnitList,
                            callback}, -498965720, 498965727, (int) System.currentTimeMillis());
                    return;
                } catch (Throwable ex) {
                    // The reporter may already be null after release, so it is checked before a
                    // failure report is queued.
                    if (AdQualityCacheManager.access$53400(manager) != null) {
                        ThreadRunner.runInBackground(new ReportFailureTask(AdQualityCacheManager.access$53400(manager),
                                connectorName, ReportTypes.FailureReason.EXCEPTION));
                    }
                    AdQualityCacheManager.access$41600(manager).put(connectorToken, ErrorReporter.getRootCause(ex).toString());
                    byte errorTagKey = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int errorTagLength = 17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] errorTag = new Object[1];
                    decodeLocal(errorTagKey, "", errorTagLength, errorTag);
                    String errorLogTag = ((String) errorTag[0]).intern();
                    StringBuilder errorBuilder = new StringBuilder();
                    long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                    byte messageKey = (byte) (98
                            - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
                    int messageLength = 25 - View.combineMeasuredStates(0, 0);
                    Object[] errorMessage = new Object[1];
                    decodeLocal(messageKey, "",
                            messageLength, errorMessage);
                    ErrorReporter.logError(errorLogTag, errorBuilder.append(((String) errorMessage[0]).intern())
                            .append(connectorName).toString(), ex, true, true, true);
                    int next = counterA + 17;
                    counterB = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
        }}, 1142194109, -1142194109, (int) System.currentTimeMillis());
        int next = rotatingIndex + 107;
        counterSlot = next % 128;
        if ((next % 2 == 0 ? 15 : 43) != 43) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void removeConnector(MessageParams connector, String message) {
        // Reports REMOVED for the connector's name and queues BgClosure with the manager,
        // connector, name and message. These are two separate background tasks.
        String name = connector.getName();
        ThreadRunner.runInBackground(new ReportStageTask(reporter, name, ReportTypes.LoadStage.REMOVED));
        ThreadRunner.runInBackground(new BgClosure(this, connector, name, message));
        int next = rotatingIndex + 17;
        counterSlot = next % 128;
        int parity = next % 2;
    }

    private void loadEachAdUnit(Context context, String connectorToken, String connectorName, List<AdapterSource> adUnitList,
                                Task callback) {
        int next = counterSlot + 21;
        rotatingIndex = next % 128;
        int branch = next % 2 != 0 ? 85 : 86;
        // Calls loadAdUnit for every element in list order. An empty list does nothing, and a null
        // list throws a NullPointerException.
        Iterator<AdapterSource> iterator = adUnitList.iterator();
        if (branch == 85) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        while ((iterator.hasNext() ? 0 : 1) == 0) {
            int step = rotatingIndex + 11;
            counterSlot = step % 128;
            int stepParity = step % 2;
            loadAdUnit(context, connectorToken, connectorName, iterator.next(), callback);
        }
    }

    /**
     * The parameter named sdkKey receives the connector name from loadEachAdUnit and shadows the
     * field. It keys the JSON state and the stage reports.
     */
    private void loadAdUnit(Context context, String connectorToken, String sdkKey, AdapterSource adUnit, Task onSuccess) {
        StringDecoder.ChunkDecoder sdkInfo = adUnit.getSdkInfo();
        BridgeBase adUnitInfo = adUnit.getConfigApi();

        // The ad unit's config name goes into jsonCache before anything else, so exports list it
        // even before a connector exists. A null config stores nothing.
        storeAdUnitInfo(sdkKey, adUnitInfo);

        ThreadRunner.runInBackground(new ReportStageTask(reporter, sdkKey, ReportTypes.LoadStage.STARTED));

        // sendEvent gets the SDK info and a callback. When the callback fires, it builds a
        // connector for the returned application id and queues loadConnector with retried set to
        // false.
        String connectionTest = connectorFactory.sendEvent(sdkInfo, new ResultCallback() {
            private AdQualityCacheManager manager;
            private Context targetContext;
            private BridgeBase targetConfig;
            private String targetToken;
            private String targetName;
            private AdapterSource targetAdUnit;
            private Task targetCallback;

            {
                // The instance initializer copies the captured arguments into fields that onResult
                // reads.
                manager = AdQualityCacheManager.this;
                targetContext = context;
                targetConfig = adUnitInfo;
                targetToken = connectorToken;
                targetName = sdkKey;
                targetAdUnit = adUnit;
                targetCallback = onSuccess;
            }

            @Override
            public final void onResult(String applicationId) {
                MessageParams connector = AdQualityCacheManager.access$61200(manager, targetContext, applicationId, targetConfig);
                AdQualityCacheManager.access$63200(manager, targetContext, targetToken, targetName, targetAdUnit, connector,
                        false, targetConfig, targetCallback);
            }
        });

        // Regardless of the callback, LoadStoredConnectorTask is queued after a 2000 delay. It
        // gets sendEvent's return value and the same arguments.
        ThreadRunner.postToBackgroundDelayed(new LoadStoredConnectorTask(this, context, connectionTest, adUnitInfo, connectorToken, sdkKey, adUnit,
                onSuccess), 2000L);
        int next = counterSlot + 19;
        rotatingIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int zero = 67 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final MessageParams createConnector(Context context, String adapterName, BridgeBase info) {
        int next = rotatingIndex + 7;
        counterSlot = next % 128;
        if ((next % 2 == 0 ? 43 : 90) != 43) {
            // A null adapter name yields null, which onResult still passes on to loadConnector.
            if (adapterName == null) {
                return null;
            }
        } else {
            try {
                int zero = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (adapterName == null) {
                return null;
            }
        }
        // Every connector shares this manager's loader and dataStore. Its RemoteConfig takes the
        // current settings reference, which is null after release.
        MessageParams connector = new MessageParams(context, new RemoteConfig(adapterName, settings), loader, dataStore, info);
        int after = counterSlot + 29;
        rotatingIndex = after % 128;
        if ((after % 2 != 0 ? 65 : 81) != 81) {
            try {
                int zero = 38 / 0;
                return connector;
            } catch (Throwable e) {
                throw e;
            }
        }
        return connector;
    }

    final void loadConnector(Context context, String connectorToken, String connectorName, AdapterSource adUnitSource,
                             MessageParams connectorParams, boolean retried, BridgeBase params, Task finishCallback) {
        // The task gets every loading argument, including retried and the finish callback, and
        // runs on the background thread.
        ThreadRunner.postToBackgroundFromArgs(new Object[]{new LoadConnectorTask(this, connectorParams, adUnitSource, connectorName, retried,
                finishCallback, connectorToken, params, context)}, 1142194109, -1142194109,
                (int) System.currentTimeMillis());
        int next = rotatingIndex + 43;
        counterSlot = next % 128;
        if ((next % 2 == 0 ? 53 : 39) != 39) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static JSONObject buildConnectorJson(MessageParams connector) {
        int next = rotatingIndex + 99;
        counterSlot = next % 128;
        JSONObject json;
        done: {
            JSONException failure;
            failed: {
                if ((next % 2 == 0 ? 0 : 1) != 0) {
                    // Builds an object with NAME from getConfigName, then adds STATE from
                    // getState. If STATE cannot be put, the error is logged and the name-only
                    // object is returned.
                    json = buildNameJson(connector.getConfigName());
                    try {
                        json.put(JsonKeys.STATE, connector.getState());
                        break done;
                    } catch (JSONException e1) {
                        failure = e1;
                    }
                } else {
                    json = buildNameJson(connector.getConfigName());
                    try {
                        json.put(JsonKeys.STATE, connector.getState());
                    } catch (JSONException e1) {
                        failure = e1;
                        break failed;
                    }
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            int length = ((Object[]) null).length;
                            break done;
                        } catch (JSONException e1) {
                            failure = e1;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int tagShift = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] tag = new Object[1];
            decodeSubstitution(null, null, tagShift,
                    "",
                    tag);
            String logTag = ((String) tag[0]).intern();
            int messageShift = View.MeasureSpec.getMode(0) + 127;
            Object[] message = new Object[1];
            decodeSubstitution(null, null, messageShift,
                    "",
                    message);
            Logger.logErrorAlways(logTag, ((String) message[0]).intern(), failure);
            return json;
        }
        int after = counterSlot + 43;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
        return json;
    }

    private static boolean isVersionInRange(MessageParams connector, String version) {
        int next = counterSlot + 123;
        rotatingIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            // A version equal to a decoded marker string is accepted at once.
            byte key = (byte) (ImageFormat.getBitsPerPixel(1) * 117);
            int length = 29 / (ViewConfiguration.getMaximumDrawingCacheSize() >> 20);
            Object[] out = new Object[1];
            decodePairs(key, "", length, out);
            if (((String) out[0]).intern().equals(version)) {
                int matchStep = counterSlot + 107;
                rotatingIndex = matchStep % 128;
                int matchParity = matchStep % 2;
                return true;
            }
        } else {
            byte key = (byte) (ImageFormat.getBitsPerPixel(0) + 47);
            int length = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] out = new Object[1];
            decodePairs(key, "", length, out);
            if (((String) out[0]).intern().equals(version)) {
                int matchStep = counterSlot + 107;
                rotatingIndex = matchStep % 128;
                int matchParity = matchStep % 2;
                return true;
            }
        }
        // Otherwise an empty or null version is rejected before any comparison.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        int step = counterSlot + 87;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            // VersionUtils compares the version with the minimum; a negative result rejects it.
            // Afterwards a positive result against the maximum rejects it, so both bounds are
            // inclusive. For example, with min 1.0 and max 2.0, a version of 2.0 passes if the
            // comparison returns 0 for equal versions.
            int comparison = ((Integer) VersionUtils.dispatch(new Object[]{version, connector.getMinVersion()},
                    1722204562, -1722204561, (int) System.currentTimeMillis())).intValue();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (comparison < 0) {
                return false;
            }
        } else if ((((Integer) VersionUtils.dispatch(new Object[]{version, connector.getMinVersion()}, 1722204562,
                -1722204561, (int) System.currentTimeMillis())).intValue() >= 0 ? 86 : 50) != 86) {
            return false;
        }
        int after = rotatingIndex + 89;
        counterSlot = after % 128;
        int afterParity = after % 2;
        if (((Integer) VersionUtils.dispatch(new Object[]{version, connector.getMaxVersion()}, 1722204562,
                -1722204561, (int) System.currentTimeMillis())).intValue() > 0) {
            return false;
        }
        int end = counterSlot + 107;
        rotatingIndex = end % 128;
        int endParity = end % 2;
        return true;
    }

    private static boolean isConnectorValid(MessageParams connectorParams) {
        int next = rotatingIndex + 101;
        counterSlot = next % 128;
        int parity = next % 2;
        // With no minimum SDK version the connector is valid. Otherwise it is valid only when
        // comparing the running SDK version with that minimum gives a non-negative result.
        String remoteMaxVer = connectorParams.getMinSdkVersion();
        if ((remoteMaxVer != null ? 26 : 15) == 26) {
            int step = rotatingIndex + 93;
            counterSlot = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                int comparison = ((Integer) VersionUtils.dispatch(
                        new Object[]{IronSourceAdQuality.getSDKVersion(), remoteMaxVer}, 1722204562,
                        -1722204561, (int) System.currentTimeMillis())).intValue();
                try {
                    int zero = 94 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (comparison >= 0) {
                    return true;
                }
            } else if (((Integer) VersionUtils.dispatch(
                    new Object[]{IronSourceAdQuality.getSDKVersion(), remoteMaxVer}, 1722204562, -1722204561,
                    (int) System.currentTimeMillis())).intValue() >= 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    private boolean hasAdapter(String adName) {
        // True only when the map has an entry for the name and that entry reports isDisabledFor
        // this manager's sdkKey. An unknown name gives false.
        int branch = adapters.containsKey(adName) ? 43 : 52;
        int one = 1;
        if (branch != 52 && adapters.get(adName).isDisabledFor(sdkKey)) {
            int next = rotatingIndex + 5;
            int step = counterSlot = next % 128;
            int parity = next % 2;
            int after = step + 33;
            rotatingIndex = after % 128;
            int afterParity = after % 2;
            return true;
        }
        int next = rotatingIndex + 17;
        counterSlot = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            try {
                ((Object) null).hashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    private void reportInvalidConnectors() {
        try {
            // The first pass collects matches from a snapshot. The second pass can then remove
            // them from the live list without disturbing any iteration.
            List invalidConnectors = new ArrayList<>();
            for (MessageParams connectorParams : copyConnectors()) {
                if (hasAdapter(connectorParams.getName())) {
                    invalidConnectors.add(connectorParams);
                    int next = rotatingIndex + 121;
                    counterSlot = next % 128;
                    int parity = next % 2;
                }
                int next = counterSlot + 57;
                rotatingIndex = next % 128;
                int parity = next % 2;
            }
            // For each match, this logs an info line with text from a MessageParams dispatch,
            // flags its JSON entry via markConnectorLoaded, queues another MessageParams dispatch,
            // and removes it from the live list. The removal happens now; the queued dispatch runs
            // later.
            for (MessageParams connectorParams : (List<MessageParams>) invalidConnectors) {
                int tagShift = 127 - View.combineMeasuredStates(0, 0);
                Object[] tag = new Object[1];
                decodeSubstitution(null, null, tagShift,
                        "",
                        tag);
                String logTag = ((String) tag[0]).intern();
                StringBuilder builder = new StringBuilder();
                int prefixShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                Object[] prefix = new Object[1];
                decodeSubstitution(null, null, prefixShift, "", prefix);
                StringBuilder message = builder.append(((String) prefix[0]).intern())
                        .append((String) MessageParams.dispatch(new Object[]{connectorParams}, -1388582175, 1388582177,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, connectorParams)).intValue()));
                int suffixShift = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                Object[] suffix = new Object[1];
                decodeSubstitution(null, null, suffixShift, "", suffix);
                Logger.logInfo(logTag, message.append(((String) suffix[0]).intern()).toString());
                String name = connectorParams.getName();
                markConnectorLoaded(name, getJsonCache().get(name));
                ThreadRunner.postToBackgroundFromArgs(new Object[]{new Task() {
                    @Override
                    public final void execute() throws ClassNotFoundException, IllegalAccessException,
                            NoSuchMethodException, InvocationTargetException {
                        MessageParams target = connectorParams;
                        MessageParams.dispatch(new Object[]{target}, -198653517, 198653518,
                                ((Integer) Class.forName("").getMethod("", Object.class)
                                .invoke(null, target)).intValue());
                    }
                }}, 1142194109, -1142194109, (int) System.currentTimeMillis());
                getConnectors().remove(connectorParams);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Gets connectors.
     *
     * @return the connectors
     */
    final synchronized List<MessageParams> getConnectors() {
        int next = counterSlot + 95;
        int step = next % 128;
        rotatingIndex = step;
        List<MessageParams> params;
        if ((next % 2 != 0 ? 67 : 84) != 84) {
            params = connectors;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            params = connectors;
        }
        step += 11;
        counterSlot = step % 128;
        int parity = step % 2;
        // Returns the live list, not a copy. The lock covers only reading the field.
        return params;
    }

    /**
     * Gets ad units.
     *
     * @return the ad units
     */
    final synchronized List<AdapterSource> getAdUnits() {
        int current = counterSlot;
        int next = current + 1;
        rotatingIndex = next % 128;
        int parity = next % 2;
        // Returns the live list field as is.
        List<AdapterSource> list = adUnits;
        int after = current + 71;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
        return list;
    }

    /**
     * Gets json cache.
     *
     * @return the json cache
     */
    final synchronized Map<String, JSONObject> getJsonCache() {
        int next = rotatingIndex + 21;
        counterSlot = next % 128;
        Map<String, JSONObject> map;
        if ((next % 2 == 0 ? 88 : 58) != 88) {
            map = jsonCache;
        } else {
            map = jsonCache;
            try {
                int zero = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Returns the live map, so callers write directly into the exported state.
        return map;
    }

    final synchronized Map<String, String> getStringCache() {
        int next = counterSlot + 25;
        rotatingIndex = next % 128;
        Map<String, String> cache;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            cache = this.stringCache;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            cache = this.stringCache;
        }
        // Returns the live error-text map under the manager lock.
        return cache;
    }

    private List<MessageParams> copyConnectors() {
        // Each loop over connectors in this class iterates such a snapshot, so the live list can
        // shrink or be cleared during the loop.
        ArrayList list = new ArrayList<>(getConnectors());
        int next = rotatingIndex + 11;
        counterSlot = next % 128;
        int parity = next % 2;
        return list;
    }

    private void storeAdUnitInfo(String adUnitId, BridgeBase info) {
        int next = rotatingIndex + 83;
        counterSlot = next % 128;
        String name;
        if ((next % 2 == 0 ? 1 : 23) != 1) {
            // Replaces any earlier entry for the same key with a fresh name-only object. Flags
            // that markConnectorLoaded set on the old object are lost.
            if (info != null) {
                name = info.getName();
                getJsonCache().put(adUnitId, buildNameJson(name));
            }
        } else {
            int present;
            try {
                ((Object) null).hashCode();
                present = info != null ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (present == 1) {
                name = info.getName();
                getJsonCache().put(adUnitId, buildNameJson(name));
            }
        }
        int after = rotatingIndex + 117;
        counterSlot = after % 128;
        int afterParity = after % 2;
    }

    private static JSONObject buildNameJson(String name) {
        // On a JSONException the error is logged and the empty object is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(JsonKeys.NAME, name);
        } catch (JSONException e) {
            int tagShift = 126 - android.os.Process.getGidForName("");
            Object[] tag = new Object[1];
            decodeSubstitution(null, null, tagShift,
                    "",
                    tag);
            String logTag = ((String) tag[0]).intern();
            int messageShift = TextUtils.getOffsetBefore("", 0) + 127;
            Object[] message = new Object[1];
            decodeSubstitution(null, null, messageShift,
                    "",
                    message);
            Logger.logErrorAlways(logTag, ((String) message[0]).intern(), e);
            int next = counterSlot + 9;
            rotatingIndex = next % 128;
            int parity = next % 2;
            return jsonObject;
        }
        int next = rotatingIndex + 119;
        counterSlot = next % 128;
        int parity = next % 2;
        int after = counterSlot + 9;
        rotatingIndex = after % 128;
        int afterParity = after % 2;
        return jsonObject;
    }

    private static JSONObject buildConnectorsJson(Map<String, JSONObject> jsonMap) throws JSONException {
        // Collects every cache entry under its lowercased name into one wrapper, then puts the
        // wrapper under a single decoded key. Names that differ only in case collide, and the one
        // the HashSet yields last wins. A JSONException propagates to getJsonCacheFor.
        JSONObject connectorsJsonObject = new JSONObject();
        JSONObject wrapper = new JSONObject();
        Iterator<String> iterator = new HashSet<>(jsonMap.keySet()).iterator();
        int next = counterSlot + 87;
        rotatingIndex = next % 128;
        int parity = next % 2;
        while ((iterator.hasNext() ? 0 : 1) == 0) {
            int step = counterSlot + 61;
            rotatingIndex = step % 128;
            int stepParity = step % 2;
            String name = iterator.next();
            JSONObject jsonObject = jsonMap.get(name);
            wrapper.put(name.toLowerCase(), jsonObject);
        }
        int keyShift = android.os.Process.getGidForName("") + 128;
        Object[] out = new Object[1];
        decodeSubstitution(null, null, keyShift, "", out);
        connectorsJsonObject.put(((String) out[0]).intern(), wrapper);

        return connectorsJsonObject;
    }

    public final void setAdListenerUnused(String message) {
        // Broadcasts the given string as an event name, with a fresh empty argument list, to the
        // current connectors.
        loadAdUnitsTask(message, new ArrayList<>());
        int next = counterSlot + 23;
        rotatingIndex = next % 128;
        if ((next % 2 != 0 ? 75 : 14) != 14) {
            try {
                int zero = 0 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void loadAdUnitsTask(String eventName, List<Object> arguments) {
        int next = rotatingIndex + 91;
        counterSlot = next % 128;
        int parity = next % 2;
        // Sends eventName and arguments to each connector's dispatchMessage over a snapshot. The
        // same arguments list instance goes to all of them.
        Iterator<MessageParams> iterator = copyConnectors().iterator();
        while ((iterator.hasNext() ? 0 : 1) != 1) {
            int step = counterSlot + 53;
            rotatingIndex = step % 128;
            int stepParity = step % 2;
            iterator.next().dispatchMessage(eventName, arguments);
        }
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        int current = rotatingIndex;
        int next = current + 7;
        counterSlot = next % 128;
        int parity = next % 2;
        // Read under the manager lock, which completeInit also holds when it calls this.
        ISAdQualityInitListener listener = initListener;
        int after = current + 33;
        counterSlot = after % 128;
        if ((after % 2 == 0 ? 73 : 69) != 73) {
            return listener;
        }
        try {
            ((Object) null).hashCode();
            return listener;
        } catch (Throwable e) {
            throw e;
        }
    }

    final synchronized void completeInit() {
        int current = rotatingIndex;
        int next = current + 99;
        counterSlot = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            // While sdkInitialized is false, success is reported at once.
            if ((sdkInitialized ? 27 : 84) != 27) {
                getInitListener().adQualitySdkInitSuccess();
                return;
            }
        } else {
            boolean done = sdkInitialized;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!done) {
                getInitListener().adQualitySdkInitSuccess();
                return;
            }
        }
        current += 81;
        counterSlot = current % 128;
        if (current % 2 == 0) {
            // Once the flag is set, success depends on reporter.isRemoteEnabled(). Otherwise the
            // listener gets CONNECTOR_LOAD_TIMEOUT with a decoded message.
            boolean remoteEnabled = reporter.isRemoteEnabled();
            int branch;
            try {
                ((Object) null).hashCode();
                branch = !remoteEnabled ? 28 : 66;
            } catch (Throwable e) {
                throw e;
            }
            if (branch == 66) {
                getInitListener().adQualitySdkInitSuccess();
                return;
            }
        } else if (reporter.isRemoteEnabled()) {
            getInitListener().adQualitySdkInitSuccess();
            return;
        }
        int step = rotatingIndex + 23;
        counterSlot = step % 128;
        ISAdQualityInitListener listener;
        ISAdQualityInitError error;
        String message;
        if (step % 2 == 0) {
            listener = getInitListener();
            error = ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT;
            long uptimeMillis = SystemClock.uptimeMillis();
            byte key = (byte) (109 / (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1));
            int length = ViewConfiguration.getFadingEdgeLength() / 54 * 58;
            Object[] out = new Object[1];
            decodePairs(key, "",
                    length, out);
            message = ((String) out[0]).intern();
        } else {
            listener = getInitListener();
            error = ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT;
            long uptimeMillis = SystemClock.uptimeMillis();
            byte key = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 114);
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 53;
            Object[] out = new Object[1];
            decodePairs(key, "",
                    length, out);
            message = ((String) out[0]).intern();
        }
        listener.adQualitySdkInitFailed(error, message);
    }

    private synchronized boolean isEnabled() {
        int next = counterSlot + 49;
        rotatingIndex = next % 128;
        int parity = next % 2;
        // Reads SdkConfig's feature flag. In the retry walk a true value stops the walk after the
        // first queued load.
        boolean enabled = SdkConfig.getInstance().isFeatureEnabled();
        int after = rotatingIndex + 27;
        counterSlot = after % 128;
        int afterParity = after % 2;
        return enabled;
    }

    static void initCipherTables() {
        // Assigns the decoders' shared tables and flags. Setting useByteInput to true makes
        // decodeSubstitution take its byte path.
        useCharInput = true;
        substitutionTable = new char[]{};
        useByteInput = true;
        substitutionOffset = 343349627;
        pairTableKey = '\uad00';
        pairTable = new char[]{};
    }

    static void access$63400(AdQualityCacheManager manager, MessageParams connector, String message) {
        // Routes to removeConnector, since -1837450486 + 1837450488 = 2.
        dispatch(new Object[]{manager, connector, message}, -1837450486, 1837450488, (int) System.currentTimeMillis());
    }

    static boolean access$63500(MessageParams connector) {
        // Routes to isConnectorValid, since 283109033 - 283109027 = 6.
        return (Boolean) dispatch(new Object[]{connector}, 283109033, -283109027, (int) System.currentTimeMillis());
    }

    static boolean access$63600(MessageParams connector, String version) {
        // Routes to the default case, isVersionInRange, since the keys sum to 0.
        return (Boolean) dispatch(new Object[]{connector, version}, 230051853, -230051853, (int) System.currentTimeMillis());
    }

    static JSONObject access$63700(AdQualityCacheManager manager, MessageParams connector) {
        // Routes to buildConnectorJson, since -1441438307 + 1441438316 = 9.
        return (JSONObject) dispatch(new Object[]{manager, connector}, -1441438307, 1441438316,
                (int) System.currentTimeMillis());
    }

    static void access$63800(AdQualityCacheManager manager, Context context, String connectorToken, String connectorName,
                             List list, Task callback) {
        // Routes to loadEachAdUnit, since -498965720 + 498965727 = 7. This is the same pair the
        // loadAdUnits task uses.
        dispatch(new Object[]{manager, context, connectorToken, connectorName, list, callback}, -498965720, 498965727,
                (int) System.currentTimeMillis());
    }

    static String access$63900(AdQualityCacheManager manager) {
        // Routes to the sdkKey getter, since the keys sum to 4.
        return (String) dispatch(new Object[]{manager}, -540044968, 540044972, (int) System.currentTimeMillis());
    }

    static void access$64000(AdQualityCacheManager manager) {
        // Routes to reportInvalidConnectors, since -1865724157 + 1865724158 = 1.
        dispatch(new Object[]{manager}, -1865724157, 1865724158, (int) System.currentTimeMillis());
    }

    static Map access$64100(AdQualityCacheManager manager, Map map) {
        // Routes to case 3, since 1659632832 - 1659632829 = 3. It stores the map as the adapter
        // map and returns it.
        return (Map) dispatch(new Object[]{manager, map}, 1659632832, -1659632829, (int) System.currentTimeMillis());
    }

    static boolean access$64200(AdQualityCacheManager manager) {
        // Routes to isEnabled, since -317675382 + 317675390 = 8.
        return (Boolean) dispatch(new Object[]{manager}, -317675382, 317675390, (int) System.currentTimeMillis());
    }

    private void retryLoad(Context context, List<String> connectorsCopy, Runnable onSuccess) {
        try {
            // Starts the case-5 walk. The walk empties the list it is given, so a caller that
            // still needs its list passes a copy.
            dispatch(new Object[]{this, context, connectorsCopy, onSuccess}, 1505461587, -1505461582,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws any Throwable, checked or not, without a throws clause. The cast to T is
        // unchecked and erased, so the original exception propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), which ends the branch
        // with no return needed.
        throw (T) thrown;
    }
}
