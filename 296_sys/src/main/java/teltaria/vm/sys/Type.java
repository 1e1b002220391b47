/*
 * Describes one component type and builds its slot table. resolve does its work once per type.
 * When base is unset, it takes the first Java superclass registered in Kit.byClass as the base. It
 * resolves that base first, then lays out the base's slots followed by this type's own. make
 * builds instances by reflection, and findSlot and slot look slots up by name or by id.
 */
package teltaria.vm.sys;

import java.util.ArrayList;
import java.util.List;
import teltaria.vm.StrRef;

/**
 * A component type: its kit, base type and slots (the base type's slots first, so a slot's id is
 * its index in slots; a slot declared again under a base slot's name takes that one's place).
 */
public class Type
{
  public StrRef name;
  public int id;
  public Kit kit;
  public Type base;
  public Slot[] slots = new Slot[0];
  public int slotsLen;
  public Class<?> javaClass;
  /**
   * These are the slots the type declares itself, in order; resolve merges them into slots.
   */
  final List<Slot> declared = new ArrayList<>();
  private boolean resolved;

  /** 1 if this type is t or derives from it. */
  public byte is(Type t)
  {
    for (Type x = this; x != null; x = x.base) if (x == t) return 1;
    return 0;
  }

  public Slot findSlot(StrRef name)
  {
    if (name == null) return null;
    String n = name.toString();
    for (int i = 0; i < slotsLen; i++) if (slots[i].name.toString().equals(n)) return slots[i];
    return null;
  }

  public Slot slot(int id) { return id >= 0 && id < slotsLen ? slots[id] : null; }

  public String qname() { return kit + "::" + name; }

  public String toString() { return qname(); }

  synchronized void resolve()
  {
    if (resolved) return;
    // The flag is set before the work begins, so any later call returns at once.
    resolved = true;
    if (javaClass != null)
      for (Class<?> c = javaClass.getSuperclass(); c != null && base == null; c = c.getSuperclass())
        base = Kit.byClass.get(c);
    List<Slot> all = new ArrayList<>();
    if (base != null) { base.resolve(); for (int i = 0; i < base.slotsLen; i++) all.add(base.slots[i]); }
    for (Slot s : declared)
    {
      // a slot that the base type already names is this type's own in the base slot's place
      int i = 0;
      while (i < all.size() && !all.get(i).name.toString().equals(s.name.toString())) i++;
      // For example, base slots [a, b] with declared [b, c] give [a, b', c]: b' takes id 1 and c
      // takes id 2, so the base's ids keep their meaning in the derived type.
      s.id = i;
      if (i < all.size()) all.set(i, s); else all.add(s);
    }
    slots = all.toArray(new Slot[0]);
    slotsLen = slots.length;
  }

  /** A new, initialised instance of this type, or null when it has no component class. */
  public Component make()
  {
    if (javaClass == null || !Component.class.isAssignableFrom(javaClass)) return null;
    try
    {
      Component c = (Component)javaClass.getDeclaredConstructor().newInstance();
      c._iInit();
      // The type is filled in only when _iInit left it null; subclasses such as User set their own
      // there.
      if (c.type == null) c.type = this;
      return c;
    }
    catch (ReflectiveOperationException e) { throw new IllegalStateException("cannot make " + this, e); }
  }
}
