/*
 * propagate runs once for each link. It finds both ends by unsigned id and both slots by unsigned
 * index, and returns false when any of them is missing. Values pass through Component.value as a
 * double and are converted to the target's type, and the setters raise a change only on a real
 * difference. A target that is an action taking a value goes through handOn, which fires only when
 * the source value differs from last.
 */
package teltaria.vm.sys;

/**
 * A link carries the value of fromComp's fromSlot to toComp's toSlot each scan. nextTo chains the
 * links into one component (Component.linksTo), nextFrom the links out of one (linksFrom).
 */
public class Link
{
  public short fromComp;
  public byte fromSlot;
  public short toComp;
  public byte toSlot;
  public Link nextTo;
  public Link nextFrom;
  /** The value last handed to an action that takes one. */
  Object last;

  /** Copies the value across; false when an end is gone. */
  boolean propagate(App app)
  {
    Component from = app.lookup(fromComp & 0xffff), to = app.lookup(toComp & 0xffff);
    if (from == null || to == null) return false;
    Slot fs = from.type.slot(fromSlot & 0xff), ts = to.type.slot(toSlot & 0xff);
    if (fs == null || ts == null) return false;
    Type t = ts.type;
    if (ts.isAction() != 0)
    {
      // A void action fires every scan, except when its source is a bool that reads false.
      if (t == KitConst.typevoid) { if (fs.type == KitConst.typebool && from.value(fs) == 0) return true; }
      else return handOn(from, fs, to, ts);
    }
    if (t == KitConst.typebool) to.setBool(ts, fs.type == KitConst.typebool ? from.getBool(fs) : (byte)(from.value(fs) != 0 ? 1 : 0));
    else if (t == KitConst.typebyte || t == KitConst.typeshort || t == KitConst.typeint) to.setInt(ts, (int)from.value(fs));
    else if (t == KitConst.typelong) to.setLong(ts, fs.type == KitConst.typelong ? from.getLong(fs) : (long)from.value(fs));
    else if (t == KitConst.typefloat) to.setFloat(ts, (float)from.value(fs));
    else if (t == KitConst.typedouble) to.setDouble(ts, from.value(fs));
    else if (t == KitConst.typeBuf && fs.type == KitConst.typeBuf)
    {
      Buf a = (Buf)from.getBuf(fs), b = (Buf)to.getBuf(ts);
      // Buffers are compared over their used bytes and are copied, with a change event, only when
      // they differ.
      if (!java.util.Arrays.equals(a.bytes, 0, a.size, b.bytes, 0, b.size)) { b.copyFromBuf(a); to.changed(ts); }
    }
    else if (t == KitConst.typevoid) to.invoke(ts);
    return true;
  }

  /** Invokes an action that takes a value with the linked value, each time that value changes. */
  private boolean handOn(Component from, Slot fs, Component to, Slot ts)
  {
    Buf b = fs.type == KitConst.typeBuf ? (Buf)from.getBuf(fs) : null;
    double v = from.value(fs);
    long l = fs.type == KitConst.typelong ? from.getLong(fs) : (long)v;
    // A long source is boxed as Long and every other as Double, so an int 5 is stored as 5.0.
    // Because last starts null, the first call always fires.
    Object now = b != null ? b.toString() : fs.type == KitConst.typelong ? (Object)l : (Object)v;
    if (now.equals(last)) return true;
    last = now;
    Type t = ts.type;
    if (t == KitConst.typebool) ts.accessor.invokeBool(to, (byte)(fs.type == KitConst.typebool ? v : v != 0 ? 1 : 0));
    else if (t == KitConst.typebyte || t == KitConst.typeshort || t == KitConst.typeint) ts.accessor.invokeInt(to, (int)v);
    else if (t == KitConst.typelong) ts.accessor.invokeLong(to, l);
    else if (t == KitConst.typefloat) ts.accessor.invokeFloat(to, (float)v);
    else if (t == KitConst.typedouble) ts.accessor.invokeDouble(to, v);
    else if (b != null) ts.accessor.invokeBuf(to, b);
    return true;
  }
}
