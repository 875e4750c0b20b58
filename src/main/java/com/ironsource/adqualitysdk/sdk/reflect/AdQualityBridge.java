/*
 * Exposes ad-quality SDK services (configuration, device data, activity tracking, logging and
 * script callbacks) as static and instance entry points for a script or WebView bridge. Several
 * public entry points pack their arguments into an Object array and pass it to dispatch with a
 * number pair whose sum picks a private handler, and each handler casts the array slots in its own
 * fixed order. The static initializer fills the lookup tables through initTables before anything
 * else. decodeString reads those tables and calls helper methods found by reflection to build the
 * log label that logDecoded uses.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Its instance methods pass this as the first array slot, so the notifyConnectors and
 * registerCallback handlers can cast code[0] back to AdQualityBridge.
 */
public final class AdQualityBridge extends BridgeBase {

	/**
	 * Written by initTables alongside charTable, charTableFlag and charTableMode; decodeString
	 * does not read these four fields.
	 */
	private static int charTableKey;
	private static boolean charTableFlag;
	private static char[] charTable;
	private static boolean charTableMode;
	/**
	 * Read by decodeString as the second argument of the reflected g call that yields the string
	 * length, and added to table-derived lengths.
	 */
	private static int baseKey;
	/**
	 * Read by decodeString to shift table indexes, both for the start position and for the
	 * reflected index lookup.
	 */
	private static int offsetKey;
	private static short[] shortTable;
	private static byte[] byteTable;
	/**
	 * Handed unchanged to the reflected f call that produces the first decoded character.
	 */
	private static int charKey;

	static {
		// Must run before the framework calls below and before any decodeString use, because
		// decodeString reads these fields; the results of the calls that follow are discarded.
		initTables();
		KeyEvent.getModifierMetaStateMask();
		ViewConfiguration.getScrollFriction();
		ViewConfiguration.getKeyRepeatDelay();
		TextUtils.indexOf("", "");
		Color.argb(0, 0, 0, 0);
		ViewConfiguration.getGlobalActionKeyTimeout();
		ViewConfiguration.getTapTimeout();
		ViewConfiguration.getMaximumDrawingCacheSize();
		View.MeasureSpec.getSize(0);
		ViewConfiguration.getPressedStateDuration();
		TypedValue.complexToFraction(0, 0.0F, 0.0F);
		ExpandableListView.getPackedPositionForGroup(0);
		Color.green(0);
		ViewConfiguration.getWindowTouchSlop();
		MotionEvent.axisFromString("");
		TypedValue.complexToFloat(0);
		ExpandableListView.getPackedPositionChild(0L);
		Color.red(0);
		ViewConfiguration.getJumpTapTimeout();
		android.os.Process.getGidForName("");
		AudioTrack.getMinVolume();
		TextUtils.getOffsetBefore("", 0);
		Color.alpha(0);
		ViewConfiguration.getDoubleTapTimeout();
		ExpandableListView.getPackedPositionForChild(0, 0);
		android.os.Process.getElapsedCpuTime();
		Color.red(0);
		android.os.Process.myPid();
		TextUtils.getCapsMode("", 0, 0);
		ViewConfiguration.getEdgeSlop();
		MotionEvent.axisFromString("");
		android.os.Process.getElapsedCpuTime();
		ViewConfiguration.getTapTimeout();
		android.os.Process.getGidForName("");
		KeyEvent.normalizeMetaState(0);
		TextUtils.indexOf("", '0');
		SystemClock.elapsedRealtime();
		ViewConfiguration.getDoubleTapTimeout();
		ViewConfiguration.getTapTimeout();
		TextUtils.indexOf("", '0', 0);
		ViewConfiguration.getPressedStateDuration();
		ViewConfiguration.getMaximumDrawingCacheSize();
		TextUtils.getOffsetAfter("", 0);
		KeyEvent.getMaxKeyCode();
		View.MeasureSpec.makeMeasureSpec(0, 0);
		TextUtils.getOffsetAfter("", 0);
		ViewConfiguration.getLongPressTimeout();
		ViewConfiguration.getKeyRepeatDelay();
		KeyEvent.normalizeMetaState(0);
		AudioTrack.getMinVolume();
		ViewConfiguration.getDoubleTapTimeout();
		ViewConfiguration.getTapTimeout();
		View.resolveSizeAndState(0, 0, 0);
		ViewConfiguration.getScrollFriction();
		ViewConfiguration.getScrollDefaultDelay();
		ExpandableListView.getPackedPositionForChild(0, 0);
		TextUtils.indexOf("", "", 0, 0);
		android.os.Process.myPid();
		ViewConfiguration.getMinimumFlingVelocity();
		PointF.length(0.0F, 0.0F);
		Color.alpha(0);
		TextUtils.getOffsetAfter("", 0);
		android.os.Process.myPid();
		TextUtils.indexOf("", '0', 0);
		ExpandableListView.getPackedPositionGroup(0L);
		TextUtils.indexOf("", '0', 0);
		SystemClock.elapsedRealtime();
		android.os.Process.getGidForName("");
		ViewConfiguration.getGlobalActionKeyTimeout();
		TextUtils.indexOf("", '0', 0, 0);
	}

	// Routes a call to the handler selected by the combined arguments
	public static Object dispatch(Object[] code, int flag, int nonce, int checksum) {
		int inverted = ~checksum;
		// Each bitwise term reduces bit by bit, so op always equals flag + nonce and checksum
		// never affects the choice; for example invoke passes -547696508 and 547696509, giving 1
		// and routing to notifyConnectors.
		int op = flag * -559 + nonce * 561 + ~(inverted | flag) * -560 + ~(checksum | (~nonce | flag)) * -560
				+ (~(~flag | nonce) | ~(nonce | inverted)) * 560;

		switch (op) {
			case 1:
				return notifyConnectors(code);
			case 2:
				return getAdTypeName(code);
			case 3:
				return getConfigJson(code);
			case 4:
				return registerCallback(code);
			default:
				// Any sum outside 1 to 4, such as isEnabled's pair that sums to 0, returns the
				// debug flag from SdkConfig.
				return SdkConfig.getInstance().isDebugMode();
		}
	}

	/**
	 * Slot 0 is the message name and slot 1 its JSON payload; the result is always null.
	 */
	public static Object postMessage(final WebViewBridge bridge, List<Object> params) {
		bridge.post(castArg(params, 0, String.class), castArg(params, 1, JSONObject.class));
		return null;
	}

	private static Object registerCallback(Object[] code) {
		final AdQualityBridge instance = (AdQualityBridge) code[0];
		final WebViewBridge bridge = (WebViewBridge) code[1];
		final List<Object> params = (List<Object>) code[2];
		final Request request = (Request) code[3];
		// Only a FunctionDefinition in slot 0 is accepted, and when castArg yields null nothing is
		// posted.
		final FunctionDefinition action = castArg(params, 0, FunctionDefinition.class);

		if (action != null) {
			// The callback object receives this bridge, the script function and the request, so
			// later ad events can be delivered back through the same bridge.
			bridge.post(new ScriptAdEventCallback(instance, action, request, bridge));
		}
		return null;
	}

	public static Object getParams(WebViewBridge bridge) {
		return bridge.getParams();
	}

	public static Object getContext(WebViewBridge bridge) {
		// The fixed pair selects the handler inside WebViewBridge.dispatch, and the bridge identity
		// hash is passed only as the checksum argument.
		return (Context) WebViewBridge.dispatch(new Object[]{bridge}, -1234042248, 1234042258, System.identityHashCode(bridge));
	}

	public static long getNextId() {
		return IdGenerator.nextId();
	}

	/**
	 * Width, height, timestamp and uptime all come from one DeviceInfo snapshot, so the JSON
	 * fields are consistent with each other.
	 */
	public static JSONObject getDeviceJson() {
		DeviceInfo di = getDeviceInfo();
		return JsonUtils.buildJson(di.getWidth(), di.getHeight(), di.getTimestamp(), di.getUptime());
	}

	public static long getTimestamp() {
		return getDeviceInfo().getTimestamp();
	}

	public static Activity getActivity() {
		return ActivityTracker.getInstance().getCurrentActivity();
	}

	public static DataHolder createDataHolder() {
		return new DataHolder();
	}

	public static CallbackHolder createCallbackHolder() {
		return new CallbackHolder();
	}

	public static JsBridgeHandler createJsBridgeHandler() {
		return new JsBridgeHandler();
	}

	public static OutcomeHolder createOutcomeHolder() {
		return new OutcomeHolder();
	}

	public static String getDetails(WebViewBridge bridge) {
		return bridge.getParams().getDetails();
	}

	public static String getSettings(WebViewBridge bridge) {
		return bridge.getParams().getSettings();
	}

	public String getSdkVersion() {
		return IronSourceAdQuality.getSDKVersion();
	}

	private static Object getConfigJson(Object[] code) {
		return SdkConfig.getInstance().getConfigJson();
	}

	/**
	 * Expects code as {instance, params}, where params holds an event name and a list of
	 * arguments.
	 */
	private static Object notifyConnectors(Object[] code) {
		AdQualityBridge instance = (AdQualityBridge) code[0];
		List<Object> params = (List<Object>) code[1];
		String eventName = castArg(params, 0, String.class);
		List<Object> args = getListArg(params, 1);
		AdQualityCacheManager cacheManager = IronSourceAdQualityImpl.getInstance()
				.getTrackingManager();
		// When the tracking manager is not available yet, the event is dropped and null is still
		// returned.
		if (cacheManager != null) {
			cacheManager.loadAdUnitsTask(eventName, args);
		}
		return null;
	}

	public static JSONObject getJson(WebViewBridge bridge) {
		return bridge.getJson();
	}

	public static String getVersion(WebViewBridge bridge) {
		return bridge.getParams().getVersion();
	}

	/**
	 * The label passed to logInfo comes from decodeString; the message itself is params slot 0.
	 */
	public static Object logDecoded(List<Object> params) {
		Object[] decoded = new Object[1];
		decodeString((short) (android.os.Process.myTid() >> 22), (byte) (Color.alpha(0) + 120),
				-1762719785 + (ViewConfiguration.getKeyRepeatDelay() >> 16), -35 - View.MeasureSpec.getMode(0),
				409432647 + TextUtils.indexOf("", '0'), decoded);
		// decodeString always stores a String in decoded[0] when it returns normally, so the cast
		// holds; interning shares one copy of the repeated label.
		Logger.logInfo(((String) decoded[0]).intern(), castArg(params, 0, String.class));
		return null;
	}

	// Decodes a string from the lookup tables and stores it in out[0]
	private static void decodeString(short length, byte prefix, int key, int seed, int offset, Object[] out) {
		// Any failure, including one from a reflected helper, leaves out untouched and is rethrown
		// unchecked.
		try {
			DecodeState2 state = new DecodeState2();
			StringBuilder sb = new StringBuilder();
			int lengthKey = baseKey;
			int size;
			try {
				// Reflected Method objects are cached by integer key, so each helper is looked up
				// only once per process, and later calls reuse the cached method.
				Object method = ReflectionCache.methodCache.get(-1903297911);
				if (method == null) {
					method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
							(char) View.getDefaultSize(0, 0), 89 - AndroidCharacter.getMirror('0')))
							.getMethod("g", int.class, int.class);
					ReflectionCache.methodCache.put(-1903297911, method);
				}
				// The helper g combines seed with baseKey to give the number of characters to
				// produce; -1 means the length must instead be read from the tables.
				size = (Integer) ((Method) method).invoke(null, seed, lengthKey);
			} catch (Throwable e) {
				// Method.invoke wraps helper exceptions, so the wrapped cause is thrown instead,
				// keeping the helper's own exception type.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			// fromTable also adds one to the start index below, because in that case the length
			// entry sits just before the characters.
			boolean fromTable = size == -1;
			if (fromTable) {
				// The bytes are passed one at a time through helper h into a new array; only
				// whether that copy is null decides which branch computes the length.
				byte[] bf = byteTable;
				if (bf != null) {
					int count = bf.length;
					byte[] newbf = new byte[count];
					for (int i = 0; i < count; i++) {
						byte value;
						try {
							Object method = ReflectionCache.methodCache.get(122654587);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
										(char) (AndroidCharacter.getMirror('0') - 48),
										41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
										.getMethod("h", int.class);
								ReflectionCache.methodCache.put(122654587, method);
							}
							value = (Byte) ((Method) method).invoke(null, (int) bf[i]);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						newbf[i] = value;
					}
					bf = newbf;
				}

				// Without a byte table, the length comes from shortTable at offset adjusted by
				// offsetKey, then shifted by baseKey.
				if (bf == null) {
					size = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x6fa2494f6b365056L)]
							^ 0x6fa2494f6b365056L) + (int) (baseKey ^ 0x6fa2494f6b365056L));
				} else {
					byte[] table = byteTable;
					int tableKey = offsetKey;
					int index;
					try {
						Object method = ReflectionCache.methodCache.get(-1903297911);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
									(char) (android.os.Process.myPid() >> 22),
									MotionEvent.axisFromString("") + 42)).getMethod("g", int.class, int.class);
							ReflectionCache.methodCache.put(-1903297911, method);
						}
						// Helper g maps offset and offsetKey to the byteTable position that holds
						// the length.
						index = (Integer) ((Method) method).invoke(null, offset, tableKey);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					size = (byte) ((byte) (int) (table[index] ^ 0x6fa2494f6b365056L)
							+ (int) (baseKey ^ 0x6fa2494f6b365056L));
				}
			}

			// A zero or negative length skips decoding, so out receives an empty string.
			if (size > 0) {
				// Characters are read backwards, so decoding starts at the last table entry of the
				// string and state.i counts down.
				state.i = offset + size - 2 + (int) (offsetKey ^ 0x6fa2494f6b365056L)
						+ (fromTable ? 1 : 0);
				int charKeyValue = charKey;
				Object result;
				try {
					Object method = ReflectionCache.methodCache.get(-2107390936);
					if (method == null) {
						int typeIndex = TextUtils.indexOf("", '0', 0, 0) + 1;
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ((Class) ReflectionCache.loadClass(typeIndex,
								(char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
								TextUtils.lastIndexOf("", '0') + 42))
								.getMethod("f", Object.class, int.class, int.class, Object.class);
						ReflectionCache.methodCache.put(-2107390936, method);
					}
					// Helper f fills state.current with the first character and returns the
					// builder it was given.
					result = ((Method) method).invoke(null, state, key, charKeyValue, sb);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				((StringBuilder) result).append(state.current);
				state.previous = state.current;
				byte[] bf = byteTable;
				if (bf != null) {
					int count = bf.length;
					byte[] newarr = new byte[count];
					for (int i = 0; i < count; i++) {
						newarr[i] = (byte) (int) (bf[i] ^ 0x6fa2494f6b365056L);
					}
					bf = newarr;
				}

				// The byte table is used whenever it exists; shortTable is read only when
				// byteTable is null.
				boolean hasByte = bf != null;
				for (state.count = 1; state.count < size; ++state.count) {
					if (hasByte) {
						byte value = (byte) (int) (byteTable[state.i--] ^ 0x6fa2494f6b365056L);
						// Each character is the previous one plus the table value shifted by
						// length and XORed with prefix, so one wrong entry changes every later
						// character.
						state.current = (char) (state.previous + ((byte) (value + length) ^ prefix));
					} else {
						short value = (short) (int) (shortTable[state.i--] ^ 0x6fa2494f6b365056L);
						state.current = (char) (state.previous + ((short) (value + length) ^ prefix));
					}

					sb.append(state.current);
					state.previous = state.current;
				}
			}
			out[0] = sb.toString();
		} catch (Throwable thrown) {
			// rethrow lets checked throwables leave this method without declaring them.
			throw rethrow(thrown);
		}
	}

	/**
	 * Expects slot 0 of params to be an Integer ad type code; the enum constant name is returned
	 * in lower case.
	 */
	private static Object getAdTypeName(Object[] code) {
		List<Object> params = (List<Object>) code[0];
		return ISAdQualityAdType.fromInt(castArg(params, 0, Integer.class).intValue()).name().toLowerCase();
	}

	public static String getRegion(WebViewBridge bridge) {
		return bridge.getParams().getRegion();
	}

	public static String getRequestName(WebViewBridge bridge) {
		return bridge.getBridge().getName();
	}

	public static boolean isConfigActive() {
		return SdkConfig.getInstance().isActive();
	}

	public static double getConfigValue() {
		return SdkConfig.getInstance().getValue();
	}

	private static DeviceInfo getDeviceInfo() {
		return DeviceInfoProvider.getInstance().getDeviceInfo();
	}

	/**
	 * Sets the keys and tables that decodeString depends on; it runs from the static initializer,
	 * before any decoding.
	 */
	static void initTables() {
		offsetKey = -1934696980;
		baseKey = 1798721652;
		charKey = 36087868;
		byteTable = new byte[]{-68, 41, -33, -12, 43, 37, -45, 37, -62, 10, -61, 13, -85, 49, 62, 53, -58, 58, 34, -21, 49,
				62, -40, 6, -45, -40, -55, -53, 4, -30, 52, 19, -19, 22, -48, -55, 52, -49, -56, 27, -8, 56, -55, -93,
				57, -51, -46, 29, -62, 58, -48, 63, 54, -63, 62, -19, 14, -57, -56, 50, -63, 60, -13, 14, -50, 63, -69,
				51, -57, 16, -21, 51, 60, 35, -44, 23, -20, 53, 35, -46, 56, -94, 52, 55, -30, 29, -51, -62, 36, -6, 26,
				-61, 60, -33, 48, -54, -22, 20, 58, -40, 55, 56, -60, -70, -1, -16, 22, -56, 40, -8, -21, 7, 6, -6, 11,
				4, -23, -71, -82, 87, -89, 80, 92, 94, -70, 86, 64, -74, 81, -90, 126, -125, 94, -81, -89, 105, -105,
				-103, 82, 123, -126, 113, -105, 124, -127, 123, -100, 108, 117, -105, 120, 119, -117, -92, 50, -61, 30,
				-20, 54, -55, 49, -50, 57, 54, -44, 41, 24, -25, -54, 40, -57, -56, 52, -72, -11, 9, 24, -31, 8, -29,
				11, 22, -19, 12, 31, 24, -43, 2, -13, -68, 56, -45, 59, 38, -35, 60, 47, 40, -27, 50, -61, -68, 16, -24,
				2, -19, -28, 19, -20, 63, -36, 28, -19};
		charTableFlag = true;
		charTable = new char[]{'\u18f7', '\u18ed', '\u18dd', '\u18f1', '\u18f0', '\u18f8', '\u18f9', '\u18d8', '\u18ec',
				'\u18fd', '\u18fb', '\u18cd', '\u18fa', '\u18db', '\u18ff', '\u18fc', '\u18f2', '\u18ea', '\u18eb',
				'\u18d2', '\u18d0', '\u18f3', '\u18df', '\u18ca', '\u18e7', '\u18ee', '\u18da', '\u18e8', '\u18c8',
				'\u18cc', '\u18f5', '\u18d7', '\u18e6', '\u18d4'};
		charTableMode = true;
		charTableKey = 343349406;
	}

	/**
	 * The pair sums to 2, so dispatch runs getAdTypeName with params as the only slot.
	 */
	public static String getDecodedText(List<Object> params) {
		return (String) dispatch(new Object[]{params}, 1690941293, -1690941291, (int) System.currentTimeMillis());
	}

	/**
	 * The pair sums to 0, reaching dispatch's default branch, which returns SdkConfig's debug
	 * flag.
	 */
	public static boolean isEnabled() {
		return (Boolean) dispatch(new Object[0], -409634859, 409634859, (int) System.currentTimeMillis());
	}

	public final Object invoke(List<Object> params) throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		// The pair sums to 1, so notifyConnectors receives {this, params}.
		return dispatch(new Object[]{this, params}, -547696508, 547696509, System.identityHashCode(this));
	}

	public static JSONObject fetchJson() {
		// The pair sums to 3, selecting getConfigJson, which ignores the empty array.
		return (JSONObject) dispatch(new Object[0], -1024883653, 1024883656, (int) System.currentTimeMillis());
	}

	public final Object invoke(WebViewBridge bridge, List<Object> params, Request request) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The pair sums to 4, selecting registerCallback, whose slot order {this, bridge, params,
		// request} must match this array.
		return dispatch(new Object[]{this, bridge, params, request}, 92540778, -92540774, System.identityHashCode(this));
	}

	/**
	 * Type erasure makes the cast unchecked, so the original throwable propagates unchanged; the
	 * RuntimeException return type only lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
