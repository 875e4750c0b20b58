/*
 * Stores string values under string keys in one SQLite table, through a nested SQLiteOpenHelper
 * that opens a writable database in the constructor and runs its schema statements when the file
 * is first created. putValue tries an update and falls back to a replace, getValue reads one row,
 * remove deletes by key, getAll gathers matching rows into a HashMap, and count returns an integer
 * read from a raw query. The table name, column names and SQL fragments are built at runtime:
 * decode builds them for the store methods and decodeSegment for the helper, and both call
 * reflected methods cached in ReflectionCache.methodCache. Every data method is synchronized on
 * the instance and uses the same db handle, which no method closes. The static seed and cursor
 * counters feed only parity computations.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.HashMap;

// Key-value store kept in a SQLite table.
public final class SqlStore {
    /**
     * seedA and seedB are reduced modulo 128 at each update, and the parity of each step sum picks
     * between code paths in the methods below; no stored key or value depends on them.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * cursorA and cursorB play the same parity role inside decode and are kept apart from the seed
     * counters used by the data methods.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Keeps the open helper that produced db, so the helper stays reachable for as long as the
     * store exists.
     */
    private DbHelper helper;
    /**
     * Source characters that decode slices from; initChars fills it in the static block before the
     * first decode call.
     */
    private static char[] charTable = null;
    /**
     * The two column names, decoded once at class load and passed as the projection by getValue
     * and getAll.
     */
    private static final String[] columns;

    static {
        // Must run before the decode calls below, because decode reads charTable as the source of
        // every slice.
        initChars();
        String[] names = new String[2];
        int[] firstParams = {};
        Object[] firstOut = new Object[1];
        decode(false, firstParams, "", firstOut);
        // interned so each column name is shared as a single String instance wherever it is used.
        names[0] = ((String) firstOut[0]).intern();
        int[] secondParams = {};
        Object[] secondOut = new Object[1];
        decode(false, secondParams, "", secondOut);
        names[1] = ((String) secondOut[0]).intern();
        // The array is published only after both names are decoded, so columns never holds a null
        // entry.
        columns = names;
        int step = seedA + 19;
        seedB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sets the shared table that every later decode call copies from; calling it again replaces
     * the table for all future decodes.
     */
    static void initChars() {
        charTable = new char[]{};
    }

    /**
     * Writable handle opened in the constructor; every data method uses it and none closes it.
     */
    private SQLiteDatabase db;

    public SqlStore(Context context, String databaseName) {
        // getWritableDatabase makes SQLiteOpenHelper run DbHelper.onCreate the first time the file
        // is created, so the schema exists before any put or get.
        DbHelper dbHelper = new DbHelper(context, databaseName);
        this.helper = dbHelper;
        this.db = dbHelper.getWritableDatabase();
    }

    // Updates the row for the key, or inserts it when no row was updated.
    public final synchronized void putValue(String key, String value) {
        // At first this holds only the value column; the key column is added later, and only if
        // the insert path is taken.
        ContentValues values = new ContentValues();
        int[] valueColumnParams = {};
        Object[] valueColumnOut = new Object[1];
        decode(false, valueColumnParams, "", valueColumnOut);
        values.put(((String) valueColumnOut[0]).intern(), value);
        SQLiteDatabase database = this.db;
        int[] tableParams = {};
        Object[] tableOut = new Object[1];
        decode(true, tableParams, "", tableOut);
        String table = ((String) tableOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        int[] prefixParams = {};
        Object[] prefixOut = new Object[1];
        decode(false, prefixParams, "", prefixOut);
        // The key text is appended directly between a decoded prefix and suffix to form the
        // selection, and update gets null whereArgs, so nothing is bound separately.
        StringBuilder where = builder.append(((String) prefixOut[0]).intern()).append(key);
        int[] suffixParams = {};
        Object[] suffixOut = new Object[1];
        decode(true, suffixParams, "", suffixOut);
        // update returns the number of rows it changed. A result of 0 maps to 94 and takes the
        // insert branch, and any other count maps to 30 and skips it. For example, the first put
        // of key "a" changes 0 rows and inserts; a second put changes 1 row and stops there.
        if ((database.update(table, values, where.append(((String) suffixOut[0]).intern()).toString(), null) == 0 ? 94 : 30)
                == 94) {
            int step = seedA + 75;
            seedB = step % 128;
            int parity = step % 2;
            int[] keyColumnParams = {};
            Object[] keyColumnOut = new Object[1];
            decode(false, keyColumnParams, "", keyColumnOut);
            // The key column is needed only for the new row, because on the update path the key
            // was already part of the selection.
            values.put(((String) keyColumnOut[0]).intern(), key);
            SQLiteDatabase replaceDatabase = this.db;
            int[] replaceTableParams = {};
            Object[] replaceTableOut = new Object[1];
            decode(true, replaceTableParams, "", replaceTableOut);
            // replace runs SQLite INSERT OR REPLACE, so a row that conflicts on a unique
            // constraint is deleted and the new one inserted in its place.
            replaceDatabase.replace(((String) replaceTableOut[0]).intern(), null, values);
            int nextStep = seedB + 5;
            seedA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        int exitStep = seedB + 7;
        seedA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 19 : 66) != 66) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final synchronized String getValue(String key) {
        // Reads the value column of the first row matching the key. It returns null when the query
        // yields no cursor or no row, closes the cursor on every path that opened one, and
        // rethrows errors after closing it.
        try {
            Cursor cursor = null;
            Throwable error;
            failed: {
                found: {
                    int zero;
                    try {
                        SQLiteDatabase database = this.db;
                        // Per decode's layout, these select an 8-character slice starting at index
                        // 3 of the char table, with no shift and no rotation.
                        int[] tableParams = new int[4];
                        zero = 0;
                        tableParams[0] = 3;
                        tableParams[1] = 8;
                        tableParams[2] = 0;
                        tableParams[3] = 0;
                        Object[] tableOut = new Object[1];
                        decode(true, tableParams, "", tableOut);
                        String table = ((String) tableOut[0]).intern();
                        String[] projection = columns;
                        StringBuilder builder = new StringBuilder();
                        int[] prefixParams = {};
                        Object[] prefixOut = new Object[1];
                        decode(false, prefixParams, "", prefixOut);
                        StringBuilder where = builder.append(((String) prefixOut[0]).intern()).append(key);
                        int[] suffixParams = {};
                        Object[] suffixOut = new Object[1];
                        decode(true, suffixParams, "", suffixOut);
                        cursor = database.query(table, projection, where.append(((String) suffixOut[0]).intern()).toString(), null,
                                null, null, null);
                        // Each condition is mapped to one of two codes, and only a non-null cursor
                        // that has at least one row reaches the found block to read a value.
                        if ((cursor != null ? 64 : 36) != 36 && (cursor.moveToNext() ? 37 : 47) != 47) {
                            break found;
                        }
                        // A null cursor returns null straight away, since there is nothing to
                        // close; a cursor with no rows falls through so it can be closed first.
                        if (cursor == null) {
                            return null;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int step = seedA + 25;
                    seedB = step % 128;
                    if ((step % 2 != 0 ? 1 : zero) != 0) {
                        cursor.close();
                    } else {
                        cursor.close();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // A missing key returns null, and so does a stored SQL NULL (getString yields
                    // null for it), so callers cannot tell the two apart.
                    return null;
                }
                // Only the first matching row is read; any further rows that match the same
                // selection are ignored.
                int step = seedA + 97;
                seedB = step % 128;
                int parity = step % 2;
                String value;
                try {
                    // Both parity branches do the same lookup, so the value returned does not
                    // depend on the counter.
                    if (parity == 0) {
                        int[] valueColumnParams = {};
                        Object[] valueColumnOut = new Object[1];
                        decode(false, valueColumnParams, "", valueColumnOut);
                        // getColumnIndexOrThrow throws IllegalArgumentException if the projection
                        // lacks the value column; that is caught below, the cursor is closed, and
                        // the exception is rethrown.
                        value = cursor.getString(cursor.getColumnIndexOrThrow(((String) valueColumnOut[0]).intern()));
                        if (cursor == null) {
                            return value;
                        }
                    } else {
                        int[] valueColumnParams = {};
                        Object[] valueColumnOut = new Object[1];
                        decode(false, valueColumnParams, "", valueColumnOut);
                        value = cursor.getString(cursor.getColumnIndexOrThrow(((String) valueColumnOut[0]).intern()));
                        if (cursor == null) {
                            return value;
                        }
                    }
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // The cursor is closed before the value is returned so that each call releases its
                // query resources.
                cursor.close();
                return value;
            }
            // Shared failure path: the cursor is closed if the query opened one, then the original
            // throwable is rethrown.
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; wrapping its call in throw only lets Java accept that
            // this path ends without a return value.
            throw sneakyThrow(undeclared);
        }
    }

    public final synchronized void remove(String key) {
        // The parity of seedB + 15 chooses which branch builds the delete, and both branches
        // target the decoded table.
        int step = seedB + 15;
        seedA = step % 128;
        if ((step % 2 != 0 ? 86 : 76) != 76) {
            SQLiteDatabase database = this.db;
            int[] tableParams = {};
            Object[] tableOut = new Object[1];
            decode(false, tableParams, "", tableOut);
            String table = ((String) tableOut[0]).intern();
            int[] whereParams = {};
            Object[] whereOut = new Object[1];
            decode(true, whereParams, "", whereOut);
            String whereClause = ((String) whereOut[0]).intern();
            String[] whereArgs = new String[1];
            whereArgs[1] = key;
            // The count of deleted rows is ignored, so removing a key that is not stored is
            // silently a no-op.
            database.delete(table, whereClause, whereArgs);
        } else {
            // In this branch the key goes through whereArgs, which SQLite binds to the '?'
            // placeholders of the decoded clause instead of splicing the text into SQL as the
            // other methods do.
            SQLiteDatabase database = this.db;
            int[] tableParams = {};
            Object[] tableOut = new Object[1];
            decode(true, tableParams, "", tableOut);
            String table = ((String) tableOut[0]).intern();
            int[] whereParams = {};
            Object[] whereOut = new Object[1];
            decode(false, whereParams, "", whereOut);
            database.delete(table, ((String) whereOut[0]).intern(), new String[]{key});
        }
        int exitStep = seedB + 75;
        seedA = exitStep % 128;
        int parity = exitStep % 2;
    }

    // Returns key/value pairs whose key matches the pattern ('*' acts as a wildcard); limit <= 0 means no limit.
    public final synchronized HashMap<String, String> getAll(String pattern, int limit) {
        // Collects every row whose key matches into a new map. A null cursor gives an empty map,
        // and any failure closes the cursor before it is rethrown.
        try {
            Cursor cursor = null;
            Throwable error;
            failed: {
                SQLiteDatabase database;
                String table;
                String limitClause;
                String[] projection;
                String selection;
                limited: {
                    try {
                        // The pattern is spliced into the selection after '*' is replaced with
                        // '%'; for example "ad*" becomes "ad%". Any '%' already in the pattern is
                        // left as is.
                        String pattern2 = pattern.replace('*', '%');
                        database = this.db;
                        int[] tableParams = {};
                        Object[] tableOut = new Object[1];
                        decode(true, tableParams, "", tableOut);
                        table = ((String) tableOut[0]).intern();
                        projection = columns;
                        StringBuilder builder = new StringBuilder();
                        int[] prefixParams = {};
                        Object[] prefixOut = new Object[1];
                        decode(true, prefixParams, "", prefixOut);
                        StringBuilder where = builder.append(((String) prefixOut[0]).intern()).append(pattern2);
                        int[] suffixParams = {};
                        Object[] suffixOut = new Object[1];
                        decode(true, suffixParams, "", suffixOut);
                        selection = where.append(((String) suffixOut[0]).intern()).toString();
                        // For example, limit 5 becomes "5" and is passed as the query's LIMIT
                        // argument, while 0 or -3 leaves limitClause null.
                        if (limit <= 0) {
                            limitClause = null;
                            break limited;
                        }
                        limitClause = Integer.toString(limit);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int step = seedB + 31;
                    seedA = step % 128;
                    int parity = step % 2;
                }
                HashMap<String, String> result;
                try {
                    // groupBy, having and orderBy are all null, so rows come back in whatever
                    // order SQLite returns them, and with a limit which rows are kept is not
                    // defined.
                    cursor = database.query(table, projection, selection, null, null, null, null, limitClause);
                    result = new HashMap<>();
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // Loops until moveToNext returns false or the cursor is null, then falls through
                // to close the cursor and return the map.
                while (true) {
                    if ((cursor != null ? 0 : 1) == 0) {
                        int step = seedA + 87;
                        seedB = step % 128;
                        int parity = step % 2;
                        boolean hasNext;
                        try {
                            hasNext = cursor.moveToNext();
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        if (hasNext) {
                            int rowStep = seedB + 55;
                            seedA = rowStep % 128;
                            int rowParity = rowStep % 2;
                            try {
                                try {
                                    int[] valueColumnParams = {};
                                    Object[] valueColumnOut = new Object[1];
                                    decode(false, valueColumnParams, "", valueColumnOut);
                                    // The column indices are looked up again on every row; if a
                                    // column is missing, the lookup throws
                                    // IllegalArgumentException, which skips only that row.
                                    int valueIndex = cursor.getColumnIndexOrThrow(((String) valueColumnOut[0]).intern());
                                    int[] keyColumnParams = {};
                                    Object[] keyColumnOut = new Object[1];
                                    decode(false, keyColumnParams, "", keyColumnOut);
                                    // HashMap.put overwrites, so if two rows share a key, the row
                                    // read last decides the value in the map.
                                    result.put(cursor.getString(cursor.getColumnIndexOrThrow(((String) keyColumnOut[0]).intern())),
                                            cursor.getString(valueIndex));
                                } catch (IllegalArgumentException e) {
                                    // rows without the expected columns are skipped
                                }
                            } catch (Throwable e) {
                                // Any other failure stops the loop, and the throwable is rethrown
                                // on the shared failure path after the cursor is closed.
                                error = e;
                                break;
                            }
                            continue;
                        }
                    }
                    // Runs only after iteration ends normally; a null cursor skips the close and
                    // still returns the empty map.
                    if ((cursor != null ? 1 : 0) == 1) {
                        int closeStep = seedB + 17;
                        seedA = closeStep % 128;
                        if ((closeStep % 2 != 0 ? 68 : 70) != 68) {
                            cursor.close();
                        } else {
                            cursor.close();
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    int exitStep = seedB + 67;
                    seedA = exitStep % 128;
                    if (exitStep % 2 != 0) {
                        try {
                            int unused = 42 / 0;
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Returns the filled map, or an empty one when no row matched.
                    return result;
                }
            }
            // Failure path for the query and the row reads: the cursor is released before the
            // saved throwable is rethrown.
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from the shared char table: takes a slice, optionally mixes it with the mask,
    // rotates, reverses and shifts it, then stores the result in out[0].
    private static void decode(boolean reverse, int[] params, String mask, Object[] out) {
        try {
            // Each byte of the mask later picks one of two mixing methods for the character at the
            // same position; a null mask skips mixing entirely.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            // The DecodeState doubles as the loop index for the mixing, reversing and shifting
            // loops, and is passed to a reflected step method.
            DecodeState cursor = new DecodeState();
            // params layout: index 0 is the start in the table, 1 the slice length, 2 the amount
            // subtracted from each char, and 3 the left rotation.
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable error;
            failed: {
                // Each table char is first passed through a reflected one-argument method. The
                // results go into a fresh array that replaces the local reference only, leaving
                // the static charTable unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The Method is looked up by an integer key. Reflection runs only when
                            // the cache misses, and the result is stored for later calls,
                            // including calls from other decodes.
                            Object method = ReflectionCache.methodCache.get(123012079);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.green(0) + 41))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(123012079, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mapped[index] = charValue;
                    }
                    int step = cursorB + 27;
                    cursorA = step % 128;
                    int parity = step % 2;
                    table = mapped;
                }
                char[] chars = new char[count];
                // Copies count chars starting at start; for example, start 3 and count 8 takes
                // table[3] through table[10].
                System.arraycopy(table, start, chars, 0, count);
                // With a mask, each position is rebuilt by a reflected two-argument method, chosen
                // by whether that mask byte equals 1. The method gets the current char and the
                // previous output char, so each output char depends on the one before it.
                if ((maskBytes != null ? 77 : 6) != 6) {
                    int step = cursorA + 121;
                    cursorB = step % 128;
                    if (step % 2 == 0) {}
                    char[] buffer = new char[count];
                    cursor.length = 0;
                    char previous = '\0';
                    while ((cursor.length < count ? 30 : 58) == 30) {
                        int loopStep = cursorA + 31;
                        cursorB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (maskBytes[cursor.length] == 1) {
                            int position = cursor.length;
                            char current = chars[cursor.length];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1475644584);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(length > 0.0F ? 1
                                            : length == 0.0F ? 0 : -1,
                                            (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            40 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1475644584, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            buffer[position] = charValue;
                        } else {
                            int position = cursor.length;
                            char current = chars[cursor.length];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1186866459);
                                if (method == null) {
                                    int axis = MotionEvent.axisFromString("") + 1;
                                    char opacity = (char) Drawable.resolveOpacity(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(axis, opacity,
                                            42
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1186866459, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            buffer[position] = charValue;
                        }
                        // previous is set to the char just written, which chains it into the
                        // mixing of the next position.
                        previous = buffer[cursor.length];
                        // Nothing else in this loop changes cursor.length, so the loop ends only
                        // because of what this reflected call does to the shared DecodeState.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-811294887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop()
                                        >> 8, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-811294887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    // The mixed buffer replaces the slice, and the rotation, reverse and shift
                    // steps that follow work on it.
                    chars = buffer;
                }
                if ((rotation > 0 ? 59 : 49) != 49) {
                    int step = cursorA + 73;
                    cursorB = step % 128;
                    if (step % 2 == 0) {
                        char[] buffer = new char[count];
                        System.arraycopy(chars, 1, buffer, 1, count);
                        System.arraycopy(buffer, 1, chars, count - rotation, rotation);
                        System.arraycopy(buffer, rotation, chars, 0, count + rotation);
                    } else {
                        // This branch rotates left by rotation: with count 5, rotation 2 and
                        // "abcde", chars[3..4] get "ab" and chars[0..2] get "cde", which gives
                        // "cdeab".
                        char[] buffer = new char[count];
                        System.arraycopy(chars, 0, buffer, 0, count);
                        int split = count - rotation;
                        System.arraycopy(buffer, 0, chars, split, rotation);
                        System.arraycopy(buffer, rotation, chars, 0, split);
                    }
                }
                // Reversing writes chars[count - 1 - i] into buffer[i]; for example, "abc" becomes
                // "cba".
                if ((reverse ? 0 : 1) != 1) {
                    char[] buffer = new char[count];
                    cursor.length = 0;
                    while (cursor.length < count) {
                        buffer[cursor.length] = chars[count - cursor.length - 1];
                        cursor.length++;
                    }
                    int step = cursorB + 35;
                    cursorA = step % 128;
                    int parity = step % 2;
                    chars = buffer;
                }
                // Each char is lowered by params[2]; for example, with shift 3, 'd' becomes 'a'. A
                // shift of 0 or less leaves the chars unchanged.
                if (shift > 0) {
                    cursor.length = 0;
                    while (cursor.length < count) {
                        chars[cursor.length] = (char) (chars[cursor.length] - params[2]);
                        cursor.length++;
                    }
                }
                // The result goes to out[0] instead of a return value, and each caller casts it
                // and interns it.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // when there is one, and callers see the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final synchronized int count(String key) {
        // Runs a raw query made of a decoded prefix, the pattern and a decoded suffix, and returns
        // column 0 of the first row as an int. No cursor or no row gives 0.
        Cursor cursor = null;
        noRow: {
            int total;
            int hasCursor;
            try {
                // As in getAll, '*' is replaced with '%' before the pattern is spliced into the
                // SQL text; for example, "k*" becomes "k%".
                String pattern = key.replace('*', '%');
                SQLiteDatabase database = this.db;
                StringBuilder builder = new StringBuilder();
                // Per decode's layout, these select a 48-character slice starting at index 35,
                // with no shift and no rotation.
                int[] prefixParams = new int[4];
                prefixParams[0] = 35;
                prefixParams[1] = 48;
                prefixParams[2] = 0;
                prefixParams[3] = 0;
                Object[] prefixOut = new Object[1];
                decode(true, prefixParams,
                        "",
                        prefixOut);
                StringBuilder query = builder.append(((String) prefixOut[0]).intern()).append(pattern);
                int[] suffixParams = {};
                Object[] suffixOut = new Object[1];
                decode(true, suffixParams, "", suffixOut);
                // rawQuery gets null selectionArgs, so the pattern takes effect only as literal
                // SQL text.
                cursor = database.rawQuery(query.append(((String) suffixOut[0]).intern()).toString(), null);
                // A null cursor, or one where moveToFirst fails, goes to the noRow path, which
                // closes the cursor if there is one and returns 0.
                if (cursor == null || (cursor.moveToFirst() ? 0 : 1) != 0) {
                    break noRow;
                }
                // Only the first column of the first row is read; getInt converts a non-integer
                // value according to SQLite's rules.
                total = cursor.getInt(0);
                hasCursor = cursor != null ? 55 : 31;
            } catch (Throwable e) {
                // An exception from the query or the read closes the cursor before it is rethrown,
                // so a failure does not keep the cursor open.
                if (cursor != null) {
                    cursor.close();
                }
                throw e;
            }
            if (hasCursor == 55) {
                int step = seedA + 107;
                seedB = step % 128;
                if (step % 2 == 0) {
                    cursor.close();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    cursor.close();
                }
            }
            // On success the cursor has been closed above, and the integer read from it is
            // returned.
            return total;
        }
        if (cursor != null) {
            int step = seedA + 123;
            seedB = step % 128;
            if (step % 2 == 0) {
                cursor.close();
                try {
                    int unused = 16 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                cursor.close();
            }
        }
        // The same 0 is returned for an empty result and for a null cursor.
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at each call site as an unchecked type, so checked throwables pass through
        // callers that have no throws clause; the RuntimeException return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Opens the store's database at version 1 and, on first creation, runs statements built by
     * decodeSegment. It is an inner class, so each instance is tied to the SqlStore that created
     * it.
     */
    final class DbHelper extends SQLiteOpenHelper {
        /**
         * cursorA, cursorB, flagState and flagCounter are parity counters reduced modulo 128, like
         * the ones in the outer class.
         */
        private static int cursorA;
        private static int cursorB = 1;
        private static int flagState = 1;
        /**
         * Key for decodeSegment: XORed with a fixed constant, it is the key passed to
         * permuteChars, and unchanged it is the third argument of the reflected per-char method.
         */
        private static long keyMask = -7349541369517865299L;
        private static int flagCounter;
        /**
         * Set to the enclosing store in the constructor.
         */
        private SqlStore outer;

        // Decodes an encoded SQL statement; the first four decoded chars are a key and are not part of the result.
        private static void decodeSegment(String encoded, int offset, Object[] out) {
            // Turns the encoded text into chars, permutes them with a key and offset, then
            // rewrites every char after the first four using one of those four and keyMask.
            // Reflection failures are rethrown unwrapped.
            int step = cursorB + 81;
            int next = step % 128;
            cursorA = next;
            int parity = step % 2;
            Object source;
            if ((encoded != null ? 11 : 91) != 91) {
                next += 31;
                cursorB = next % 128;
                if (next % 2 == 0) {
                    source = encoded.toCharArray();
                    try {
                        int unused = 29 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    // toCharArray gives a fresh copy, so the permute and rewrite steps never touch
                    // the caller's string.
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] encodedChars = (char[]) source;
            CipherState3 cipherState3 = new CipherState3();
            // permuteChars receives keyMask XOR a constant together with the caller's offset, and
            // the returned array is rewritten in place below.
            char[] decoded = CipherState3.permuteChars(keyMask ^ 0x98c59936b5d190bfL, encodedChars, offset);
            // Starting at 4 leaves the four leading key chars unchanged, so every later char can
            // be mixed with one of them.
            cipherState3.pos = 4;
            while ((cipherState3.pos < decoded.length ? 68 : 37) != 37) {
                int loopStep = cursorB + 125;
                cursorA = loopStep % 128;
                int loopParity = loopStep % 2;
                // offset is the char's index in the final statement; for example, pos 9 gives
                // offset 5.
                cipherState3.offset = cipherState3.pos - 4;
                int position = cipherState3.pos;
                // Each char is XORed with decoded[pos % 4], one of the four key chars; for
                // example, pos 9 uses decoded[1].
                long mixed = decoded[cipherState3.pos] ^ decoded[cipherState3.pos % 4];
                long stateOffset = cipherState3.offset;
                long key = keyMask;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = stateOffset;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(983860882);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) - 1, (char) (android.os.Process.myTid() >> 22),
                                    TextUtils.getOffsetAfter("", 0) + 41))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(983860882, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    decoded[position] = charValue;
                    // pos changes nowhere else in this loop, so the loop advances only through
                    // what this reflected call does to the shared CipherState3.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipherState3;
                        args[0] = cipherState3;
                        Object method = ReflectionCache.methodCache.get(-2082235053);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration()
                                    >> 16, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    View.MeasureSpec.getSize(0) + 41)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2082235053, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After both calls succeed the loop goes on to the next position; any
                        // failure drops to the unwrap-and-rethrow code below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // The cause is rethrown when there is one, so the exception from inside the
                // reflected method reaches the caller instead of its wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }
            // The four key chars are dropped; for example, a 20-char decoded array gives a 16-char
            // statement.
            out[0] = new String(decoded, 4, decoded.length - 4);
        }

        public DbHelper(Context context, String databaseName) {
            // No cursor factory is passed, and the version is fixed at 1, so SQLiteOpenHelper
            // calls onCreate only for a new database file.
            super(context, databaseName, null, 1);
            this.outer = SqlStore.this;
        }

        /**
         * The first decoded statement runs only when db is not read-only, and the second runs in
         * every case that reaches the end. Both go to execSQL, which throws on a failed statement
         * and so aborts the database open.
         */
        @Override
        public final void onCreate(SQLiteDatabase db) {
            int step = flagState + 59;
            flagCounter = step % 128;
            skipFirst: {
                if ((step % 2 != 0 ? 75 : 42) != 75) {
                    if (db.isReadOnly()) {
                        break skipFirst;
                    }
                } else {
                    boolean readOnly = db.isReadOnly();
                    int writable;
                    try {
                        int unused = 96 / 0;
                        writable = !readOnly ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (writable == 0) {
                        break skipFirst;
                    }
                }
                // The offset passed to decodeSegment comes from a platform value and feeds its
                // permuteChars step.
                int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                Object[] out = new Object[1];
                decodeSegment("",
                        offset, out);
                db.execSQL(((String) out[0]).intern());
                int next = flagState + 101;
                flagCounter = next % 128;
                int parity = next % 2;
            }
            // Whether or not the first statement ran, this second decoded statement is always
            // executed, with its offset taken from a TextUtils call.
            int indexOf = TextUtils.indexOf("", "", 0);
            Object[] out = new Object[1];
            decodeSegment("",
                    indexOf, out);
            db.execSQL(((String) out[0]).intern());
        }

        /**
         * Runs no SQL and changes no schema for any version pair; its only effect on this class's
         * state is updating flagCounter.
         */
        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int step = flagState + 3;
            flagCounter = step % 128;
            if ((step % 2 != 0 ? 5 : 49) != 49) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }
}
