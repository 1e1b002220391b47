/*
 * Builds the runtime description of each kit from the static fields of its KitConst class. reflect
 * registers the kit under the last segment of the class's package. It creates a Type for each
 * typeX field and a Slot for each slotT_s field, and stores these objects back into those fields.
 * A checksum mixes the kit name with every type and slot name, in the order that reflection
 * returns the fields. resolve must run after every kit has been reflected, since it links types
 * and names the kits' logs.
 */
package teltaria.vm.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import teltaria.vm.SlotAccessor;
import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

/**
 * A kit: one package of component types. Kit.reflect fills a KitConst's kit, types and slots.
 */
public class Kit
{
  public StrRef name;
  public int id;
  public int checksum;
  public Type[] types = new Type[0];
  Class<?> kitConst;

  /**
   * Registries shared by all kits, filled only inside the synchronized reflect.
   */
  static final List<Kit> all = new ArrayList<>();
  static final HashMap<String, Kit> byName = new HashMap<>();
  static final HashMap<Class<?>, Type> byClass = new HashMap<>();

  public static Kit find(String name) { return byName.get(name); }

  public String toString() { return name.toString(); }

  /** Fills kit, typeX and slotX_y of a KitConst class, in its order. */
  public static synchronized void reflect(Class<?> kc)
  {
    String pkg = kc.getPackageName();
    String kitName = pkg.substring(pkg.lastIndexOf('.') + 1);
    // A kit reflected a second time is left as it is.
    if (byName.containsKey(kitName)) return;
    Kit kit = new Kit();
    kit.name = VmUtil.strConst(kitName);
    // The kit id is its position in all, which is the order in which kits are reflected.
    kit.id = all.size();
    kit.kitConst = kc;
    all.add(kit);
    byName.put(kitName, kit);
    ArrayList<Type> types = new ArrayList<>();
    HashMap<String, Type> local = new HashMap<>();
    int sum = kitName.hashCode();
    try
    {
      for (Field f : kc.getDeclaredFields())
      {
        if (!Modifier.isStatic(f.getModifiers())) continue;
        if (f.getName().equals("kit") && f.getType() == Kit.class) f.set(null, kit);
        else if (f.getName().startsWith("type") && f.getType() == Type.class)
        {
          String tn = f.getName().substring(4);
          Type t = new Type();
          t.name = VmUtil.strConst(tn);
          t.kit = kit;
          // The Java class may be absent, which leaves javaClass null; only Component subclasses
          // are mapped in byClass.
          t.javaClass = load(pkg + "." + tn);
          if (t.javaClass != null && Component.class.isAssignableFrom(t.javaClass)) byClass.put(t.javaClass, t);
          types.add(t);
          local.put(tn, t);
          f.set(null, t);
          sum = sum * 31 + tn.hashCode();
        }
      }
      // the kits read a value type by its id: 1 bool ... 7 double, 8 Buf (sys declares Buf later)
      Type buf = local.get("Buf");
      // After the removal the list must still hold at least eight sys types, or the insert at
      // index 8 throws.
      if (kitName.equals("sys") && types.remove(buf)) types.add(8, buf);
      // Type ids are list positions, taken after Buf has moved.
      for (int i = 0; i < types.size(); i++) types.get(i).id = i;
      for (Field f : kc.getDeclaredFields())
      {
        if (!Modifier.isStatic(f.getModifiers()) || f.getType() != Slot.class || !f.getName().startsWith("slot")) continue;
        String rest = f.getName().substring(4);
        Type t = null;
        for (String tn : local.keySet())
          if (rest.startsWith(tn + "_") && (t == null || tn.length() > t.name.length())) t = local.get(tn);
        // Slot fields that name no type of this kit are skipped.
        if (t == null) continue;
        String sn = rest.substring(t.name.length() + 1);
        Slot s = makeSlot(pkg, t, sn);
        t.declared.add(s);
        f.set(null, s);
        sum = sum * 31 + sn.hashCode();
      }
    }
    catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    kit.types = types.toArray(new Type[0]);
    kit.checksum = sum;
    Sys.kits = all.toArray(new Kit[0]);
    Sys.kitsLen = Sys.kits.length;
  }

  static Class<?> load(String name)
  {
    try { return Class.forName(name, false, Kit.class.getClassLoader()); }
    catch (ClassNotFoundException | LinkageError e) { return null; }
  }

  /** A slot from its accessor class Acc_Type_slot, or from the Java member of that name. */
  static Slot makeSlot(String pkg, Type t, String sn)
  {
    Slot s = new Slot();
    s.name = VmUtil.strConst(sn);
    Class<?> acc = load(pkg + ".Acc_" + t.name + "_" + sn);
    try
    {
      // An Acc_ class wins over the Java member. An invoke method makes the slot an action
      // whatever order the methods come in, because a later get is skipped and a later invoke
      // overwrites the type.
      if (acc != null)
      {
        s.accessor = (SlotAccessor)acc.getDeclaredConstructor().newInstance();
        for (Method m : acc.getDeclaredMethods())
        {
          String mn = m.getName();
          if (mn.startsWith("invoke"))
          {
            s.flags |= Slot.ACTION;
            s.type = valueType(mn.substring(6), null);
          }
          else if (mn.startsWith("get") && !s.isActionFlag()) s.type = valueType(mn.substring(3), fieldType(t, sn));
        }
      }
      else if (t.javaClass != null) s.fromMember(t.javaClass, sn);
    }
    catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    if (s.type == null) s.type = KitConst.typevoid;
    // Every Buf slot is flagged ASSTR, so saveProp writes it as a NUL-terminated string.
    if (s.type == KitConst.typeBuf) s.flags |= Slot.ASSTR;
    return s;
  }

  static Class<?> fieldType(Type t, String sn)
  {
    for (Class<?> c = t.javaClass; c != null; c = c.getSuperclass())
      try { return c.getDeclaredField(sn).getType(); } catch (NoSuchFieldException e) {}
    return null;
  }

  static Type valueType(String kind, Class<?> field)
  {
    switch (kind)
    {
      case "Void": return KitConst.typevoid;
      case "Bool": return KitConst.typebool;
      case "Int":
        // The field's type narrows Int: a byte field gives typebyte and a short field gives
        // typeshort.
        if (field == byte.class) return KitConst.typebyte;
        if (field == short.class) return KitConst.typeshort;
        return KitConst.typeint;
      case "Long": return KitConst.typelong;
      case "Float": return KitConst.typefloat;
      case "Double": return KitConst.typedouble;
      // Any other suffix, such as Buf, means typeBuf.
      default: return KitConst.typeBuf;
    }
  }

  /**
   * Links every type to its base and numbers its slots, base slots first, and gives each kit's logs
   * an id, a name and the MESSAGE level. Run once all kits are in.
   */
  public static synchronized void resolve()
  {
    // The level constants are set before any log takes MESSAGE below.
    Log.NONE = 0; Log.ERROR = 1; Log.WARNING = 2; Log.MESSAGE = 3; Log.TRACE = 4;
    for (Kit k : all)
    {
      for (Type t : k.types) t.resolve();
      for (Field f : k.kitConst.getDeclaredFields())
      {
        if (f.getType() != Log.class || !Modifier.isStatic(f.getModifiers())) continue;
        try
        {
          Log log = (Log)f.get(null);
          // Logs that already have a name are skipped, so calling resolve again numbers no log
          // twice.
          if (log == null || log.qname != null) continue;
          // A field named log_x or x_log gives the log the qname kit::x; ids count up across all
          // kits.
          String n = f.getName().replaceFirst("^log_", "").replaceFirst("_log$", "");
          log.id = (short)logs++;
          log.qname = VmUtil.strConst(k.name + "::" + n);
          log.setLevel(Log.MESSAGE);
        }
        catch (IllegalAccessException e) { throw new IllegalStateException(e); }
      }
    }
  }

  private static int logs;
}
