package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.easyioFGBacnet.Param_BACSvc;
import teltaria.vm.easyioFGBacnet.Param_BACnet;
import teltaria.vm.easyioFGBacnet.Param_BACnet_AV;
import teltaria.vm.easyioFGBacnet.Param_BACnet_BV;
import teltaria.vm.easyioFGBacnet.Param_BACnet_MSV;
import teltaria.vm.easyioFGBacnet.Param_BACnetClient;
import teltaria.vm.easyioFGBacnet.Param_SCH;

/**
 * Stands in for the controller's firmware BACnet stack (FG boards): the service (ids 206, 229-232,
 * 284-287 with Param_BACSvc), the local device and its analog, binary and multi-state server
 * objects and trend logs (ids 147-157, 194-206, 232-235, 288-295, 334-343), the schedule and
 * calendar objects (ids 268-281 with Param_SCH). It keeps everything in the shared table
 * BacnetStack and sends nothing on the network.
 */
public final class FgBacnetFirmware
{
  static final int IP_RUN = 0x400, MSTP_RUN = 0x800, SERVER_RUN = 0x100;
  static boolean ipEnabled, mstpEnabled, serverEnabled;
  static int apduTimeout = 3000, apduRetries = 3, dbRev = 1, maxMaster = 127;

  private FgBacnetFirmware() {}

  public static int call(int id, Object param)
  {
    // the BACnet client (easyioFGBacnet.BACnetClient, easyioFSBacnetExt.BACnetClientExt)
    if (param instanceof Param_BACnetClient) return client(id, (Param_BACnetClient)param);
    if (id == 233) { Param_BACnet p = (Param_BACnet)param; clientEnabled = p.i0 != 0 && clientLoaded; p.res = clientLoaded ? 0 : -1; return 0; }
    if (id == 232 && param instanceof Param_BACnet && ((Param_BACnet)param).addr == 1)
    {
      int r = server(id, (Param_BACnet)param);
      ((Param_BACnet)param).i0 |= clientEnabled ? CLIENT_RUN : 0;
      return r;
    }
    if (param instanceof Param_BACSvc) return service(id, (Param_BACSvc)param);
    if (param instanceof Param_SCH) return schedule(id, (Param_SCH)param);
    if (param instanceof Param_BACnet) return server(id, (Param_BACnet)param);
    if (param instanceof Param_BACnet_AV && id == 235) return pointAV((Param_BACnet_AV)param);
    if (param instanceof Param_BACnet_BV && id == 234) return pointBV((Param_BACnet_BV)param);
    if (param instanceof Param_BACnet_MSV && id == 342) return pointMSV((Param_BACnet_MSV)param);
    return -1;
  }

  static int service(int id, Param_BACSvc p)
  {
    p.res = 0;
    switch (id)
    {
      case 229: BacnetStack.running = true; return 0;
      case 230: BacnetStack.running = false; ipEnabled = mstpEnabled = false; return 0;
      case 231: BacnetStack.udpPort = p.addr; ipEnabled = p.i0 != 0 && BacnetStack.running; return 0;
      case 206: mstpEnabled = p.i0 != 0 && BacnetStack.running; maxMaster = p.i4; return 0;
      case 232:
        switch (p.addr)
        {
          case 1: p.i0 = (ipEnabled ? IP_RUN : 0) | (mstpEnabled ? MSTP_RUN : 0); p.i1 = 0; p.i2 = 0; break;
          case 6: case 11: p.i0 = 1476; break;
          case 7: case 12: p.i0 = 3; break;
          case 14: p.i0 = apduTimeout; p.i1 = apduRetries; p.i2 = dbRev; break;
          case 15: p.i0 = maxMaster; break;
          default: p.i0 = 0;
        }
        return 0;
      case 284: return 0;
      case 285: apduTimeout = p.i0; apduRetries = p.i1; return 0;
      case 286: dbRev = p.i0; return 0;
      case 287: dbRev++; return 0;
      default: return -1;
    }
  }

  /** The kit's point type code to the object type of the table. */
  static int objType(int code)
  {
    switch (code)
    {
      case 1: return BacnetStack.BV;
      case 2: return BacnetStack.AV;
      case 6: return BacnetStack.TRENDLOG;
      case 7: return BacnetStack.MSV;
      default: return code;
    }
  }

  static int server(int id, Param_BACnet p)
  {
    BacnetStack.Obj o;
    p.res = 0;
    switch (id)
    {
      case 147: BacnetStack.running = true; return 0;
      case 148: serverEnabled = false; return 0;
      case 149: serverEnabled = p.i0 == 3 || p.i0 == 1; return 0;
      case 150: p.strValue = StrRef.of("stand-in"); return 0;
      case 232:
        if (p.addr == 1) p.i0 = BacnetStack.running && serverEnabled ? SERVER_RUN : 0;
        else p.strValue = StrRef.of("stand-in");
        return 0;
      case 151: case 288:
        if (id == 151)
        {
          BacnetStack.deviceInstance = p.i0;
          BacnetStack.deviceName = p.strValue == null ? "" : p.strValue.toString();
        }
        p.i0 = BacnetStack.deviceInstance;
        p.strValue = StrRef.of(BacnetStack.deviceName);
        return 0;
      case 289: p.res = 0; return 0;
      case 290: case 293: return 0;
      case 152: o = BacnetStack.get(BacnetStack.BV, p.addr); p.res = o != null && o.presentValue != 0 ? 1 : 0; return 0;
      case 153: BacnetStack.object(BacnetStack.BV, p.addr).presentValue = p.i0; return 0;
      case 154: o = BacnetStack.get(BacnetStack.AV, p.addr); p.f0 = o == null ? 0 : (float)o.presentValue; return 0;
      case 155: return 0;
      case 156:
      {
        // addr is the instance and i0 the kit's point type, as BACSvrPoint hands them in
        String name = p.strValue == null ? "" : p.strValue.toString();
        int type = objType(p.i0);
        o = BacnetStack.get(type, p.addr);
        if (o == null) o = BacnetStack.register(type, p.addr, name);
        if (o == null) { p.res = -1; return -1; }
        o.name = name;
        return 0;
      }
      case 157: o = BacnetStack.get(objType(p.i0), p.addr); p.strValue = StrRef.of(o == null ? "" : o.name); p.res = o == null ? -1 : 0; return 0;
      case 194: setPriority(BacnetStack.BV, p.addr, p.i0, p.i1 == 2 ? null : (double)p.i1); return 0;
      case 195: { Double v = priority(BacnetStack.BV, p.addr, p.i0); p.res = v == null ? 2 : (v != 0 ? 1 : 0); return 0; }
      case 196: setDefault(BacnetStack.BV, p.addr, p.i0); return 0;
      case 197: p.res = BacnetStack.object(BacnetStack.BV, p.addr).relinquishDefault != 0 ? 1 : 0; return 0;
      case 198: BacnetStack.object(BacnetStack.BV, p.addr).outOfService = p.i0 != 0; return 0;
      case 199: p.res = BacnetStack.object(BacnetStack.BV, p.addr).outOfService ? 1 : 0; return 0;
      case 200: setPriority(BacnetStack.AV, p.addr, p.i0, Float.isNaN(p.f0) ? null : (double)p.f0); return 0;
      case 201: { Double v = priority(BacnetStack.AV, p.addr, p.i0); p.f0 = v == null ? Float.NaN : v.floatValue(); return 0; }
      case 202: setDefault(BacnetStack.AV, p.addr, p.f0); return 0;
      case 203: p.f0 = (float)BacnetStack.object(BacnetStack.AV, p.addr).relinquishDefault; return 0;
      case 204: BacnetStack.object(BacnetStack.AV, p.addr).outOfService = p.i0 != 0; return 0;
      case 205: p.res = BacnetStack.object(BacnetStack.AV, p.addr).outOfService ? 1 : 0; return 0;
      case 206: mstpEnabled = p.i0 != 0 && BacnetStack.running; return 0;
      case 294: return trendSet(p);
      case 295: return trendGet(p);
      // multi-state values: 0 is the relinquished (null) priority
      case 334: setPriority(BacnetStack.MSV, p.addr, p.i0, p.i1 <= 0 ? null : (double)p.i1); p.res = 0; return 0;
      case 335: { Double v = priority(BacnetStack.MSV, p.addr, p.i0); p.res = v == null ? 0 : v.intValue(); return p.res; }
      case 336: setDefault(BacnetStack.MSV, p.addr, p.i0); return 0;
      case 337: p.res = (int)BacnetStack.object(BacnetStack.MSV, p.addr).relinquishDefault; return p.res;
      case 338: BacnetStack.object(BacnetStack.MSV, p.addr).outOfService = p.i0 != 0; return 0;
      case 339: p.res = BacnetStack.object(BacnetStack.MSV, p.addr).outOfService ? 1 : 0; return 0;
      case 340: p.res = (int)BacnetStack.object(BacnetStack.MSV, p.addr).presentValue; return p.res;
      case 341: BacnetStack.object(BacnetStack.MSV, p.addr).presentValue = p.i0; return 0;
      case 343:
        o = BacnetStack.object(BacnetStack.MSV, p.addr);
        o.stateText = p.strValue == null ? "" : p.strValue.toString();
        return 0;
      default: return -1;
    }
  }

  /** Trend log settings (id 294): i0 selects what is set (8 enable, 4 interval, 5-7 a value to record, 10 clear). */
  static int trendSet(Param_BACnet p)
  {
    BacnetStack.Obj o = BacnetStack.object(BacnetStack.TRENDLOG, p.addr);
    switch (p.i0)
    {
      case 8: o.trendEnabled = p.i1 != 0; o.trendEnableSet = true; break;
      case 4: o.trendInterval = p.i1; o.trendIntervalSet = true; break;
      case 5: record(o, p.f0); break;
      case 6: case 7: record(o, p.i1); break;
      case 10: o.records.clear(); break;
      default: break;
    }
    p.res = 0;
    return 0;
  }

  /** Records a value handed on while enabled: at most one record per log interval (seconds; 0 records every value). */
  static void record(BacnetStack.Obj o, double v)
  {
    long now = System.nanoTime();
    if (!o.trendEnabled || o.trendInterval > 0 && !o.records.isEmpty() && now - o.lastRecordTicks < o.trendInterval * 1000000000L) return;
    o.records.add(v);
    o.lastRecordTicks = now;
  }

  /** Trend log state (id 295): i0 0 = enable, 1 = record count, 2 = interval; the answer in i1. */
  static int trendGet(Param_BACnet p)
  {
    BacnetStack.Obj o = BacnetStack.object(BacnetStack.TRENDLOG, p.addr);
    switch (p.i0)
    {
      case 0: p.i1 = !o.trendEnableSet ? 2 : (o.trendEnabled ? 1 : 0); break;   // 2: never set
      case 1: p.i1 = o.records.size(); p.i2 = o.records.size(); p.strValue = StrRef.of(o.name); break;
      case 2: p.i1 = o.trendInterval; if (!o.trendIntervalSet) return -1; break;   // never set: the component keeps its own
      default: return -1;
    }
    p.res = 0;
    return 0;
  }

  static void setPriority(int type, int inst, int prio, Double v)
  {
    BacnetStack.Obj o = BacnetStack.object(type, inst);
    if (prio < 1 || prio > 16) return;
    o.priority[prio - 1] = v;
    o.presentValue = o.resolve();
  }

  static void setDefault(int type, int inst, double v)
  {
    BacnetStack.Obj o = BacnetStack.object(type, inst);
    o.relinquishDefault = v;
    o.presentValue = o.resolve();
  }

  static Double priority(int type, int inst, int prio)
  {
    BacnetStack.Obj o = BacnetStack.get(type, inst);
    return o == null || prio < 1 || prio > 16 ? null : o.priority[prio - 1];
  }

  static int pointAV(Param_BACnet_AV p)
  {
    BacnetStack.Obj o = BacnetStack.get(BacnetStack.AV, p.instNumber);
    if (o == null) return -1;
    float[] in = new float[16];
    for (int i = 0; i < 16; i++) in[i] = o.priority[i] == null ? Float.NaN : o.priority[i].floatValue();
    p.in1 = in[0]; p.in2 = in[1]; p.in3 = in[2]; p.in4 = in[3]; p.in5 = in[4]; p.in6 = in[5];
    p.in7 = in[6]; p.in8 = in[7]; p.in9 = in[8]; p.in10 = in[9]; p.in11 = in[10]; p.in12 = in[11];
    p.in13 = in[12]; p.in14 = in[13]; p.in15 = in[14]; p.in16 = in[15];
    p.relDefault = (float)o.relinquishDefault;
    p.outOfService = o.outOfService ? 1 : 0;
    p.out = (float)o.resolve();
    p.name = StrRef.of(o.name);
    return 0;
  }

  static int pointBV(Param_BACnet_BV p)
  {
    BacnetStack.Obj o = BacnetStack.get(BacnetStack.BV, p.instNumber);
    if (o == null) return -1;
    int[] in = new int[16];
    for (int i = 0; i < 16; i++) in[i] = o.priority[i] == null ? 2 : (o.priority[i] != 0 ? 1 : 0);
    p.in1 = in[0]; p.in2 = in[1]; p.in3 = in[2]; p.in4 = in[3]; p.in5 = in[4]; p.in6 = in[5];
    p.in7 = in[6]; p.in8 = in[7]; p.in9 = in[8]; p.in10 = in[9]; p.in11 = in[10]; p.in12 = in[11];
    p.in13 = in[12]; p.in14 = in[13]; p.in15 = in[14]; p.in16 = in[15];
    p.relDefault = o.relinquishDefault != 0 ? 1 : 0;
    p.outOfService = o.outOfService ? 1 : 0;
    p.out = o.resolve() != 0 ? 1 : 0;
    p.name = StrRef.of(o.name);
    return 0;
  }

  static int pointMSV(Param_BACnet_MSV p)
  {
    BacnetStack.Obj o = BacnetStack.get(BacnetStack.MSV, p.instNumber);
    if (o == null) return -1;
    int[] in = new int[16];
    for (int i = 0; i < 16; i++) in[i] = o.priority[i] == null ? 0 : o.priority[i].intValue();
    p.in1 = in[0]; p.in2 = in[1]; p.in3 = in[2]; p.in4 = in[3]; p.in5 = in[4]; p.in6 = in[5];
    p.in7 = in[6]; p.in8 = in[7]; p.in9 = in[8]; p.in10 = in[9]; p.in11 = in[10]; p.in12 = in[11];
    p.in13 = in[12]; p.in14 = in[13]; p.in15 = in[14]; p.in16 = in[15];
    p.relDefault = (int)o.relinquishDefault;
    p.outOfService = o.outOfService ? 1 : 0;
    p.out = (int)o.resolve();
    p.name = StrRef.of(o.name);
    p.stateText = StrRef.of(o.stateText);
    return 0;
  }

  /**
   * The schedule and calendar objects (ids 268-281). The firmware holds them at fixed instances, so
   * each is in the table from its first use. A schedule answers its effective period, its weekly
   * entries (day 0 = Monday), its default (the object's relinquishDefault; NaN: none) and its
   * exception schedule; a calendar answers its date list. A value that is NaN is BACnet's null
   * (the boolean form 2).
   */
  static int schedule(int id, Param_SCH p)
  {
    BacnetStack.Obj o = BacnetStack.object(id == 275 || id == 276 || id == 278 || id == 281
        ? BacnetStack.CALENDAR : BacnetStack.SCHEDULE, p.instanceNumber);
    if (id == 296 || id == 297 || (o.valueTag == 2 || o.valueTag == 9) && id >= 269 && id <= 271) return scheduleUE(id, p, o);
    switch (id)
    {
      case 268: fields(p, o.effectivePeriod); return 0;
      case 269:
        if (p.index < 0 || p.index > 6) return -1;
        return entry(p, o.weekly.get(p.index));
      case 270:
        if (Double.isNaN(o.relinquishDefault)) return -1;
        setValue(p, o.relinquishDefault, 0);
        return 0;
      case 271:
        if (p.index < 0 || p.index >= o.exceptions.size()) return -1;
        return entry(p, o.exceptions.get(p.index).entries);
      case 272:
      {
        if (p.index < 0 || p.index >= o.exceptions.size()) return -1;
        BacnetStack.SpecialEvent e = o.exceptions.get(p.index);
        p.i0 = p.i1 = p.i2 = p.i3 = p.i4 = p.i5 = p.i6 = p.i7 = p.i8 = p.i9 = 0;
        fields(p, e.period);
        // a calendar reference counts while that calendar is active
        if (e.period.length > 2 && e.period[0] == 1)
        {
          BacnetStack.Obj cal = BacnetStack.get(BacnetStack.CALENDAR, e.period[2]);
          p.i3 = cal != null && cal.presentValue == 1 ? 1 : 0;
        }
        p.i10 = e.priority;
        return 0;
      }
      case 273: o.presentValue = p.f0; return 0;
      case 274: case 276: o.presentValue = p.i0 == 2 ? Double.NaN : p.i0; return 0;
      case 275:
        if (p.entry < 0 || p.entry >= o.calendar.size()) return -1;
        fields(p, o.calendar.get(p.entry));
        return 0;
      case 277: case 278:
        if (o.name == null || o.name.isEmpty()) return -1;
        p.s0 = StrRef.of(o.name);
        return 0;
      case 279: p.f0 = (float)o.presentValue; return 0;
      case 280: case 281: setValue(p, o.presentValue, 0); return 0;
      default: return -1;
    }
  }

  /** Entry n of a list of {hour, minute, second, hundredths, value} into i0-i3 and the value. */
  static int entry(Param_SCH p, java.util.List<double[]> list)
  {
    if (p.entry < 0 || p.entry >= list.size()) return -1;
    double[] e = list.get(p.entry);
    p.i0 = (int)e[0]; p.i1 = (int)e[1]; p.i2 = (int)e[2]; p.i3 = (int)e[3];
    setValue(p, e[4], 4);
    return 0;
  }

  /** Values into i0, i1, ... in order. */
  static void fields(Param_SCH p, int[] v)
  {
    for (int k = 0; k < v.length; k++)
      switch (k)
      {
        case 0: p.i0 = v[k]; break;
        case 1: p.i1 = v[k]; break;
        case 2: p.i2 = v[k]; break;
        case 3: p.i3 = v[k]; break;
        case 4: p.i4 = v[k]; break;
        case 5: p.i5 = v[k]; break;
        case 6: p.i6 = v[k]; break;
        case 7: p.i7 = v[k]; break;
        case 8: p.i8 = v[k]; break;
        case 9: p.i9 = v[k]; break;
        default: break;
      }
  }

  /** A value into f0, and its boolean form (0, 1, 2 for null) into i0 or i4. */
  static void setValue(Param_SCH p, double v, int field)
  {
    p.f0 = (float)v;
    int b = Double.isNaN(v) ? 2 : (v != 0 ? 1 : 0);
    if (field == 4) p.i4 = b; else p.i0 = b;
  }

  // Unsigned (value tag 2) and enumerated (9) schedules, as BACSvrSchUnsigned and
  // BACSvrSchEnumerated read and write them: their present value (296, 297; i0 1 is null, the value
  // in i1 and, unsigned, i2 its high word), their default (270) and weekly and exception entries
  // (269, 271) as a null flag and two words, at i0-i2 and at i4-i6. A schedule takes its type from
  // the table's valueTag, or from its first present value.
  static int scheduleUE(int id, Param_SCH p, BacnetStack.Obj o)
  {
    switch (id)
    {
      case 296: case 297:
        if (o.valueTag == 0) o.valueTag = id == 296 ? 2 : 9;
        o.presentValue = p.i0 == 1 ? Double.NaN
          : (id == 296 ? ((long)p.i2 << 32) | (p.i1 & 0xFFFFFFFFL) : p.i1 & 0xFFFFFFFFL);
        return 0;
      case 270:
        if (Double.isNaN(o.relinquishDefault)) return -1;
        words(p, o.relinquishDefault, 0);
        return 0;
      default:
      {
        java.util.List<double[]> list = id == 269 ? (p.index < 0 || p.index > 6 ? null : o.weekly.get(p.index))
          : (p.index < 0 || p.index >= o.exceptions.size() ? null : o.exceptions.get(p.index).entries);
        if (list == null || entry(p, list) != 0) return -1;
        words(p, list.get(p.entry)[4], 4);
        return 0;
      }
    }
  }

  /** A value as a null flag and its low and high words, from i0 or from i4. */
  static void words(Param_SCH p, double v, int field)
  {
    boolean nul = Double.isNaN(v);
    long l = nul ? 0 : (long)v;
    if (field == 4) { p.i4 = nul ? 1 : 0; p.i5 = (int)l; p.i6 = (int)(l >>> 32); }
    else { p.i0 = nul ? 1 : 0; p.i1 = (int)l; p.i2 = (int)(l >>> 32); }
  }

  // The BACnet client. The firmware's shared memory holds 32 device slots and 256
  // point slots; remote devices and their objects are the remote properties of BacnetStack.
  static final int CLIENT_RUN = 0x200, PV = 85, OBJECT_NAME = 77, OUT_OF_SERVICE = 81, RELINQUISH_DEFAULT = 104;
  static final int UNKNOWN_OBJECT = 35, UNKNOWN_PROPERTY = 36, OUT_OF_RANGE = 37;

  static final class ClientDevice { boolean enabled; int instance = -1, datalink, mac, requestError, readId; }

  static final class ClientPoint
  {
    final int dev;
    boolean enabled;
    int type = -1, instance = -1, prop = PV, writeError;
    double value = Double.NaN;
    String text = "";
    ClientPoint(int dev) { this.dev = dev; }
  }

  static final ClientDevice[] devices = new ClientDevice[32];
  static final ClientPoint[] points = new ClientPoint[256];
  static boolean clientLoaded, clientEnabled;

  static int client(int id, Param_BACnetClient p)
  {
    switch (id)
    {
      case 170: clientLoaded = true; p.res = 0; return 0;
      case 171:
        clientLoaded = clientEnabled = false;
        java.util.Arrays.fill(devices, null); java.util.Arrays.fill(points, null);
        p.res = 0; return 0;
      case 175: p.res = clientLoaded ? free(devices) : -1; if (p.res >= 0) devices[p.res] = new ClientDevice(); return 0;
      case 176:
        if (valid(devices, p.i0)) devices[p.i0] = null;
        for (int i = 0; i < points.length; i++) if (points[i] != null && points[i].dev == p.i0) points[i] = null;
        p.res = 0; return 0;
      case 177: // paramType 0: the MS/TP MAC of a slave device (1, the poll cycle's rest time, is taken)
        if (!valid(devices, p.i0)) { p.res = -1; return 0; }
        if (p.i1 == 0) devices[p.i0].mac = p.i2;
        p.res = 0; return 0;
      case 178: // as BACnetClientDevices hands them in: enable, device slot, device instance, datalink, slave
        if (!valid(devices, p.i1)) { p.res = -1; return 0; }
        devices[p.i1].enabled = p.i0 != 0; devices[p.i1].instance = p.i2; devices[p.i1].datalink = p.i3;
        p.res = 0; return 0;
      case 179:
      {
        if (!valid(devices, p.i0)) return -1;
        ClientDevice d = devices[p.i0];
        // bit 0x1: the device answers
        p.res = answers(d) ? 1 : 0;
        String name = p.res == 0 ? null : BacnetStack.getRemoteText(d.instance, 8, d.instance, OBJECT_NAME);
        p.s0 = name == null ? null : StrRef.of(name);
        p.s1 = p.res == 0 ? null : StrRef.of(d.datalink == 1 ? Integer.toString(d.mac) : "127.0.0.1:" + BacnetStack.udpPort);
        return 0;
      }
      case 181: p.res = valid(devices, p.i0) ? free(points) : -1; if (p.res >= 0) points[p.res] = new ClientPoint(p.i0); return 0;
      case 182: if (valid(points, p.i1)) points[p.i1] = null; p.res = 0; return 0;
      case 183: // as BACnetClientPoint hands them in: enable, device slot, point slot, instance, object type, max write, property, data type
      {
        if (!valid(points, p.i2)) { p.res = -1; return 0; }
        ClientPoint pt = points[p.i2];
        pt.enabled = p.i0 != 0; pt.instance = p.i3; pt.type = p.i4; pt.prop = p.i6;
        p.res = 0; return 0;
      }
      case 184: case 185: case 187: case 189: case 190: case 192: case 236: case 237: case 239: case 291: case 344:
      case 263: case 265: case 267: case 269:
        return read(id, p);
      case 186: case 188: return write(p, p.i2, p.i3 == 1 ? null : (double)p.f0, null);
      case 191: case 193: return write(p, p.i2, p.i3 == 2 ? null : (double)p.i3, null);
      case 238: case 240: case 345: return write(p, p.i2, p.i4 == 1 ? null : (double)p.i3, null);
      case 264: return write(p, 0, p.i3 == 1 ? Double.NaN : p.f0, null);
      case 266: return write(p, 0, p.i3 == 2 ? Double.NaN : p.i3, null);
      case 268: return write(p, 0, (double)p.i3, null);
      case 270: return write(p, 0, null, p.s0 == null ? "" : p.s0.toString());
      case 292: return valid(devices, p.i0) ? 0 : -1;   // the max write time: the table keeps what was written
      case 332: return deviceRequest(p);
      case 333:
      {
        // the request is done at once: 0x4000 written (75, 77), 0x10000 read (-98); 0x2 / 0x1 its error
        if (!valid(devices, p.i0)) return -1;
        ClientDevice d = devices[p.i0];
        int err = d.requestError != 0 ? (p.i1 == -98 ? 1 : 2) : 0;
        p.i3 = (p.i1 == -98 ? 0x10000 : p.i1 == -99 ? 0 : 0x4000) | err;
        p.i4 = d.requestError << 8;
        if (p.i1 == -98) p.i2 = d.readId;
        return 0;
      }
      default: return -1;
    }
  }

  static boolean answers(ClientDevice d) { return clientEnabled && d.enabled && BacnetStack.hasRemoteDevice(d.instance); }

  /** Writes (75 id, 77 name) and reads (-98 id) of the remote device object; -99 rebuilds the poll list. */
  static int deviceRequest(Param_BACnetClient p)
  {
    if (!valid(devices, p.i0)) return -1;
    ClientDevice d = devices[p.i0];
    d.requestError = answers(d) ? 0 : 34;   // 34: no reply from the device
    if (d.requestError != 0) return 0;
    if (p.i1 == 75) BacnetStack.setRemote(d.instance, 8, d.instance, 75, p.i2);
    else if (p.i1 == 77) BacnetStack.setRemoteText(d.instance, 8, d.instance, OBJECT_NAME, p.s0 == null ? "" : p.s0.toString());
    else if (p.i1 == -98)
    {
      Double id = BacnetStack.getRemote(d.instance, 8, d.instance, 75);
      d.readId = id == null ? d.instance : id.intValue();
    }
    return 0;
  }

  static int free(Object[] slots)
  {
    for (int i = 0; i < slots.length; i++) if (slots[i] == null) return i;
    return -1;
  }

  static boolean valid(Object[] slots, int i) { return i >= 0 && i < slots.length && slots[i] != null; }

  /** The point, or null while it is not set up; i0 the device slot, i1 the point slot. */
  static ClientPoint point(Param_BACnetClient p)
  {
    if (!clientEnabled || !valid(devices, p.i0) || !valid(points, p.i1)) return null;
    ClientPoint pt = points[p.i1];
    return pt.dev == p.i0 && pt.enabled && devices[p.i0].enabled ? pt : null;
  }

  /** 0 when the remote object has the property, else the error code: no such object or no such property. */
  static int lookup(int dev, ClientPoint pt)
  {
    if (BacnetStack.getRemote(dev, pt.type, pt.instance, pt.prop) != null
      || BacnetStack.getRemoteText(dev, pt.type, pt.instance, pt.prop) != null) return 0;
    return BacnetStack.getRemote(dev, pt.type, pt.instance, PV) != null
      || BacnetStack.getRemoteText(dev, pt.type, pt.instance, OBJECT_NAME) != null ? UNKNOWN_PROPERTY : UNKNOWN_OBJECT;
  }

  /**
   * Reads the point's property (Present_Value unless the point names another) into the point's
   * slot and answers it: f0 the value (res as a whole number or 0/1 for a binary), s0 the object's
   * name, s1 a text value; i3 the status bits (0x1 read error, 0x2 last write failed, 0x800 out of
   * service), i4 the error codes (read error low byte, write error bits 8-15), i5 0xff while the
   * point's write buffer is free (the stand-in writes at once). A failed read leaves the last value.
   */
  static int read(int id, Param_BACnetClient p)
  {
    ClientPoint pt = point(p);
    if (pt == null) return -1;
    int dev = devices[pt.dev].instance;
    int err = lookup(dev, pt);
    p.i3 = pt.writeError != 0 ? 2 : 0;
    p.i4 = (pt.writeError & 0xFF) << 8;
    p.i5 = 0xFF;
    if (err != 0) { p.i3 |= 1; p.i4 |= err; }
    else
    {
      Double v = BacnetStack.getRemote(dev, pt.type, pt.instance, pt.prop);
      String t = BacnetStack.getRemoteText(dev, pt.type, pt.instance, pt.prop);
      pt.value = v == null ? Double.NaN : v;
      pt.text = t != null ? t : v == null ? "" : v.toString();
      Double oos = BacnetStack.getRemote(dev, pt.type, pt.instance, OUT_OF_SERVICE);
      if (oos != null && oos != 0) p.i3 |= 0x800;
    }
    String name = BacnetStack.getRemoteText(dev, pt.type, pt.instance, OBJECT_NAME);
    p.s0 = StrRef.of(name == null ? "" : name);
    p.s1 = StrRef.of(pt.text);
    p.f0 = (float)pt.value;
    boolean binary = id == 189 || id == 190 || id == 192 || id == 265;
    p.res = Double.isNaN(pt.value) ? 0 : binary ? (pt.value != 0 ? 1 : 0) : (int)Math.round(pt.value);
    return 0;
  }

  /**
   * Writes the point's remote object: Present_Value at a priority (1-16; null relinquishes it), its
   * Relinquish_Default (17), or (0) the point's own property, a value or a text.
   */
  static int write(Param_BACnetClient p, int priority, Double v, String text)
  {
    ClientPoint pt = point(p);
    if (pt == null) { p.res = -1; return -1; }
    int dev = devices[pt.dev].instance;
    int err = lookup(dev, pt);
    if (err == UNKNOWN_PROPERTY && priority == 0) err = 0;   // a property write adds the property
    if (err == 0 && (priority < 0 || priority > 17)) err = OUT_OF_RANGE;
    pt.writeError = err;
    p.res = err == 0 ? 0 : -1;
    if (err != 0) return 0;
    if (text != null) BacnetStack.setRemoteText(dev, pt.type, pt.instance, pt.prop, text);
    else if (priority == 0) BacnetStack.setRemote(dev, pt.type, pt.instance, pt.prop, v);
    else if (priority == 17) BacnetStack.setRemote(dev, pt.type, pt.instance, RELINQUISH_DEFAULT, v == null ? Double.NaN : v);
    else BacnetStack.writeRemote(dev, pt.type, pt.instance, priority, v);
    return 0;
  }
}
