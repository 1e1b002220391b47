/*
 * Describes one slot: its name, its value type, its flags and the accessor that reaches it on a
 * component. Flags start as CONFIG, so a new slot is a config property until ACTION is set. For
 * slots without an Acc_ class, fromMember builds a FieldAccessor or MethodAccessor over
 * reflection. These accessors convert between the VM's byte, int, long, float, double and Buf
 * values and the member's Java types.
 */
package teltaria.vm.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import teltaria.vm.SlotAccessor;
import teltaria.vm.StrRef;

/**
 * A slot of a type: a property, or an action when it is flagged ACTION. Its accessor reads, writes
 * or invokes it on a component.
 */
public class Slot
{
  public static final int ACTION = 0x01;
  public static final int CONFIG = 0x02;
  public static final int ASSTR = 0x04;

  public StrRef name;
  public Type type;
  public int id;
  public int flags = CONFIG;
  public SlotAccessor accessor;

  public byte isProp() { return (byte)((flags & ACTION) == 0 ? 1 : 0); }
  public byte isAction() { return (byte)((flags & ACTION) != 0 ? 1 : 0); }
  /**
   * Actions never count as config, even though the CONFIG bit starts set.
   */
  public byte isConfig() { return (byte)((flags & (ACTION | CONFIG)) == CONFIG ? 1 : 0); }
  public byte isAsStr() { return (byte)((flags & ASSTR) != 0 ? 1 : 0); }
  boolean isActionFlag() { return (flags & ACTION) != 0; }

  /** 1 if this is a property that the filter asks for: 'c' config, 'r' runtime, '*' all. */
  public byte matchProp(int filter)
  {
    if (isProp() == 0) return 0;
    if (filter == 'c') return isConfig();
    // XOR flips 0 and 1, so 'r' picks the properties that are not config.
    if (filter == 'r') return (byte)(isConfig() ^ 1);
    // Any other filter acts like '*'.
    return 1;
  }

  public String toString() { return name.toString(); }

  /** An accessor over the Java field or method of this name, for slots without an Acc_ class. */
  void fromMember(Class<?> cls, String sn)
  {
    // Fields are searched up the superclass chain, private ones included.
    for (Class<?> c = cls; c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(sn);
        f.setAccessible(true);
        type = valueType(f.getType());
        accessor = new FieldAccessor(f);
        return;
      }
      catch (NoSuchFieldException e) {}
    }
    // Only public methods count, inherited ones included; the first one returned with this name
    // and at most one parameter becomes an action.
    for (Method m : cls.getMethods())
    {
      if (!m.getName().equals(sn) || m.getParameterCount() > 1) continue;
      flags |= ACTION;
      type = m.getParameterCount() == 0 ? KitConst.typevoid : valueType(m.getParameterTypes()[0]);
      accessor = new MethodAccessor(m);
      return;
    }
  }

  static Type valueType(Class<?> ft)
  {
    return ft == boolean.class ? KitConst.typebool : ft == byte.class ? KitConst.typebyte
      : ft == short.class ? KitConst.typeshort : ft == int.class ? KitConst.typeint
      : ft == long.class ? KitConst.typelong : ft == float.class ? KitConst.typefloat
      : ft == double.class ? KitConst.typedouble : KitConst.typeBuf;
  }

  static final class FieldAccessor extends SlotAccessor
  {
    final Field f;
    FieldAccessor(Field f) { this.f = f; }
    Object get(Object o) { try { return f.get(o); } catch (IllegalAccessException e) { throw new IllegalStateException(e); } }
    void set(Object o, Object v) { try { f.set(o, v); } catch (IllegalAccessException e) { throw new IllegalStateException(e); } }
    /**
     * A boolean field reads as 1 or 0; a numeric field is narrowed to its low byte.
     */
    public byte getBool(Object o) { Object v = get(o); return v instanceof Boolean ? (byte)((Boolean)v ? 1 : 0) : ((Number)v).byteValue(); }
    public int getInt(Object o) { return ((Number)get(o)).intValue(); }
    public long getLong(Object o) { return ((Number)get(o)).longValue(); }
    public float getFloat(Object o) { return ((Number)get(o)).floatValue(); }
    public double getDouble(Object o) { return ((Number)get(o)).doubleValue(); }
    public Object getBuf(Object o) { return get(o); }
    /**
     * A boolean field takes v != 0; any other field takes the byte boxed as a Byte, which
     * Field.set widens to the field's type.
     */
    public void setBool(Object o, byte v) { set(o, f.getType() == boolean.class ? (Object)(v != 0) : (Object)v); }
    public void setInt(Object o, int v)
    {
      Class<?> t = f.getType();
      set(o, t == byte.class ? (Object)(byte)v : t == short.class ? (Object)(short)v : (Object)v);
    }
    public void setLong(Object o, long v) { set(o, v); }
    public void setFloat(Object o, float v) { set(o, v); }
    public void setDouble(Object o, double v) { set(o, v); }
  }

  static final class MethodAccessor extends SlotAccessor
  {
    final Method m;
    MethodAccessor(Method m) { this.m = m; }
    public void invokeVoid(Object o) { call(o); }
    /**
     * A boolean parameter takes v != 0; any other parameter gets the byte as it is.
     */
    public void invokeBool(Object o, byte v) { call(o, m.getParameterTypes()[0] == boolean.class ? (Object)(v != 0) : (Object)v); }
    public void invokeInt(Object o, int v)
    {
      Class<?> t = m.getParameterTypes()[0];
      call(o, t == byte.class ? (Object)(byte)v : t == short.class ? (Object)(short)v : (Object)v);
    }
    public void invokeLong(Object o, long v) { call(o, v); }
    public void invokeFloat(Object o, float v) { call(o, v); }
    public void invokeDouble(Object o, double v) { call(o, v); }
    public void invokeBuf(Object o, Object v) { call(o, v); }
    void call(Object o, Object... args)
    {
      // Failures, including an exception thrown by the method itself, come back as an
      // IllegalStateException.
      try { m.invoke(o, args); }
      catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
  }
}
