/*
 * Turns a positional argument list into field lookups on the reflection service from
 * ServiceLocator. Arguments are read by index with castArg. The type of the first argument picks
 * the path: a Class leads to a lookup keyed by a Target, a Class or a name, and any other object
 * has its runtime class scanned. The static counters counterB and counterC are rewritten on most
 * calls. In findFieldByName, the parity of counterB decides which index is read as the name.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldLookup extends BridgeBase {
  private static int keyInt;
  private static long keyLong;
  private static int counterB = 1;
  private static char keyChar;
  private static int counterC;

  /**
   * Only plain[0] is read, as the argument list. A Class first argument with at least a Target
   * after it returns lookupFields for that class. Any other first argument has its runtime class
   * queried, with -1 and null as the last query arguments. Every other case ends in a new empty
   * ArrayList, for example a lone Class with no Target.
   */
  public static Object listFields(Object[] plain, int xorLong, int keyOffset, int xorInt) {

    List<Object> args = (List<Object>) plain[0];
    int i = counterC + 25;
    counterB = i % 128;
    int i1 = i % 2;

    boolean isInstance = !(args.get(0) instanceof Class);
    if (isInstance != true) {
      int i2 = counterB + 79;
      counterC = i2 % 128;
      int i3 = i2 % 2;
      if (args.size() > 1) {
        i3 = counterC + 11;
        counterB = i3 % 128;
        Class ownerClass = castArg(args, 0, Class.class);
        Target nameProvider = castArg(args, 1, Target.class);
        return ServiceLocator.getInstance().getReflection().lookupFields(ownerClass, nameProvider);
      }
    } else {

      Object obj = castArg(args, 0, Object.class);
      // The Boolean flag is optional and defaults to false when only the object was passed.
      boolean boolType = args.size() > 1 ? castArg(args, 1, Boolean.class).booleanValue() : false;
      ServiceLocator.getInstance().getReflection();
      Field[] fields = FieldQueryBuilder.queryFields(obj.getClass(), boolType, -1, null);
      // A null query result becomes an empty list below rather than null.
      if (fields != null) {
        return Arrays.asList(fields);
      }

    }
    return new ArrayList();
  }

  /**
   * Expects a Class at index 0 and a Target at index 1, and returns lookupField's result
   * unchanged, including null.
   */
  public static Field findField(List<Object> args) {
    int i = counterB + 27;
    counterC = i % 128;
    int i1 = i % 2;
    Class ownerClass = castArg(args, 0, Class.class);
    Target nameProvider = castArg(args, 1, Target.class);
    Field field = ServiceLocator.getInstance().getReflection().lookupField(ownerClass, nameProvider);

    i1 = counterB + 111;
    counterC = i1 % 128;
    if (i1 % 2 != 0) {
      ((Object) null).hashCode();
    }
    return field;

  }

  /**
   * Accepts three shapes: (Class, Target) looks a field up through the Target, (Class, Class)
   * looks a field up by its type in the first class, and (object, Class) does the same type lookup
   * on the object's runtime class.
   */
  public static Field findFieldFromArgs(List<Object> args) {
    Field field;

    boolean isClass = (args.get(0) instanceof Class);

    if (isClass) {
      int i = counterB + 47;
      counterC = i % 128;
      int i1 = i % 2;
      Class type = castArg(args, 0, Class.class);
      // The second argument's kind picks between a Target lookup and a type lookup.
      boolean isValue = (args.get(1) instanceof Class);

      if (isValue != true) {
        Target state = castArg(args, 1, Target.class);
        field = ServiceLocator.getInstance().getReflection().lookupField(type, state);
        i = counterB + 67;
        counterC = i % 128;
        i1 = i % 2;
        return field;
      } else {
        Class value = castArg(args, 1, Class.class);
        field = ServiceLocator.getInstance().getReflection().lookupFieldType(type, value);
        return field;
      }
    } else {
      Object obj = castArg(args, 0, Object.class);
      Class type = castArg(args, 1, Class.class);
      field = ServiceLocator.getInstance().getReflection().lookupFieldType(obj.getClass(), type);
      return field;
    }

  }

  /**
   * Reads a Class and a String from the list and hands both to lookupFieldByName, which gives the
   * result.
   */
  public static Field findFieldByName(List<Object> args) {
    int i = counterB + 45;
    counterC = i % 128;
    int i1 = i % 2;

    Class classType;
    String fieldName;

    if (i1 != 0) {
      classType = castArg(args, 0, Class.class);
      fieldName = castArg(args, 0, String.class);
    } else {
      classType = castArg(args, 0, Class.class);
      fieldName = castArg(args, 1, String.class);
    }
    return ServiceLocator.getInstance().getReflection().lookupFieldByName(classType, fieldName);
  }

  /**
   * Returns a new Target.Builder from FieldQueryBuilder.newBuilder.
   */
  public static Target.Builder getDefaultProvider() {
    int i = counterB + 19;
    counterC = i % 128;
    int i1 = i % 2;

    ServiceLocator.getInstance().getReflection();
    Target.Builder builder = FieldQueryBuilder.newBuilder();
    if (i1 != 0) {
      int length = ((Object[]) null).length;
    }

    int i2 = counterB + 123;
    counterC = i2 % 128;

    if (i2 % 2 != 0) {
      int quotient = 99 / 0;
      return builder;
    }
    return builder;
  }

  /**
   * Assigns the static key fields. It is called once from the static initializer, before any other
   * static code here runs.
   */
  static void initTables() {
    keyInt = -919218910;
    keyLong = -6542782394566060766L;
    keyChar = '\u5bd9';
  }

  /**
   * Wraps the list in a one-element array because listFields reads its arguments from plain[0].
   * The result is cast to List<Field>.
   */
  public static List<Field> getAllFields(List<Object> args) {
    return (List) listFields(new Object[]{args}, 818924402, -818924402, (int) System.currentTimeMillis());
  }

  static {
    initTables();
    // The return values of these framework calls are discarded.
    TextUtils.getCapsMode("", 0, 0);
    ViewConfiguration.getTouchSlop();
    android.os.Process.myPid();
    ViewConfiguration.getMaximumFlingVelocity();
    ExpandableListView.getPackedPositionType(0L);
    ViewConfiguration.getTapTimeout();
    ViewConfiguration.getKeyRepeatTimeout();
    ViewConfiguration.getScrollDefaultDelay();
    ViewConfiguration.getFadingEdgeLength();
    ViewConfiguration.getLongPressTimeout();
    int i = counterB + 61;
    counterC = i % 128;
    int i1 = i % 2;
  }
}
