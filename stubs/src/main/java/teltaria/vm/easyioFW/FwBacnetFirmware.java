package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.easyioFWBacnet.Param_BACSvc;
import teltaria.vm.easyioFWBacnet.Param_BACnet;
import teltaria.vm.easyioFWBacnet.Param_BACnet_AV;
import teltaria.vm.easyioFWBacnet.Param_BACnet_BV;

/**
 * Stands in for the controller's firmware BACnet stack (FW boards): the service (ids 38-46) and
 * the local device and its analog and binary server objects (ids 47-75). It keeps everything in
 * the shared table BacnetStack and sends nothing on the network.
 */
final class FwBacnetFirmware
{
  static final int IP_RUN = 0x400, MSTP_RUN = 0x800;
  static boolean ipEnabled, mstpEnabled;
  static int apduTimeout = 3000, apduRetries = 3, dbRev = 1;

  private FwBacnetFirmware() {}

  static int call(int id, Object param)
  {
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
      case 47: case 48: case 49: case 74: return 0;
      case 50: p.strValue = StrRef.of("stand-in"); return 0;
      case 71: p.i0 = BacnetStack.running ? 0x100 : 0; p.strValue = StrRef.of("stand-in"); return 0;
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
        // addr is the instance and i0 the object type, as BACSvrPoint hands them in
        String name = p.strValue == null ? "" : p.strValue.toString();
        o = BacnetStack.get(p.i0, p.addr);
        if (o == null) o = BacnetStack.register(p.i0, p.addr, name);
        if (o == null) { p.res = -1; return -1; }
        o.name = name;
        return 0;
      }
      case 57: o = BacnetStack.get(p.addr, p.i0); p.strValue = StrRef.of(o == null ? "" : o.name); p.res = o == null ? -1 : 0; return 0;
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

  static int pointBV(Param_BACnet_BV p)
  {
    return BacnetStack.get(BacnetStack.BV, p.instNumber) == null ? -1 : 0;
  }
}
