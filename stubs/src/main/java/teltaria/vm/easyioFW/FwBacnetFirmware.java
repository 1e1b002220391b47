/*
 * call chooses a handler by the parameter block's class before the id, so Param_SCH,
 * Param_BACnetClient and Param_BACnet_MSV blocks never reach the id tests. Ids 76, 106, 213 and
 * 257-282 are then taken from a Param_BACnet ahead of the general server switch. All state sits in
 * static fields and in BacnetStack, shared by every caller. Ids 38 and 41 enable a datalink only
 * once id 39 has set BacnetStack.running. Client slots can be allocated only after id 77, and
 * point reads and writes also need id 106 to set clientEnabled.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.easyioFWBacnet.Param_BACSvc;
import teltaria.vm.easyioFWBacnet.Param_BACnet;
import teltaria.vm.easyioFWBacnet.Param_BACnet_AV;
import teltaria.vm.easyioFWBacnet.Param_BACnet_BV;
import teltaria.vm.easyioFGBacnet.Param_BACnet_MSV;
import teltaria.vm.easyioFWBacnet.Param_BACnetClient;
import teltaria.vm.easyioFGBacnet.Param_SCH;

/**
 * Stands in for the controller's firmware BACnet stack (FW boards): the service (ids 38-46) and
 * the local device and its analog and binary server objects (ids 47-75), schedules and calendars
 * (214-227, 294, 295), trend logs (257, 258), multi-state server objects (273-282) and the BACnet
 * client (76-106, 145, 213, 263-270, 291). It keeps everything in the shared table BacnetStack and
 * sends nothing on the network.
 */
final class FwBacnetFirmware
{
  static final int IP_RUN = 0x400, MSTP_RUN = 0x800;
  static boolean ipEnabled, mstpEnabled;
  static int apduTimeout = 3000, apduRetries = 3, dbRev = 1;

  private FwBacnetFirmware() {}

  static int call(int id, Object param)
  {
    if (param instanceof Param_SCH) return schedule(id, (Param_SCH)param);
    if (param instanceof Param_BACnetClient) return client(id, (Param_BACnetClient)param);
    if (param instanceof Param_BACnet_MSV) return pointMSV((Param_BACnet_MSV)param);
    if (id == 257 || id == 258) return trend(id, (Param_BACnet)param);
    if (id >= 273 && id <= 282) return multiState(id, (Param_BACnet)param);
    if (id == 106 || id == 213) return clientNetwork(id, (Param_BACnet)param);
    if (id == 76) { svrCommTimeout = ((Param_BACnet)param).i0; return 0; }
    if (param instanceof Param_BACSvc) return service(id, (Param_BACSvc)param);
    if (param instanceof Param_BACnet) return server(id, (Param_BACnet)param);
    if (param instanceof Param_BACnet_AV) return pointAV((Param_BACnet_AV)param);
    if (param instanceof Param_BACnet_BV) return pointBV((Param_BACnet_BV)param);
    return -1;
  }

  static int service(int id, Param_BACSvc p)
  {
    switch (id)
    {
      case 38: mstpEnabled = p.i0 != 0 && BacnetStack.running; p.res = 0; return 0;
      case 39: BacnetStack.running = true; return 0;
      case 40: BacnetStack.running = false; ipEnabled = mstpEnabled = false; return 0;
      case 41: BacnetStack.udpPort = p.addr; ipEnabled = p.i0 != 0 && BacnetStack.running; return 0;
      case 42:
        switch (p.addr)
        {
          case 1: p.i0 = (ipEnabled ? IP_RUN : 0) | (mstpEnabled ? MSTP_RUN : 0); p.i1 = 0; p.i2 = 0; break;
          case 6: case 11: p.i0 = 1476; break;
          case 7: case 12: p.i0 = 3; break;
          case 14: p.i0 = apduTimeout; p.i1 = apduRetries; p.i2 = dbRev; break;
          default: p.i0 = 0;
        }
        return 0;
      case 43: return 0;
      case 44: apduTimeout = p.i0; apduRetries = p.i1; return 0;
      case 45: dbRev = p.i0; return 0;
      case 46: dbRev++; return 0;
      default: return -1;
    }
  }

  static int server(int id, Param_BACnet p)
  {
    BacnetStack.Obj o;
    p.res = 0;
    switch (id)
    {
      case 47: case 48: case 49: return 0;
      case 74: p.i0 = BacnetStack.deviceInstance; p.strValue = StrRef.of(BacnetStack.deviceName); return 0;
      case 50: p.strValue = StrRef.of("stand-in"); return 0;
      case 71: p.i0 = (BacnetStack.running ? 0x100 : 0) | (clientEnabled ? 0x200 : 0); p.strValue = StrRef.of("stand-in"); return 0;
      case 51:
        BacnetStack.deviceInstance = p.i0;
        BacnetStack.deviceName = p.strValue == null ? "" : p.strValue.toString();
        return 0;
      case 52: o = BacnetStack.get(BacnetStack.BV, p.addr); p.res = o != null && o.presentValue != 0 ? 1 : 0; return 0;
      case 53: o = BacnetStack.object(BacnetStack.BV, p.addr); o.presentValue = p.i0; return 0;
      case 54: o = BacnetStack.get(BacnetStack.AV, p.addr); p.f0 = o == null ? 0 : (float)o.presentValue; return 0;
      case 55: return 0;
      case 56:
      {
        // addr is the instance and i0 the kit's point type (getBacPointType), as BACSvrPoint hands them in
        String name = p.strValue == null ? "" : p.strValue.toString();
        o = BacnetStack.get(objType(p.i0), p.addr);
        if (o == null) o = BacnetStack.register(objType(p.i0), p.addr, name);
        if (o == null) { p.res = -1; return -1; }
        o.name = name;
        return 0;
      }
      case 57: o = BacnetStack.get(objType(p.addr), p.i0); p.strValue = StrRef.of(o == null ? "" : o.name); p.res = o == null ? -1 : 0; return 0;
      case 58: setPriority(BacnetStack.BV, p.addr, p.i0, p.i1 == 2 ? null : (double)p.i1); return 0;
      case 59: { Double v = priority(BacnetStack.BV, p.addr, p.i0); p.res = v == null ? 2 : (v != 0 ? 1 : 0); return 0; }
      case 60: o = BacnetStack.object(BacnetStack.BV, p.addr); o.relinquishDefault = p.i0; o.presentValue = o.resolve(); return 0;
      case 61: o = BacnetStack.object(BacnetStack.BV, p.addr); p.res = o.relinquishDefault != 0 ? 1 : 0; return 0;
      case 62: BacnetStack.object(BacnetStack.BV, p.addr).outOfService = p.i0 != 0; return 0;
      case 63: p.res = BacnetStack.object(BacnetStack.BV, p.addr).outOfService ? 1 : 0; return 0;
      case 64: setPriority(BacnetStack.AV, p.addr, p.i0, Float.isNaN(p.f0) ? null : (double)p.f0); return 0;
      case 65: { Double v = priority(BacnetStack.AV, p.addr, p.i0); p.f0 = v == null ? Float.NaN : v.floatValue(); return 0; }
      case 66: o = BacnetStack.object(BacnetStack.AV, p.addr); o.relinquishDefault = p.f0; o.presentValue = o.resolve(); return 0;
      case 67: p.f0 = (float)BacnetStack.object(BacnetStack.AV, p.addr).relinquishDefault; return 0;
      case 68: BacnetStack.object(BacnetStack.AV, p.addr).outOfService = p.i0 != 0; return 0;
      case 69: p.res = BacnetStack.object(BacnetStack.AV, p.addr).outOfService ? 1 : 0; return 0;
      case 70: return 0;
      case 75: p.res = 0; return 0;
      default: return -1;
    }
  }

  /** The kit's server point type (1 BV, 2 AV, 6 trend log, 7 MSV) to the object type of the table. */
  static int objType(int code)
  {
    switch (code)
    {
      case 1: return BacnetStack.BV;
      case 6: return BacnetStack.TRENDLOG;
      case 7: return BacnetStack.MSV;
      default: return code;
    }
  }

  static void setPriority(int type, int inst, int prio, Double v)
  {
    BacnetStack.Obj o = BacnetStack.object(type, inst);
    if (prio < 1 || prio > 16) return;
    o.priority[prio - 1] = v;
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

  /** As pointAV, for a binary value: a NULL priority reads 2. */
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

  // Schedules and calendars (214-227, 294, 295), trend logs (257, 258), the BACnet
  // client (76-106, 145, 213, 263-270, 291) and the multi-state server objects (273-282). What a
  // BACnet workstation would set (weekly and exception schedules, calendar date lists, the remote
  // devices' properties) is what a caller puts into BacnetStack.

  static final int NO_OBJECT = 1, OUT_OF_RANGE = 2, ENTRY_OUT_OF_RANGE = 3;
  static final int PV = 85, OBJECT_NAME = 77, OUT_OF_SERVICE = 81, RELINQUISH_DEFAULT = 104;
  static final int UNKNOWN_OBJECT = 35, TREND_BUFFER = 1000;
  static int svrCommTimeout;

  static int schedule(int id, Param_SCH p)
  {
    int type = id == 221 || id == 222 || id == 224 || id == 227 ? BacnetStack.CALENDAR : BacnetStack.SCHEDULE;
    BacnetStack.Obj o = BacnetStack.get(type, p.instanceNumber);
    if (o == null) return NO_OBJECT;
    switch (id)
    {
      case 214:
        p.i0 = o.effectivePeriod[0]; p.i1 = o.effectivePeriod[1]; p.i2 = o.effectivePeriod[2]; p.i3 = o.effectivePeriod[3];
        p.i4 = o.effectivePeriod[4]; p.i5 = o.effectivePeriod[5]; p.i6 = o.effectivePeriod[6]; p.i7 = o.effectivePeriod[7];
        return 0;
      case 215:
        if (p.index < 0 || p.index > 6) return OUT_OF_RANGE;
        return entry(o, o.weekly.get(p.index), p);
      case 216: putValue(o.valueTag, o.relinquishDefault, p, false); return 0;
      case 217:
        if (p.index < 0 || p.index >= o.exceptions.size()) return OUT_OF_RANGE;
        return entry(o, o.exceptions.get(p.index).entries, p);
      case 218:
      {
        if (p.index < 0 || p.index >= o.exceptions.size()) return OUT_OF_RANGE;
        BacnetStack.SpecialEvent e = o.exceptions.get(p.index);
        int[] f = new int[10];
        System.arraycopy(e.period, 0, f, 0, Math.min(10, e.period.length));
        if (f[0] == 1)
        {
          // a calendar reference: i3 tells whether the calendar is in effect today
          BacnetStack.Obj cal = BacnetStack.get(BacnetStack.CALENDAR, f[2]);
          f[3] = cal != null && !Double.isNaN(cal.presentValue) && cal.presentValue != 0 ? 1 : 0;
        }
        p.i0 = f[0]; p.i1 = f[1]; p.i2 = f[2]; p.i3 = f[3]; p.i4 = f[4];
        p.i5 = f[5]; p.i6 = f[6]; p.i7 = f[7]; p.i8 = f[8]; p.i9 = f[9];
        p.i10 = e.priority;
        return 0;
      }
      case 219: setTag(o, 4); o.presentValue = p.f0; return 0;
      case 220: setTag(o, 1); o.presentValue = p.i0 == 2 ? Double.NaN : p.i0; return 0;
      case 294: setTag(o, 2); o.presentValue = p.i0 == 1 ? Double.NaN : ((long)p.i2 << 32) | (p.i1 & 0xFFFFFFFFL); return 0;
      case 295: setTag(o, 9); o.presentValue = p.i0 == 1 ? Double.NaN : p.i1 & 0xFFFFFFFFL; return 0;
      case 221:
      {
        if (p.entry < 0 || p.entry >= o.calendar.size()) return ENTRY_OUT_OF_RANGE;
        int[] f = new int[9];
        int[] e = o.calendar.get(p.entry);
        System.arraycopy(e, 0, f, 0, Math.min(9, e.length));
        p.i0 = f[0]; p.i1 = f[1]; p.i2 = f[2]; p.i3 = f[3]; p.i4 = f[4];
        p.i5 = f[5]; p.i6 = f[6]; p.i7 = f[7]; p.i8 = f[8];
        return 0;
      }
      case 222: o.presentValue = p.i0 == 2 ? Double.NaN : p.i0; return 0;
      case 223: case 224: p.s0 = StrRef.of(o.name == null ? "" : o.name); return 0;
      case 225: p.f0 = (float)o.presentValue; return 0;
      case 226: case 227: p.i0 = Double.isNaN(o.presentValue) ? 2 : (o.presentValue != 0 ? 1 : 0); return 0;
      default: return -1;
    }
  }

  static void setTag(BacnetStack.Obj o, int tag) { if (o.valueTag == 0) o.valueTag = tag; }

  /** Entry n of a time-value list: its time in i0..i3 and its value as the schedule's type gives it. */
  static int entry(BacnetStack.Obj o, java.util.List<double[]> list, Param_SCH p)
  {
    if (p.entry < 0 || p.entry >= list.size()) return ENTRY_OUT_OF_RANGE;
    double[] e = list.get(p.entry);
    p.i0 = (int)e[0]; p.i1 = (int)e[1]; p.i2 = (int)e[2]; p.i3 = (int)e[3];
    putValue(o.valueTag, e[4], p, true);
    return 0;
  }

  /**
   * A schedule value (NaN is NULL): a real in f0; a boolean as 0, 1 or 2 (NULL); an unsigned or
   * enumerated value as a NULL flag and the value (low and high word). The schedule default
   * starts at i0, an entry's value at i4. A schedule whose type is not set yet reads as real.
   */
  static void putValue(int tag, double v, Param_SCH p, boolean entry)
  {
    boolean nul = Double.isNaN(v);
    long l = nul ? 0 : (long)v;
    switch (tag)
    {
      case 1:
        if (entry) p.i4 = nul ? 2 : (v != 0 ? 1 : 0); else p.i0 = nul ? 2 : (v != 0 ? 1 : 0);
        break;
      case 2: case 9:
        if (entry) { p.i4 = nul ? 1 : 0; p.i5 = (int)l; p.i6 = (int)(l >>> 32); }
        else { p.i0 = nul ? 1 : 0; p.i1 = (int)l; p.i2 = (int)(l >>> 32); }
        break;
      default: p.f0 = (float)v;
    }
  }

  /** Trend logs (257 sets, 258 gets, i0 selects the item); addr is the trend log's instance. */
  static int trend(int id, Param_BACnet p)
  {
    BacnetStack.Obj o = BacnetStack.object(BacnetStack.TRENDLOG, p.addr);
    p.res = 0;
    if (id == 258)
    {
      switch (p.i0)
      {
        case 0: p.i1 = !o.trendEnableSet ? 2 : (o.trendEnabled ? 1 : 0); return 0;   // 2: never set
        case 1: p.i1 = o.records.size(); p.i2 = o.totalRecords; p.strValue = StrRef.of(o.name); return 0;
        case 2: p.i1 = o.trendInterval; return o.trendIntervalSet ? 0 : -1;   // never set: the component keeps its own
        default: return -1;
      }
    }
    switch (p.i0)
    {
      case 4: o.trendInterval = p.i1; o.trendIntervalSet = true; return 0;
      case 5: record(o, p.f0); return 0;
      case 6: record(o, p.i1); return 0;
      case 7: record(o, p.i1 == 2 ? Double.NaN : p.i1); return 0;
      case 8: o.trendEnabled = p.i1 != 0; o.trendEnableSet = true; return 0;
      case 9: o.stopWhenFull = p.i1 == 1; return 0;
      case 10: o.records.clear(); return 0;
      default: return -1;
    }
  }

  /**
   * Logs a value that the component hands on: at most one record per log interval (seconds; 0
   * logs every value). A full buffer drops its oldest record, or takes no more when it stops when
   * full.
   */
  static void record(BacnetStack.Obj o, double v)
  {
    long now = System.nanoTime();
    if (!o.trendEnabled) return;
    if (o.trendInterval > 0 && o.totalRecords > 0 && now - o.lastRecordTicks < o.trendInterval * 1000000000L) return;
    if (o.records.size() >= TREND_BUFFER)
    {
      if (o.stopWhenFull) return;
      o.records.remove(0);
    }
    o.records.add(v);
    o.totalRecords++;
    o.lastRecordTicks = now;
  }

  /** Multi-state value server objects (273-282); 0 is NULL, as states count from 1. */
  static int multiState(int id, Param_BACnet p)
  {
    BacnetStack.Obj o = BacnetStack.object(BacnetStack.MSV, p.addr);
    p.res = 0;
    switch (id)
    {
      case 273: setPriority(BacnetStack.MSV, p.addr, p.i0, p.i1 == 0 ? null : (double)p.i1); return 0;
      case 274: { Double v = priority(BacnetStack.MSV, p.addr, p.i0); p.i1 = v == null ? 0 : v.intValue(); return 0; }
      case 275: o.relinquishDefault = p.i0; o.presentValue = o.resolve(); return 0;
      case 276: p.i0 = (int)o.relinquishDefault; return 0;
      case 277: o.outOfService = p.i0 != 0; return 0;
      case 278: p.res = o.outOfService ? 1 : 0; return 0;
      case 279: p.i0 = (int)o.resolve(); return 0;
      case 280: o.presentValue = p.i0; return 0;
      case 282: o.numStates = p.i0; o.stateText = p.strValue == null ? "" : p.strValue.toString(); return 0;
      default: return -1;
    }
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
    p.maxState = o.numStates;
    p.name = StrRef.of(o.name);
    p.stateText = StrRef.of(o.stateText);
    return 0;
  }

  /** The client's devices and points: slots in the firmware's shared memory. */
  static final class ClientDevice { boolean enabled; int instance = -1, datalink, mac, maxWriteTime; }
  static final class ClientPoint { final int dev; boolean enabled; int type = -1, instance = -1, writeError; ClientPoint(int dev) { this.dev = dev; } }
  static final ClientDevice[] devices = new ClientDevice[32];
  static final ClientPoint[] points = new ClientPoint[256];
  static boolean clientLoaded, clientEnabled;

  /** The client network (106, 213: Param_BACnet). */
  static int clientNetwork(int id, Param_BACnet p)
  {
    if (id == 106) { clientEnabled = p.i0 != 0 && clientLoaded; p.res = clientLoaded ? 0 : -1; return 0; }
    p.res = BacnetStack.running ? 0 : -1;
    return 0;
  }

  static int client(int id, Param_BACnetClient p)
  {
    switch (id)
    {
      case 77: clientLoaded = true; p.res = 0; return 0;
      case 78:
        clientLoaded = clientEnabled = false;
        java.util.Arrays.fill(devices, null); java.util.Arrays.fill(points, null);
        p.res = 0; return 0;
      case 82: p.res = clientLoaded ? free(devices) : -1; if (p.res >= 0) devices[p.res] = new ClientDevice(); return 0;
      case 83:
        if (!valid(devices, p.i0)) { p.res = -1; return 0; }
        devices[p.i0] = null;
        for (int i = 0; i < points.length; i++) if (points[i] != null && points[i].dev == p.i0) points[i] = null;
        p.res = 0; return 0;
      case 84: // paramType 0: the MS/TP MAC of a slave device
        if (!valid(devices, p.i0)) { p.res = -1; return 0; }
        if (p.i1 == 0) devices[p.i0].mac = p.i2;
        p.res = 0; return 0;
      case 85: // as BACnetClientDevices hands them in: enable, device slot, device instance, datalink
        if (!valid(devices, p.i1)) { p.res = -1; return 0; }
        devices[p.i1].enabled = p.i0 != 0; devices[p.i1].instance = p.i2; devices[p.i1].datalink = p.i3;
        p.res = 0; return 0;
      case 86:
      {
        if (!valid(devices, p.i0)) return -1;
        ClientDevice d = devices[p.i0];
        // bit 0x1: the device answers; nothing set: no answer
        if (clientEnabled && d.enabled && BacnetStack.hasRemoteDevice(d.instance))
        {
          p.res = 1;
          String name = BacnetStack.getRemoteText(d.instance, 8, d.instance, OBJECT_NAME);
          p.s0 = name == null ? null : StrRef.of(name);
          p.s1 = d.datalink == 1 ? StrRef.of(Integer.toString(d.mac)) : StrRef.of("127.0.0.1:" + BacnetStack.udpPort);
        }
        else p.res = 0;
        return 0;
      }
      case 87:
        p.res = valid(devices, p.i0) && clientEnabled && BacnetStack.hasRemoteDevice(devices[p.i0].instance) ? 0 : -1;
        return 0;
      case 88: p.res = valid(devices, p.i0) ? free(points) : -1; if (p.res >= 0) points[p.res] = new ClientPoint(p.i0); return 0;
      case 89: if (valid(points, p.i1)) points[p.i1] = null; p.res = 0; return 0;
      case 90: // as BACnetClientPoint hands them in: enable, device slot, point slot, instance, object type
        if (!valid(points, p.i2)) { p.res = -1; return 0; }
        points[p.i2].enabled = p.i0 != 0; points[p.i2].instance = p.i3; points[p.i2].type = p.i4;
        p.res = 0; return 0;
      case 91: case 92: case 94: case 96: case 97: case 99: case 101: case 102: case 104: case 291:
      case 263: case 265: case 267: case 269:
        return read(id, p);
      case 93: case 95: return write(p, p.i2, p.i3 == 1 ? null : (double)p.f0, false);
      case 98: case 100: return write(p, p.i2, p.i3 == 2 ? null : (double)p.i3, false);
      case 103: case 105: return write(p, p.i2, p.i4 == 1 ? null : (double)p.i3, false);
      case 264: return write(p, 0, p.i3 == 1 ? null : (double)p.f0, false);
      case 266: return write(p, 0, p.i3 == 2 ? null : (double)p.i3, false);
      case 268: return write(p, 0, (double)p.i3, false);
      case 270: return write(p, 0, null, true);
      case 145: if (!valid(devices, p.i0)) return -1; devices[p.i0].maxWriteTime = p.i2; return 0;
      default: return -1;
    }
  }

  static int free(Object[] slots)
  {
    for (int i = 0; i < slots.length; i++) if (slots[i] == null) return i;
    return -1;
  }

  static boolean valid(Object[] slots, int i) { return i >= 0 && i < slots.length && slots[i] != null; }

  /** The point's remote object, or null while it is not set up; i0 the device slot, i1 the point slot. */
  static ClientPoint point(Param_BACnetClient p)
  {
    if (!clientEnabled || !valid(devices, p.i0) || !valid(points, p.i1)) return null;
    ClientPoint pt = points[p.i1];
    return pt.dev == p.i0 && pt.enabled && devices[p.i0].enabled ? pt : null;
  }

  /**
   * Reads the point's remote Present_Value: the value in f0 (analog, loop) or res, its name in s0,
   * i3 the status bits (0x1 read error, 0x2 last write failed, 0x800 out of service) and i4 the
   * error codes (read error low byte, write error in bits 8-15).
   */
  static int read(int id, Param_BACnetClient p)
  {
    ClientPoint pt = point(p);
    if (pt == null) return -1;
    int dev = devices[pt.dev].instance;
    Double v = BacnetStack.getRemote(dev, pt.type, pt.instance, PV);
    String text = BacnetStack.getRemoteText(dev, pt.type, pt.instance, PV);
    p.i4 = (pt.writeError & 0xFF) << 8;
    p.i3 = pt.writeError != 0 ? 2 : 0;
    if (v == null && !(id == 269 && text != null))
    {
      p.i3 |= 1; p.i4 |= UNKNOWN_OBJECT;
      return 0;
    }
    Double oos = BacnetStack.getRemote(dev, pt.type, pt.instance, OUT_OF_SERVICE);
    if (oos != null && oos != 0) p.i3 |= 0x800;
    String name = BacnetStack.getRemoteText(dev, pt.type, pt.instance, OBJECT_NAME);
    p.s0 = StrRef.of(name == null ? "" : name);
    if (id == 269) { p.s0 = StrRef.of(text); return 0; }
    if (v.isNaN()) { p.f0 = Float.NaN; p.res = 0; return 0; }
    p.f0 = v.floatValue();
    p.res = id == 96 || id == 97 || id == 99 || id == 265 ? (v != 0 ? 1 : 0) : (int)Math.round(v);
    return 0;
  }

  /**
   * Writes the point's remote Present_Value at a priority (1-16; null relinquishes it), its
   * Relinquish_Default (17), or the property itself (0: the Ext points, s0 for a text).
   */
  static int write(Param_BACnetClient p, int priority, Double v, boolean text)
  {
    ClientPoint pt = point(p);
    if (pt == null) { p.res = -1; return -1; }
    int dev = devices[pt.dev].instance;
    boolean known = BacnetStack.getRemote(dev, pt.type, pt.instance, PV) != null
      || BacnetStack.getRemoteText(dev, pt.type, pt.instance, PV) != null;
    if (!known || priority < 0 || priority > 17)
    {
      pt.writeError = known ? 37 : UNKNOWN_OBJECT;  // the firmware's codes: 35 no such object, 37 out of range
      p.res = -1;
      return 0;
    }
    pt.writeError = 0;
    if (text) BacnetStack.setRemoteText(dev, pt.type, pt.instance, PV, p.s0 == null ? "" : p.s0.toString());
    else if (priority == 0) BacnetStack.setRemote(dev, pt.type, pt.instance, PV, v == null ? Double.NaN : v);
    else if (priority == 17) BacnetStack.setRemote(dev, pt.type, pt.instance, RELINQUISH_DEFAULT, v == null ? Double.NaN : v);
    else BacnetStack.writeRemote(dev, pt.type, pt.instance, priority, v);
    p.res = 0;
    return 0;
  }
}
