package teltaria.vm.easyioFC;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import teltaria.vm.StrRef;
import teltaria.vm.sys.Link;

/**
 * Stands in for the FC controller's firmware: it is not the firmware and runs no block logic. It
 * keeps, for each block (its type name and the name in its data header), the block's data and links
 * in memory: setData stores the values of the data's fields, getData hands the stored values back
 * into the caller's data, and register/unregister add and drop the block. The device's time
 * ("DevTime") is read from the host clock.
 */
public class fcAccess_n
{
  /** What the controller holds for one block. */
  public static final class Block
  {
    public boolean registered;
    public final Map<String, Object> values = new LinkedHashMap<>();
    /** The block's outgoing links, as "fromSlot->toComp.toSlot" by index. */
    public final List<String> links = new ArrayList<>();
  }

  static final Map<String, Block> blocks = new LinkedHashMap<>();

  public static synchronized void register(StrRef typeName, fcData data, Object ctx)
  {
    Block b = block(typeName, data, true);
    b.registered = true;
    store(b, data);
  }

  public static synchronized void unregister(StrRef typeName, fcData data, Object ctx)
  {
    blocks.remove(key(typeName, data));
  }

  public static synchronized void updateLinks(StrRef typeName, linkData links, Object ctx)
  {
    Block b = block(typeName, links, true);
    b.links.clear();
    for (Link l = links.linksFrom; l != null; l = l.nextFrom)
      b.links.add((l.fromSlot & 0xff) + "->" + (l.toComp & 0xffff) + "." + (l.toSlot & 0xff));
  }

  public static synchronized void setData(StrRef typeName, fcData data, Object ctx)
  {
    store(block(typeName, data, true), data);
  }

  /** 1 when the controller holds data for the block (copied into data), else 0. */
  public static synchronized byte getData(StrRef typeName, fcData data, Object ctx)
  {
    if (data instanceof deviceTimeData)
    {
      deviceTimeData t = (deviceTimeData)data;
      LocalDateTime now = LocalDateTime.now();
      t.year = (short)now.getYear();
      t.month = (short)now.getMonthValue();
      t.day = (short)now.getDayOfMonth();
      t.wday = (short)(now.getDayOfWeek().getValue() % 7);
      t.hour = (short)now.getHour();
      t.min = (short)now.getMinute();
      t.sec = (short)now.getSecond();
      return 1;
    }
    Block b = blocks.get(key(typeName, data));
    if (b == null || b.values.isEmpty()) return 0;
    for (Field f : fields(data.getClass()))
    {
      if (!b.values.containsKey(f.getName()) || f.getName().equals("compName")) continue;
      try { f.set(data, fit(f.getType(), copy(b.values.get(f.getName())))); }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
    return 1;
  }

////////////////////////////////////////////////////////////////
// The controller's side: what a panel or the firmware itself would read and write
////////////////////////////////////////////////////////////////

  /** The block held under type name and component name, or null. */
  public static synchronized Block block(String typeName, String compName)
  {
    return blocks.get(typeName + "/" + compName);
  }

  /** Sets one value that the controller holds for a block, as its firmware would. */
  public static synchronized void put(String typeName, String compName, String field, Object value)
  {
    blocks.computeIfAbsent(typeName + "/" + compName, k -> new Block()).values.put(field, value);
  }

  static String key(StrRef typeName, fcData data)
  {
    byte[] n = data.compName.bytes;
    int len = 0;
    while (len < n.length && n[len] != 0) len++;
    return typeName + "/" + new String(n, 0, len);
  }

  static Block block(StrRef typeName, fcData data, boolean create)
  {
    String k = key(typeName, data);
    Block b = blocks.get(k);
    if (b == null && create) blocks.put(k, b = new Block());
    return b;
  }

  static void store(Block b, fcData data)
  {
    for (Field f : fields(data.getClass()))
    {
      if (f.getType() == Link.class || f.getName().equals("compName")) continue;
      try { b.values.put(f.getName(), copy(f.get(data))); }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
  }

  /** A number set from the controller's side, in the width of the field that takes it. */
  static Object fit(Class<?> t, Object v)
  {
    if (!(v instanceof Number)) return v;
    Number n = (Number)v;
    if (t == byte.class) return n.byteValue();
    if (t == short.class) return n.shortValue();
    if (t == int.class) return n.intValue();
    if (t == long.class) return n.longValue();
    if (t == float.class) return n.floatValue();
    if (t == double.class) return n.doubleValue();
    return v;
  }

  static Object copy(Object v)
  {
    if (v instanceof float[]) return ((float[])v).clone();
    if (v instanceof byte[]) return ((byte[])v).clone();
    return v;
  }

  static List<Field> fields(Class<?> c)
  {
    List<Field> r = new ArrayList<>();
    for (; c != null && c != Object.class; c = c.getSuperclass())
      for (Field f : c.getDeclaredFields())
        if (!Modifier.isStatic(f.getModifiers())) { f.setAccessible(true); r.add(f); }
    return r;
  }
}
