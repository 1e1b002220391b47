package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.easyioFGBacnet.Param_BACSvc;
import teltaria.vm.easyioFGBacnet.Param_BACnet;
import teltaria.vm.easyioFGBacnet.Param_BACnet_AV;
import teltaria.vm.easyioFGBacnet.Param_BACnet_BV;
import teltaria.vm.easyioFGBacnet.Param_BACnet_MSV;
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
}
