/*
 * Gives every component its base behaviour: reading and writing slot values through each slot's
 * accessor, raising change events, walking the id-linked tree through Sys.app, and coding slot
 * values in a big-endian binary form. setX reads the current value first and writes only when it
 * differs, so changed runs once per real change and every watch sees a pending flag. loadProp
 * reads exactly what saveProp writes, slot type by slot type, so the two must stay in step with
 * the methods of InStream and OutStream.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/**
 * The base of every component. The app gives each an id and keeps the tree by ids: parent,
 * children (the first child) and nextSibling are ids, -1 (0xffff unsigned) for none. _iInit is the
 * initialiser that the kits' classes chain; setX writes a slot and calls changed when its value
 * changes.
 */
public class Component
{
  public Type type;
  public short id = -1;
  public int meta;
  public StrRef name = StrRef.make(31);
  public short parent = -1;
  public short children = -1;
  public short nextSibling = -1;
  public Link linksTo;
  public Link linksFrom;
  /**
   * One byte of pending-event bits for each of App.MAX_WATCHES watches; changed sets a bit in all
   * of them.
   */
  public byte[] watchFlags = new byte[App.MAX_WATCHES];
  /** The component's UUID as text; empty until initUUID gives it one. */
  public Buf uuid = new Buf(37);

  public Component() {}

  public void _iInit() { type = KitConst.typeComponent; meta = 1; }

  public void loaded() {}
  public void start() {}
  public void stop() {}
  public void execute() {}

  /** Marks the change as pending for every watch: a config event for a config slot, else a runtime one. */
  public void changed(Slot slot)
  {
    // A null slot counts as runtime, and so does an action, since isConfig is 0 for actions.
    int bit = slot != null && slot.isConfig() != 0 ? Watch.SUB_CONFIG : Watch.SUB_RUNTIME;
    for (int i = 0; i < watchFlags.length; i++) watchFlags[i] |= bit;
  }

  public void initUUID(byte force)
  {
    // The UUID text is 36 characters, which with its NUL fills the 37-byte buffer exactly, size
    // 37.
    if (uuid.size == 0 || force != 0) uuid.copyFromStr(StrRef.of(java.util.UUID.randomUUID().toString()));
  }

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public byte getBool(Slot s) { return s.accessor.getBool(this); }
  public int getInt(Slot s) { return s.accessor.getInt(this); }
  public long getLong(Slot s) { return s.accessor.getLong(this); }
  public float getFloat(Slot s) { return s.accessor.getFloat(this); }
  public double getDouble(Slot s) { return s.accessor.getDouble(this); }
  public Object getBuf(Slot s) { return s.accessor.getBuf(this); }

  public void setBool(Slot s, byte v) { if (s.accessor.getBool(this) != v) { s.accessor.setBool(this, v); changed(s); } }
  public void setInt(Slot s, int v) { if (s.accessor.getInt(this) != v) { s.accessor.setInt(this, v); changed(s); } }
  public void setLong(Slot s, long v) { if (s.accessor.getLong(this) != v) { s.accessor.setLong(this, v); changed(s); } }

  public void setFloat(Slot s, float v)
  {
    // Bits are compared, not values, so NaN written over NaN is no change, while 0.0 written over
    // -0.0 is one.
    if (Float.floatToIntBits(s.accessor.getFloat(this)) != Float.floatToIntBits(v)) { s.accessor.setFloat(this, v); changed(s); }
  }

  public void setDouble(Slot s, double v)
  {
    if (Double.doubleToLongBits(s.accessor.getDouble(this)) != Double.doubleToLongBits(v)) { s.accessor.setDouble(this, v); changed(s); }
  }

  /** Invokes a void action. */
  public void invoke(Slot s) { s.accessor.invokeVoid(this); }

  /** Reads any value slot as a double (bools as 0/1); Buf slots read as 0. */
  double value(Slot s)
  {
    Type t = s.type;
    if (t == KitConst.typebool) return getBool(s);
    // byte and short slots are read through getInt, so every integer of up to 32 bits arrives as
    // an int.
    if (t == KitConst.typebyte || t == KitConst.typeshort || t == KitConst.typeint) return getInt(s);
    if (t == KitConst.typelong) return getLong(s);
    if (t == KitConst.typefloat) return getFloat(s);
    if (t == KitConst.typedouble) return s.accessor.getDouble(this);
    return 0;
  }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  /** The direct child of this name, or null. */
  public Component lookupByName(StrRef n)
  {
    if (Sys.app == null || n == null) return null;
    String s = n.toString();
    // Ids are masked to unsigned before lookup, so -1 becomes 0xffff; the walk ends when lookup
    // returns null.
    for (Component c = Sys.app.lookup(children & 0xffff); c != null; c = Sys.app.lookup(c.nextSibling & 0xffff))
      if (c.name.toString().equals(s)) return c;
    return null;
  }

  /** The components from the app down to this one. */
  public Component[] path()
  {
    java.util.ArrayList<Component> l = new java.util.ArrayList<>();
    // Each parent is inserted at the front while climbing, so the root comes first and this
    // component last.
    for (Component c = this; c != null; c = Sys.app.lookup(c.parent & 0xffff)) l.add(0, c);
    return l.toArray(new Component[0]);
  }

////////////////////////////////////////////////////////////////
// Binary form of slots (tcom)
////////////////////////////////////////////////////////////////

  public void saveProp(OutStream out, Slot s)
  {
    Type t = s.type;
    if (t == KitConst.typebool) out.write(getBool(s));
    else if (t == KitConst.typebyte) out.write(getInt(s));
    else if (t == KitConst.typeshort) out.writeI2(getInt(s));
    else if (t == KitConst.typeint) out.writeI4(getInt(s));
    else if (t == KitConst.typelong) out.writeI8(getLong(s));
    else if (t == KitConst.typefloat) out.writeF4(getFloat(s));
    else if (t == KitConst.typedouble) out.writeF8(getDouble(s));
    else if (t == KitConst.typeBuf)
    {
      Buf b = (Buf)getBuf(s);
      // A string goes out with its NUL; a raw buffer goes out as a 2-byte length and then the
      // bytes, so size 3 writes 00 03 and three bytes.
      if (s.isAsStr() != 0) out.writeStr(b.toStr());
      else { out.writeI2(b.size); out.writeBytes(b.bytes, 0, b.size); }
    }
  }

  /** Writes the id-less properties that match the filter ('c', 'r' or '*'). */
  public void saveProps(OutStream out, int filter)
  {
    for (int i = 0; i < type.slotsLen; i++)
      if (type.slots[i].matchProp(filter) != 0) saveProp(out, type.slots[i]);
  }

  public void loadProp(InStream in, Slot s)
  {
    Type t = s.type;
    if (t == KitConst.typebool) setBool(s, (byte)in.read());
    else if (t == KitConst.typebyte) setInt(s, in.read());
    else if (t == KitConst.typeshort) setInt(s, in.readU2());
    else if (t == KitConst.typeint) setInt(s, in.readS4());
    else if (t == KitConst.typelong) setLong(s, in.readS8());
    else if (t == KitConst.typefloat) setFloat(s, Float.intBitsToFloat(in.readS4()));
    else if (t == KitConst.typedouble) setDouble(s, Double.longBitsToDouble(in.readS8()));
    else if (t == KitConst.typeBuf)
    {
      Buf b = (Buf)getBuf(s);
      if (s.isAsStr() != 0) { b.copyFromStr(in.readStr()); }
      else { int n = in.readU2(); byte[] tmp = new byte[n]; in.readBytes(tmp, 0, n); b.copyFromBytes(tmp, 0, n); }
      // The Buf is filled in place rather than through a setter, so the change event is raised
      // here on every load, even when the bytes are unchanged.
      changed(s);
    }
  }

  /** Reads an action's argument from the stream and invokes it. */
  public void invokeAction(InStream in, Slot s)
  {
    Type t = s.type;
    if (t == KitConst.typevoid) s.accessor.invokeVoid(this);
    else if (t == KitConst.typebool) s.accessor.invokeBool(this, (byte)in.read());
    else if (t == KitConst.typebyte) s.accessor.invokeInt(this, in.read());
    else if (t == KitConst.typeshort) s.accessor.invokeInt(this, in.readU2());
    else if (t == KitConst.typeint) s.accessor.invokeInt(this, in.readS4());
    else if (t == KitConst.typelong) s.accessor.invokeLong(this, in.readS8());
    else if (t == KitConst.typefloat) s.accessor.invokeFloat(this, Float.intBitsToFloat(in.readS4()));
    else if (t == KitConst.typedouble) s.accessor.invokeDouble(this, Double.longBitsToDouble(in.readS8()));
    else
    {
      // A string argument is cut to 255 characters plus NUL; a raw one gets a Buf resized to
      // exactly its length.
      Buf b = new Buf(256);
      if (s.isAsStr() != 0) b.copyFromStr(in.readStr());
      else { int n = in.readU2(); byte[] tmp = new byte[n]; in.readBytes(tmp, 0, n); b._iInit(n); b.copyFromBytes(tmp, 0, n); }
      s.accessor.invokeBuf(this, b);
    }
  }

  public String toString() { return name + "(" + type + ")"; }
}
