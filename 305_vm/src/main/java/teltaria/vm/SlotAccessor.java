/*
 * Base class for slot accessors. Every member throws UnsupportedOperationException unless a
 * subclass overrides it, so a call from the wrong group fails at once, such as getInt on an
 * accessor that implements only getFloat. The component to work on is always passed in as o.
 */
package teltaria.vm;

/**
 * Reads, writes or invokes one slot of a component. Each Acc_Type_slot class of a kit overrides one
 * group: a get/set pair, getBuf, or one invoke method.
 */
public class SlotAccessor
{
  public SlotAccessor() {}

  /**
   * These are the readers; bool values travel as a byte.
   */
  public byte getBool(Object o) { throw new UnsupportedOperationException(); }
  public int getInt(Object o) { throw new UnsupportedOperationException(); }
  public long getLong(Object o) { throw new UnsupportedOperationException(); }
  public float getFloat(Object o) { throw new UnsupportedOperationException(); }
  public double getDouble(Object o) { throw new UnsupportedOperationException(); }
  public Object getBuf(Object o) { throw new UnsupportedOperationException(); }

  /**
   * These are the writers, each paired with the getter of the same kind.
   */
  public void setBool(Object o, byte v) { throw new UnsupportedOperationException(); }
  public void setInt(Object o, int v) { throw new UnsupportedOperationException(); }
  public void setLong(Object o, long v) { throw new UnsupportedOperationException(); }
  public void setFloat(Object o, float v) { throw new UnsupportedOperationException(); }
  public void setDouble(Object o, double v) { throw new UnsupportedOperationException(); }

  /**
   * These call a method slot: invokeVoid with no argument, the others with one argument of the
   * named kind.
   */
  public void invokeVoid(Object o) { throw new UnsupportedOperationException(); }
  public void invokeBool(Object o, byte v) { throw new UnsupportedOperationException(); }
  public void invokeInt(Object o, int v) { throw new UnsupportedOperationException(); }
  public void invokeLong(Object o, long v) { throw new UnsupportedOperationException(); }
  public void invokeFloat(Object o, float v) { throw new UnsupportedOperationException(); }
  public void invokeDouble(Object o, double v) { throw new UnsupportedOperationException(); }
  public void invokeBuf(Object o, Object v) { throw new UnsupportedOperationException(); }
}
