package teltaria.vm.easyioBacnet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the controller's firmware BACnet stack: it is not a BACnet stack and sends nothing
 * on the network. It keeps, in memory, the table of what the kits register with the stack (the
 * local device, server objects with their 16-level priority arrays, schedules, calendars, trend
 * logs) and the remote properties that client points read and write. A value written into the
 * table (write, writeRemote) is what the kits read back through their natives.
 */
public final class BacnetStack
{
  public static final int AI = 0, AO = 1, AV = 2, BI = 3, BO = 4, BV = 5, CALENDAR = 6, MSI = 13,
    MSO = 14, SCHEDULE = 17, MSV = 19, TRENDLOG = 20;

  /** One object of the local device. */
  public static final class Obj
  {
    public final int type, instance;
    public String name;
    /** The 16 priority levels (index 0 = priority 1); null = relinquished. */
    public final Double[] priority = new Double[16];
    public double relinquishDefault;
    public double presentValue;
    public boolean outOfService;
    /** The component's own holder when it shares one with the stack (easyioBacnet). */
    public Object holder;
    public String stateText = "";
    public int numStates;
    /** Weekly schedule: day (0 = Monday .. 6 = Sunday) to {hour, minute, second, hundredths, value} entries; value NaN is NULL. */
    public final List<List<double[]>> weekly = new ArrayList<>();
    /** Schedule: effective period {startYear, month, day, dow, endYear, month, day, dow}; 255 (year 2155) is any. */
    public final int[] effectivePeriod = { 2155, 255, 255, 255, 2155, 255, 255, 255 };
    /** Schedule: the application tag of its values (1 boolean, 2 unsigned, 4 real, 9 enumerated). */
    public int valueTag;
    /** Schedule: the exception schedule, in priority order of the list. */
    public final List<SpecialEvent> exceptions = new ArrayList<>();
    /**
     * Calendar: its date list. Each entry is {0, year, month, day, dow}, {1, startYear, month, day,
     * dow, endYear, month, day, dow} or {2, month, weekOfMonth, dow}; 255 (year 2155) is any.
     */
    public final List<int[]> calendar = new ArrayList<>();
    public final List<Double> records = new ArrayList<>();
    public boolean trendEnabled, trendEnableSet, trendIntervalSet, stopWhenFull;
    public int trendInterval, totalRecords;
    public long lastRecordTicks;

    Obj(int type, int instance, String name)
    {
      this.type = type; this.instance = instance; this.name = name;
      for (int d = 0; d < 7; d++) weekly.add(new ArrayList<>());
    }

    /** The value of the highest priority that is set, else the relinquish default. */
    public double resolve()
    {
      for (Double v : priority) if (v != null) return v;
      return relinquishDefault;
    }

    public int highestPriority()
    {
      for (int i = 0; i < 16; i++) if (priority[i] != null) return i + 1;
      return 0;
    }
  }

  /**
   * One entry of a schedule's exception schedule. period is what the firmware hands on: {0,
   * periodTag, date fields ...} for a date, a range or a week-and-day, or {1, 6, calendarInstance}
   * for a calendar reference; priority is the event priority (1 highest). entries as in weekly.
   */
  public static final class SpecialEvent
  {
    public final int[] period;
    public final int priority;
    public final List<double[]> entries = new ArrayList<>();

    public SpecialEvent(int priority, int... period) { this.priority = priority; this.period = period; }
  }

  public static int deviceInstance = -1;
  public static String deviceName = "";
  public static boolean running;
  public static int udpPort = 47808;

  private static final Map<Long, Obj> objects = new HashMap<>();
  private static final Map<String, Double> remote = new HashMap<>();
  private static final Map<String, String> remoteText = new HashMap<>();
  private static final Map<String, Double[]> remotePriority = new HashMap<>();

  private BacnetStack() {}

  static long key(int type, int instance) { return ((long)type << 32) | (instance & 0xffffffffL); }

  /** Registers an object; null when its id or its name is taken already. */
  public static synchronized Obj register(int type, int instance, String name)
  {
    // Any instance from 0 up is accepted here, while a BACnet object instance must fit in 22 bits.
    if (instance < 0 || objects.containsKey(key(type, instance))) return null;
    // A name clashes here only with an object of the same type, while BACnet requires every
    // Object_Name to be unique within the whole device.
    if (name != null && !name.isEmpty())
      for (Obj o : objects.values()) if (o.type == type && name.equals(o.name)) return null;
    Obj o = new Obj(type, instance, name);
    objects.put(key(type, instance), o);
    return o;
  }

  /** The object, registered on first use (a firmware object that the kit sets up field by field). */
  public static synchronized Obj object(int type, int instance)
  {
    return objects.computeIfAbsent(key(type, instance), k -> new Obj(type, instance, ""));
  }

  public static synchronized Obj get(int type, int instance) { return objects.get(key(type, instance)); }

  public static synchronized void unregister(int type, int instance) { objects.remove(key(type, instance)); }

  /** A BACnet WriteProperty of Present_Value at a priority (1..16); null relinquishes it. */
  public static synchronized boolean write(int type, int instance, Double value, int priority)
  {
    Obj o = objects.get(key(type, instance));
    // A priority outside 1..16 just gives false here; a BACnet WriteProperty answers such a write
    // with an error.
    if (o == null || priority < 1 || priority > 16) return false;
    // Every object type, inputs included, takes a priority write here; in BACnet only commandable
    // objects keep a priority array, and an input's Present_Value is writable only while it is out
    // of service.
    o.priority[priority - 1] = value;
    o.presentValue = o.resolve();
    if (o.holder != null && value != null) Bacnet_n.writeHolder(o.holder, o.presentValue);
    return true;
  }

  /** A BACnet ReadProperty of Present_Value; NaN for an unknown object. */
  public static synchronized double read(int type, int instance)
  {
    Obj o = objects.get(key(type, instance));
    // An unknown object reads as NaN here, where a BACnet ReadProperty answers with an
    // unknown-object error.
    if (o == null) return Double.NaN;
    if (o.holder != null) return Bacnet_n.readHolder(o.holder);
    return o.presentValue;
  }

  /** The remote devices' properties that client points read and write. */
  public static String remoteKey(int device, int type, int instance, int property)
  {
    return device + ":" + type + ":" + instance + ":" + property;
  }

  public static synchronized void setRemote(int device, int type, int instance, int property, double v)
  {
    remote.put(remoteKey(device, type, instance, property), v);
  }

  public static synchronized Double getRemote(int device, int type, int instance, int property)
  {
    seed();
    return remote.get(remoteKey(device, type, instance, property));
  }

  public static synchronized void setRemoteText(int device, int type, int instance, int property, String v)
  {
    remoteText.put(remoteKey(device, type, instance, property), v);
  }

  public static synchronized String getRemoteText(int device, int type, int instance, int property)
  {
    seed();
    return remoteText.get(remoteKey(device, type, instance, property));
  }

  /** Whether a remote device has any property in the table (it answers on the network). */
  public static synchronized boolean hasRemoteDevice(int device)
  {
    seed();
    String prefix = device + ":";
    for (String k : remote.keySet()) if (k.startsWith(prefix)) return true;
    for (String k : remoteText.keySet()) if (k.startsWith(prefix)) return true;
    return false;
  }

  /**
   * A client's WriteProperty of a remote object's Present_Value at a priority (1..16; null
   * relinquishes it): the remote object keeps its priority array, and its Present_Value becomes
   * the highest priority set, else its Relinquish_Default (property 104) where it has one.
   */
  public static synchronized void writeRemote(int device, int type, int instance, int priority, Double v)
  {
    String k = remoteKey(device, type, instance, 85);
    Double[] array = remotePriority.computeIfAbsent(k, x -> new Double[16]);
    array[priority - 1] = v;
    for (Double d : array) if (d != null) { remote.put(k, d); return; }
    Double def = remote.get(remoteKey(device, type, instance, 104));
    if (def != null) remote.put(k, def);
  }

  private static java.util.Properties seeded;

  /**
   * The remote devices on the network, as the board settings give them (board.properties):
   * bacnet.remote.DEVICE.TYPE.INSTANCE.PROPERTY=value, a number or else a text. They are put into
   * the table when the settings file is read (again), over what was written there.
   */
  static void seed()
  {
    java.util.Properties s = teltaria.vm.easyio.Board.settings();
    if (s == seeded) return;
    seeded = s;
    for (String k : s.stringPropertyNames())
    {
      String[] f = k.split("\\.");
      if (f.length != 6 || !k.startsWith("bacnet.remote.")) continue;
      String v = s.getProperty(k).trim(), key;
      try { key = remoteKey(Integer.parseInt(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5])); }
      catch (NumberFormatException e) { continue; }
      try { remote.put(key, Double.parseDouble(v)); }
      catch (NumberFormatException e) { remoteText.put(key, v); }
    }
  }

  /** Forgets the whole table (a power cycle of the device). */
  public static synchronized void reset()
  {
    objects.clear(); remote.clear(); remoteText.clear(); remotePriority.clear();
    deviceInstance = -1; deviceName = ""; running = false; seeded = null;
  }
}
