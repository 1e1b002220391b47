/*
 * Static entry points through which the VM's native calls reach a component's slots; ctx is
 * ignored. Reads go through Component's getters. Invokes call the slot's accessor directly, so
 * they bypass Component and raise no change event. getBuf casts the accessor's result to Buf, so
 * it throws ClassCastException for a slot whose value is not a Buf.
 */
package teltaria.vm.sys;

/** Native reflective slot access: reads, writes and invokes any component's slot. */
public class Component_n
{
  public static byte getBool(Component c, Slot s, Object ctx) { return c.getBool(s); }
  public static int getInt(Component c, Slot s, Object ctx) { return c.getInt(s); }
  public static long getLong(Component c, Slot s, Object ctx) { return c.getLong(s); }
  public static float getFloat(Component c, Slot s, Object ctx) { return c.getFloat(s); }
  public static double getDouble(Component c, Slot s, Object ctx) { return c.getDouble(s); }
  public static Buf getBuf(Component c, Slot s, Object ctx) { return (Buf)c.getBuf(s); }

  public static void invokeVoid(Component c, Slot s, Object ctx) { s.accessor.invokeVoid(c); }
  public static void invokeBool(Component c, Slot s, byte v, Object ctx) { s.accessor.invokeBool(c, v); }
  public static void invokeInt(Component c, Slot s, int v, Object ctx) { s.accessor.invokeInt(c, v); }
  public static void invokeLong(Component c, Slot s, long v, Object ctx) { s.accessor.invokeLong(c, v); }
  public static void invokeFloat(Component c, Slot s, float v, Object ctx) { s.accessor.invokeFloat(c, v); }
  public static void invokeDouble(Component c, Slot s, double v, Object ctx) { s.accessor.invokeDouble(c, v); }
  public static void invokeBuf(Component c, Slot s, Buf v, Object ctx) { s.accessor.invokeBuf(c, v); }
}
