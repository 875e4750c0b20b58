/*
 * Holds one outcome record (a label, tag, suffix, numeric value and two boolean flags) and exposes
 * it to a string-keyed call bridge through invoke, which maps a method name to a getter, setter,
 * text builder or JSON export. Several entry points route through dispatchArgs, whose first two
 * int arguments add up to a case number: sendEvent stores the suffix, isReady reads the flagged
 * field and checkStatus reads the disabled field. Method names and text fragments are produced at
 * run time by two decoders. These decoders share static tables set once in the static initializer
 * and look up their helper methods through ReflectionCache. Each accessor also advances the shared
 * static counters _counter and _parity, which a modulo keeps within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeHolder extends BridgeBase implements Invocable {
	/**
	 * Starts empty so buildText appends nothing for the tag before setTag runs; a null tag would
	 * be appended as the text null.
	 */
	private String tag = "";
	private String label;
	private String suffix;
	/**
	 * -1 marks the value as unset: toJson writes value only when it is strictly greater than -1,
	 * so -1 and anything lower are left out.
	 */
	private double value = -1;
	private boolean flagged;
	private boolean disabled = false;
	// Counters of the string decoders; they only steer the obfuscated branches.
	private static int decodeCounter = 0;
	private static int decodeToggle = 1;
	// Counters of the accessors; they only steer the obfuscated branches.
	private static int _counter = 1;
	private static int _parity;
	private static char firstRoundKey;
	private static char secondRoundMask;
	private static char secondRoundKey;
	private static char firstRoundMask;
	private static int alphabetSeed;
	private static boolean useByteInput;
	private static boolean useCharInput;
	private static char[] alphabet;

	/**
	 * Routes on index + shuffleKey, because the expression expands to a + b using ~a = -a - 1. A
	 * sum of 1 stores args[1] as the suffix of args[0] and returns null, and 2 returns
	 * args[0].disabled. Any other sum reads the flagged field, for example 0 from isReady's
	 * -898311875 + 898311875. sendEvent passes 148794035 and -148794034, which sum to 1.
	 */
	public static Object dispatchArgs(Object[] args, int index, int shuffleKey, int version) {
		// Mixed arithmetic that reduces to index + shuffleKey.
		int inverted = ~index;
		int mode = index * -623 + shuffleKey * -623 + inverted * -624 + (inverted | shuffleKey) * 624 + (index | shuffleKey) * 624;
		switch (mode) {
			case 1: {
				OutcomeHolder holder = (OutcomeHolder) args[0];
				String newSuffix = (String) args[1];
				int base = _counter;
				int step = base + 75;
				_parity = step % 128;
				holder.suffix = newSuffix;
				step = base + 55;
				_parity = step % 128;
				return null;
			}
			case 2: {
				OutcomeHolder holder = (OutcomeHolder) args[0];
				int step = _counter + 125;
				int next = _parity = step % 128;
				boolean isDisabled = holder.disabled;
				step = next + 69;
				_counter = step % 128;
				return isDisabled;
			}
			default:
				return isFlagged(args);
		}
	}

	/**
	 * Stores the label that toJson writes under JsonKeys.version; invoke case 0 calls this with
	 * its first argument.
	 */
	public final void setLabel(String n) {
		int step = _counter + 57;
		_parity = step % 128;
		label = n;
		if (step % 2 != 0) {
			int unreachable = ((Object[]) null).length;
		}
	}

	private String getLabel() {
		int step = _parity + 67;
		int next = _counter = step % 128;
		String y = label;
		step = next + 97;
		_parity = step % 128;
		return y;
	}

	private void setTag(String t) {
		int step = _parity + 75;
		_counter = step % 128;
		tag = t;
		if (step % 2 == 0) {
			int unreachable = 33 / 0;
		}
	}

	private String getTag() {
		int step = _counter + 27;
		int next = _parity = step % 128;
		String y = tag;
		step = next + 87;
		_counter = step % 128;
		return y;
	}

	/**
	 * Unboxes v, so a null Double throws NullPointerException before value changes.
	 */
	public final void setValue(Double v) {
		int step = _counter + 91;
		_parity = step % 128;
		value = v;
		step = _counter + 11;
		_parity = step % 128;
	}

	private Double getValue() {
		int step = _counter + 43;
		_parity = step % 128;
		Double y = value;
		if (step % 2 != 0) {
			int unreachable = ((Object[]) null).length;
		}
		step = _counter + 99;
		_parity = step % 128;
		return y;
	}

	private void setFlagged(boolean f) {
		int step = _parity + 43;
		int next = _counter = step % 128;
		flagged = f;
		step = next + 25;
		_parity = step % 128;
	}

	/**
	 * The flag read back by checkStatus and added to the JSON only when true.
	 */
	public final void setDisabled(boolean d) {
		int step = _parity + 101;
		_counter = step % 128;
		disabled = d;
		if (step % 2 == 0) {
			((Object) null).hashCode();
		}
		step = _counter + 25;
		_parity = step % 128;
	}

	/**
	 * Default branch of dispatchArgs; returns holder.flagged boxed as a Boolean, which isReady
	 * casts back.
	 */
	private static Object isFlagged(Object[] args) {
		OutcomeHolder holder = (OutcomeHolder) args[0];
		int step = _counter + 27;
		int next = step % 128;
		_parity = next;
		boolean n = holder.flagged;
		if (step % 2 != 0) {
			int unreachable = ((Object[]) null).length;
		}
		next += 49;
		_counter = next % 128;
		return n;
	}

	/**
	 * Decodes text into output[0]. It first maps each char of the static alphabet through a cached
	 * reflective helper and derives a subtrahend d from alphabetSeed. It then reads one of three
	 * sources, chosen by the static switches, from its last element backwards: the ISO-8859-1
	 * bytes of inputEncoded, else the indices array when useCharInput is off, else the chars of
	 * key. Each output char is the mapped alphabet entry at that element shifted by offset, minus
	 * d.
	 */
	private static void decryptChars(int[] indices, String key, int offset, String inputEncoded, Object[] output) {
		try {
			int step = decodeToggle + 79;
			decodeCounter = step % 128;
			if (step % 2 != 0) {
				int unreachable = ((Object[]) null).length;
			}
			// A null inputEncoded leaves b null, so the byte branch throws NullPointerException on
			// b.length, which reaches the caller unchecked.
			byte[] b = inputEncoded != null ? inputEncoded.getBytes("ISO-8859-1") : null;
			char[] k = key != null ? key.toCharArray() : null;
			DecodeState state = new DecodeState();
			char[] s = alphabet;
			try {
				if (s != null) {
					int len = s.length;
					char[] mapped = new char[len];
					for (int i = 0; i < len; i++) {
						char c = s[i];
						// Helpers are cached in ReflectionCache.methods under fixed int keys: a
						// miss loads the class and method and stores it, and later iterations and
						// later decodes reuse that entry.
						Object method = ReflectionCache.methods.get(122475841);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
									(char) (ViewConfiguration.getLongPressTimeout() >> 16),
									41 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
							ReflectionCache.methods.put(122475841, method);
						}
						mapped[i] = (Character) ((Method) method).invoke(null, (int) c);
					}
					s = mapped;
				}
				int seed = alphabetSeed;
				Object method = ReflectionCache.methods.get(122565214);
				if (method == null) {
					method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
							(char) (android.os.Process.myTid() >> 22), 40 - MotionEvent.axisFromString("")))
							.getMethod("", int.class);
					ReflectionCache.methods.put(122565214, method);
				}
				// d is subtracted from every decoded char, so one seed value shifts the whole
				// output evenly.
				int d = (Integer) ((Method) method).invoke(null, seed);

				// The byte branch adds offset to each byte to index the alphabet, while the other
				// two branches subtract it. Java bytes are signed, so values above 0x7F become
				// negative before offset is added.
				if (useByteInput) {
					step = decodeCounter + 33;
					decodeToggle = step % 128;
					state.length = b.length;
					char[] decoded = new char[state.length];
					state.position = 0;
					while (state.position < state.length) {
						step = decodeToggle + 105;
						decodeCounter = step % 128;
						decoded[state.position] = (char) (s[b[state.length - 1 - state.position] + offset] - d);
						// In this loop position advances only through the reflective helper, which
						// receives state twice; the indices branch below increments position
						// directly instead.
						Object advance = ReflectionCache.methods.get(-1176441533);
						if (advance == null) {
							float maxVolume = AudioTrack.getMaxVolume();
							advance = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
									(char) View.MeasureSpec.getMode(0), TextUtils.getOffsetBefore("", 0) + 41))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methods.put(-1176441533, advance);
						}
						((Method) advance).invoke(null, state, state);
					}
					String decodedText = new String(decoded);
					step = decodeToggle + 59;
					decodeCounter = step % 128;
					output[0] = decodedText;
					return;
				}

				if (!useCharInput) {
					state.length = indices.length;
					char[] decoded = new char[state.length];
					state.position = 0;
					while (state.position < state.length) {
						decoded[state.position] = (char) (s[indices[state.length - 1 - state.position] - offset] - d);
						state.position++;
					}
					output[0] = new String(decoded);
					return;
				}

				step = decodeCounter + 89;
				decodeToggle = step % 128;
				state.length = k.length;
				char[] decoded = new char[state.length];
				if (step % 2 == 0) {
					state.position = 1;
				} else {
					state.position = 0;
				}
				while (state.position < state.length) {
					step = decodeToggle + 7;
					decodeCounter = step % 128;
					decoded[state.position] = (char) (s[k[state.length - 1 - state.position] - offset] - d);
					Object advance = ReflectionCache.methods.get(-1176441533);
					if (advance == null) {
						advance = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
								(char) (TextUtils.lastIndexOf("", '0') + 1),
								(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-1176441533, advance);
					}
					((Method) advance).invoke(null, state, state);
				}
				output[0] = new String(decoded);
			} catch (Throwable e) {
				// Report the failure of a reflective call rather than its wrapper.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable t) {
			// Any failure leaves output[0] unset and reaches the caller unchecked through rethrow.
			throw rethrow(t);
		}
	}

	/**
	 * Decodes input two chars at a time through sixteen rounds of a keyed add, shift and xor
	 * network, then writes the first length chars to output[0]. Each round updates the second char
	 * from the first, then the first from the new second. The rounds use the mask and key pairs
	 * set in initConstants. Input must have an even length, since each step reads index and index
	 * + 1, and length may not exceed the input length or the String constructor throws.
	 */
	private static void decodeString(String input, int length, Object[] output) {
		try {
			// Null input leaves chars null; the next line then throws NullPointerException, which
			// is rethrown unchecked.
			char[] chars = input != null ? input.toCharArray() : null;
			DecodeState state = new DecodeState();
			char[] decoded = new char[chars.length];
			state.index = 0;
			char[] block = new char[2];
			int step = decodeCounter + 79;
			decodeToggle = step % 128;
			while (state.index < chars.length) {
				step = decodeToggle + 125;
				decodeCounter = step % 128;
				block[0] = chars[state.index];
				block[1] = chars[state.index + 1];
				int sum = 58224;
				step = decodeCounter + 111;
				decodeToggle = step % 128;
				try {
					// Sixteen rounds over each pair of chars; each half-round runs through a cached reflective method.
					for (int round = 0; round < 16; round++) {
						step = decodeToggle + 17;
						decodeCounter = step % 128;
						char right = block[1];
						// + binds tighter than ^, so this is (left + sum) XOR ((left << 4) + c),
						// where c is the low 16 bits of the mask XOR the fixed long, kept by the
						// char cast.
						int mixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (firstRoundMask ^ 0x77233348d27aa80cL);
						int shifted = block[0] >>> 5;
						char roundKey = firstRoundKey;
						Object method = ReflectionCache.methods.get(-952725446);
						if (method == null) {
							long threadTime = SystemClock.currentThreadTimeMillis();
							method = ((Class) ReflectionCache.loadClass(1 - (threadTime < -1L ? -1
									: threadTime == -1L ? 0 : 1),
									(char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
									MotionEvent.axisFromString("") + 42))
									.getMethod("", int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-952725446, method);
						}
						// The helper takes the char being replaced, the two mixed terms and the
						// round key, and returns the new char, which is unboxed from Character.
						block[1] = (Character) ((Method) method).invoke(null, (int) right, mixed, shifted, (int) roundKey);

						char left = block[0];
						mixed = block[1] + sum ^ (block[1] << 4) + (char) (int) (secondRoundMask ^ 0x77233348d27aa80cL);
						shifted = block[1] >>> 5;
						roundKey = secondRoundKey;
						method = ReflectionCache.methods.get(-952725446);
						if (method == null) {
							long threadTime = SystemClock.currentThreadTimeMillis();
							method = ((Class) ReflectionCache.loadClass(1 - (threadTime < -1L ? -1
									: threadTime == -1L ? 0 : 1),
									(char) (ViewConfiguration.getScrollBarSize() >> 8),
									40 - TextUtils.lastIndexOf("", '0')))
									.getMethod("", int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-952725446, method);
						}
						block[0] = (Character) ((Method) method).invoke(null, (int) left, mixed, shifted, (int) roundKey);
						// The running sum is 58224 in round 0, 17721 in round 1 and -22782 in
						// round 2; it keeps dropping in int arithmetic and goes negative.
						sum -= 40503;
					}
					// Each pair is written back at the index it came from, so decoded matches the
					// input length until the truncation below.
					decoded[state.index] = block[0];
					decoded[state.index + 1] = block[1];
					Object advance = ReflectionCache.methods.get(-1234941609);
					if (advance == null) {
						advance = ((Class) ReflectionCache.loadClass(Color.blue(0),
								(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
								TextUtils.indexOf("", '0') + 42)).getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-1234941609, advance);
					}
					((Method) advance).invoke(null, state, state);
				} catch (Throwable e) {
					// Report the failure of a reflective call rather than its wrapper.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Only the first length chars are kept, for example length 10 keeps decoded[0..9] and
			// drops the rest.
			String result = new String(decoded, 0, length);
			step = decodeCounter + 73;
			decodeToggle = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
			}
			output[0] = result;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Returns the suffix stored by sendEvent or invoke case 8, or null if neither has run.
	 */
	private String getSuffix() {
		int base = _parity;
		int step = base + 1;
		_counter = step % 128;
		String r = suffix;
		if (step % 2 == 0) {
			int unreachable = ((Object[]) null).length;
		}
		base += 39;
		_counter = base % 128;
		if (base % 2 == 0) {
			int unreachable = 54 / 0;
		}
		return r;
	}

	/**
	 * Returns decoded prefix + tag + decoded separator + a decoded tail, each decoded piece
	 * interned. The tail is decoded in one of two branches chosen by isReady, which is the flagged
	 * field. Each call decodes all three pieces again.
	 */
	private String buildText() {
		int step = _counter + 19;
		_parity = step % 128;
		boolean ready = isReady();
		if (step % 2 != 0) {
			((Object) null).hashCode();
		}
		String z;
		if (ready) {
			int index = 126 - TextUtils.indexOf("", '0', 0, 0);
			Object[] parts = new Object[1];
			decryptChars(null, null, index, "", parts);
			z = ((String) parts[0]).intern();
		} else {
			float minVolume = AudioTrack.getMinVolume();
			int index = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
			Object[] parts = new Object[1];
			decryptChars(null, null, index, "", parts);
			z = ((String) parts[0]).intern();
			int next = _parity + 67;
			_counter = next % 128;
		}
		StringBuilder builder = new StringBuilder();
		Object[] prefix = new Object[1];
		decodeString("", 10 - View.MeasureSpec.makeMeasureSpec(0, 0), prefix);
		StringBuilder text = builder.append(((String) prefix[0]).intern()).append(tag);
		int separatorIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
		Object[] separator = new Object[1];
		decryptChars(null, null, separatorIndex, "", separator);
		return text.append(((String) separator[0]).intern()).append(z).toString();
	}

	/**
	 * Builds an object of the form {outcome: {...}} from label, value and suffix under JsonKeys
	 * names. JSONObject.put with a null value removes the key, so with label and suffix null and
	 * value at -1 the inner object stays empty. In that case an empty outer object is returned
	 * without the disabled key, even when disabled is true.
	 */
	public final JSONObject toJson() {
		JSONObject object = new JSONObject();
		JSONObject outcome = new JSONObject();
		try {
			outcome.put(JsonKeys.version, label);
			// NaN fails this comparison and is left out. An infinite value passes, but put rejects
			// non-finite doubles with JSONException, so the catch then skips suffix as well.
			if (value > -1) {
				int step = _counter + 105;
				_parity = step % 128;
				outcome.put(JsonKeys.value, value);
				if (step % 2 != 0) {
					int unreachable = 67 / 0;
				}
			}
			outcome.put(JsonKeys.suffix, suffix);
		} catch (JSONException e) {
			// keep the fields that were added before the failure
		}
		try {
			if (outcome.length() > 0) {
				// Only true is written; false is shown by the key being absent.
				if (disabled) {
					outcome.put(JsonKeys.disabled, true);
				}
				object.put(JsonKeys.outcome, outcome);
			}
		} catch (JSONException e) {
			// Returns whatever the outer object holds at the failure, possibly without the outcome
			// key.
			return object;
		}
		int step = _counter + 53;
		_parity = step % 128;
		return object;
	}

	@Override
	public final Object invoke(String method, List<Object> args, CallContext context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		int step = _counter + 81;
		_parity = step % 128;
		int c = -1;
		switch (method.hashCode()) {
			case -2010356102: {
				Object[] name = new Object[1];
				decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21, name);
				if (method.equals(((String) name[0]).intern())) {
					c = 12;
				}
				break;
			}
			case -1679773410: {
				Object[] name = new Object[1];
				decryptChars(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "", name);
				if (!method.equals(((String) name[0]).intern())) {
					break;
				}
				int next = _counter + 41;
				_parity = next % 128;
				c = 8;
				break;
			}
			case -1457409854: {
				Object[] name = new Object[1];
				decryptChars(null, null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, "", name);
				if (method.equals(((String) name[0]).intern())) {
					c = 1;
				}
				break;
			}
			case -1033133001: {
				Object[] name = new Object[1];
				decryptChars(null, null, TextUtils.indexOf("", '0', 0, 0) + 128, "", name);
				if (method.equals(((String) name[0]).intern())) {
					c = 4;
				}
				break;
			}
			case -869156349: {
				Object[] name = new Object[1];
				decodeString("", 6 - View.resolveSizeAndState(0, 0, 0), name);
				if (method.equals(((String) name[0]).intern())) {
					c = 13;
				}
				break;
			}
			case -303276684: {
				Object[] name = new Object[1];
				decodeString("", 22 - TextUtils.indexOf("", "", 0, 0), name);
				if (!method.equals(((String) name[0]).intern())) {
					break;
				}
				int next = _parity + 9;
				_counter = next % 128;
				c = 3;
				break;
			}
			case 91962794: {
				Object[] name = new Object[1];
				decodeString("", 13 - TextUtils.indexOf("", '0', 0), name);
				if (method.equals(((String) name[0]).intern())) {
					c = 9;
				}
				break;
			}
			case 701278346: {
				Object[] name = new Object[1];
				decodeString("", android.os.Process.getGidForName("") + 18, name);
				if (method.equals(((String) name[0]).intern())) {
					c = 6;
				}
				break;
			}
			case 1006114614: {
				Object[] name = new Object[1];
				decryptChars(null, null, 127 - View.combineMeasuredStates(0, 0), "", name);
				if (method.equals(((String) name[0]).intern())) {
					c = 0;
				}
				break;
			}
			// For this name c depends on counter parity: an odd next selects 5 (getValue) and an
			// even next selects 2 (setTag).
			case 1009851624: {
				Object[] name = new Object[1];
				decryptChars(null, null, 127 - TextUtils.indexOf("", "", 0, 0), "", name);
				if (method.equals(((String) name[0]).intern())) {
					int next = _counter + 9;
					_parity = next % 128;
					if (next % 2 != 0) {
						c = 5;
						break;
					}
					c = 2;
				}
				break;
			}
			// An even next sets c to 116, which no case matches, so invoke returns null; an odd
			// next sets 10, which stores disabled.
			case 1314266045: {
				float length = PointF.length(0.0F, 0.0F);
				Object[] name = new Object[1];
				decryptChars(null, null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, "", name);
				if (method.equals(((String) name[0]).intern())) {
					int base = _parity;
					int next = base + 9;
					_counter = next % 128;
					c = next % 2 == 0 ? 116 : 10;
					next = base + 13;
					_counter = next % 128;
				}
				break;
			}
			case 1402845873: {
				Object[] name = new Object[1];
				decryptChars(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "", name);
				if (method.equals(((String) name[0]).intern())) {
					c = 11;
				}
				break;
			}
			case 1641431166: {
				Object[] name = new Object[1];
				decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17, name);
				if (method.equals(((String) name[0]).intern())) {
					c = 7;
				}
				break;
			}
			case 1712841667: {
				Object[] name = new Object[1];
				decryptChars(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "", name);
				if (method.equals(((String) name[0]).intern())) {
					c = 5;
				}
				break;
			}
			default:
				break;
		}

		switch (c) {
		case 0:
			setLabel(castArg(args, 0, String.class));
			break;
		case 1:
			return getLabel();
		case 2:
			setTag(castArg(args, 0, String.class));
			step = _parity + 93;
			_counter = step % 128;
			break;
		case 3:
			return getTag();
		case 4:
			setValue(castArg(args, 0, Double.class));
			break;
		case 5:
			return getValue();
		case 6:
			setFlagged(castArg(args, 0, Boolean.class));
			break;
		case 7:
			return isReady();
		case 8:
			// Same arguments as sendEvent, so the sum is 1 and the first argument becomes the
			// suffix.
			dispatchArgs(new Object[]{this, castArg(args, 0, String.class)}, 148794035, -148794034,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
			break;
		case 9:
			return getSuffix();
		case 10:
			// After storing the flag this case falls into case 11, so it returns the new disabled
			// value read back through checkStatus.
			setDisabled(castArg(args, 0, Boolean.class));
			// falls through
		case 11:
			return checkStatus();
		case 12:
			return buildText();
		case 13:
			return toJson();
		default:
			break;
		}
		return null;
	}

	/**
	 * Sets the decoder switches and round keys. useByteInput is set true and nothing else assigns
	 * it, so decryptChars takes its byte branch and returns before the indices and key branches.
	 */
	static void initConstants() {
		useCharInput = true;
		alphabet = new char[]{};
		useByteInput = true;
		alphabetSeed = 343349638;
		firstRoundMask = '\u8c99';
		secondRoundKey = '\u4172';
		firstRoundKey = '\u9a62';
		secondRoundMask = '\u9d27';
	}

	/**
	 * Only stores eventName as the suffix, because its arguments sum to case 1 of dispatchArgs.
	 * The identity hash is fetched reflectively from System; reflective failures surface as the
	 * declared checked exceptions.
	 */
	public final void sendEvent(String eventName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		dispatchArgs(new Object[]{this, eventName}, 148794035, -148794034,
				((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
				.invoke(null, this)).intValue());
	}

	/**
	 * Reads the flagged field through the default branch of dispatchArgs (sum 0). Unlike
	 * checkStatus it declares no checked exceptions and rethrows any failure unchecked.
	 */
	private boolean isReady() {
		try {
			return (Boolean) dispatchArgs(new Object[]{this}, -898311875, 898311875,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Reads the disabled field through case 2 of dispatchArgs, since 177158391 - 177158389 = 2.
	 */
	private boolean checkStatus() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return (Boolean) dispatchArgs(new Object[]{this}, 177158391, -177158389,
				((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
				.invoke(null, this)).intValue());
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates unchanged, checked or not.
		// The RuntimeException return type only lets callers write throw rethrow(t); a value is
		// never returned.
		throw (T) thrown;
	}

	static {
		// Runs first so the decoder switches, keys and seed are set before any decode in this
		// class.
		initConstants();
		// Framework calls whose results are discarded; they change none of this class's fields.
		KeyEvent.normalizeMetaState(0);
		View.resolveSize(0, 0);
		View.MeasureSpec.makeMeasureSpec(0, 0);
		ViewConfiguration.getMaximumDrawingCacheSize();
		TextUtils.getCapsMode("", 0, 0);
		ViewConfiguration.getScrollDefaultDelay();
		ViewConfiguration.getScrollBarSize();
		Gravity.getAbsoluteGravity(0, 0);
		PointF.length(0.0F, 0.0F);
		ViewConfiguration.getMaximumDrawingCacheSize();
		TextUtils.indexOf("", '0', 0);
		ViewConfiguration.getPressedStateDuration();
		ViewConfiguration.getGlobalActionKeyTimeout();
		ViewConfiguration.getScrollDefaultDelay();
		// Advances the shared counter once at class load, before any accessor runs.
		int step = _counter + 21;
		_parity = step % 128;
	}
}
