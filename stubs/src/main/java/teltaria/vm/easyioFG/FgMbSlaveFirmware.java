package teltaria.vm.easyioFG;

import java.util.ArrayList;
import java.util.List;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFGMbSlave.ParamModbusSlave;

/**
 * Stands in for the controller's firmware Modbus slave (FG CallFunc 119-137, 207-214): it is not
 * the firmware. It keeps the slave networks that the kit registers, with their settings, and the
 * slave's four tables (coils, discrete inputs, input and holding registers, 16-bit words) with
 * their values. Points put values in with a data type (0 signed word, 1 unsigned word, 2 float
 * in two words, 3 long in two words; high word first unless the byte order says otherwise) and read
 * them back the same way. A master reaches the tables through the public methods below.
 */
public final class FgMbSlaveFirmware
{
  static final String VERSION = "stand-in 1.0";

  /** A registered slave network (TCP or serial) and its settings. */
  public static final class Net
  {
    public final boolean tcp;
    public final int adapter;
    public boolean enabled;
    public int tcpPort, socketTimeout;
    public int baudrate, databits, stopbits, parity, interCharDelay, serialId;
    public boolean longHighFirst = true, floatHighFirst = true;

    Net(boolean tcp, int adapter) { this.tcp = tcp; this.adapter = adapter; }
  }

  static final List<Net> nets = new ArrayList<>();
  static final boolean[] coils = new boolean[65536];
  static final boolean[] discretes = new boolean[65536];
  static final int[] holding = new int[65536];
  static final int[] inputs = new int[65536];
  static int maxConnection, commLostInterval;
  static long lastMasterAccess = System.nanoTime();

  private FgMbSlaveFirmware() {}

  public static synchronized int call(int id, Object param)
  {
    ParamModbusSlave p = (ParamModbusSlave)param;
    int a = p.i0 & 0xFFFF;
    p.res = 0;
    switch (id)
    {
      case 119: p.res = register(true, p.i0); return 0;
      case 121: p.res = register(false, p.i0); return 0;
      case 120:
      case 122:
        for (int i = 0; i < nets.size(); i++)
          if (nets.get(i) != null && nets.get(i).adapter == p.i0 && nets.get(i).tcp == (id == 120)) nets.set(i, null);
        return 0;
      case 123: case 124:
      {
        Net n = net(p.i0);
        if (n == null) { p.res = -1; return 0; }
        n.enabled = p.i1 != 0;
        return 0;
      }
      case 125:
      {
        Net n = net(p.i0);
        if (n == null) { p.res = -1; return 0; }
        n.tcpPort = p.i1; n.socketTimeout = p.i2;
        return 0;
      }
      case 126:
      {
        Net n = net(p.i0);
        if (n == null) { p.res = -1; return 0; }
        n.baudrate = p.i1; n.databits = p.i2; n.stopbits = p.i3; n.parity = p.i4; n.interCharDelay = p.i5;
        return 0;
      }
      case 127:
      {
        Net n = net(p.i0);
        if (n == null) { p.res = -1; return 0; }
        n.serialId = p.i1;
        return 0;
      }
      case 128:
      {
        Net n = net(p.i0);
        if (n == null) { p.res = -1; return 0; }
        n.longHighFirst = p.i1 != 0; n.floatHighFirst = p.i2 != 0;
        return 0;
      }
      case 129: case 214: p.version = StrRef.of(VERSION); return 0;
      case 130: p.res = coils[a] ? 1 : 0; return 0;
      case 131: coils[a] = p.i1 != 0; return 0;
      case 132: p.res = discretes[a] ? 1 : 0; return 0;
      case 133: discretes[a] = p.i1 != 0; return 0;
      case 134: p.f0 = decode(holding, a, p.i1); return 0;
      case 135: encode(holding, a, p.i1, p.f0); return 0;
      case 136: p.f0 = decode(inputs, a, p.i1); return 0;
      case 137: encode(inputs, a, p.i1, p.f0); return 0;
      case 207: case 208: return 0;
      case 209: maxConnection = p.i0; return 0;
      case 210: p.res = 0; return 0;
      case 211: commLostInterval = p.i0; return 0;
      case 212: case 213:
        p.res = commLostInterval > 0 && System.nanoTime() - lastMasterAccess > commLostInterval * 1000000000L ? 1 : 0;
        return 0;
      default: return -1;
    }
  }

  static int register(boolean tcp, int adapter)
  {
    nets.add(new Net(tcp, adapter));
    return nets.size() - 1;
  }

  static Net net(int index)
  {
    return index >= 0 && index < nets.size() ? nets.get(index) : null;
  }

  static Net first()
  {
    for (Net n : nets) if (n != null) return n;
    return null;
  }

  static boolean highFirst(int type)
  {
    Net n = first();
    if (n == null) return true;
    return type == 2 ? n.floatHighFirst : n.longHighFirst;
  }

  static float decode(int[] regs, int a, int type)
  {
    switch (type)
    {
      case 0: return (short)regs[a];
      case 1: return regs[a] & 0xFFFF;
      case 2: return Float.intBitsToFloat(join(regs, a, highFirst(2)));
      case 3: return join(regs, a, highFirst(3));
      default: return 0;
    }
  }

  static void encode(int[] regs, int a, int type, float v)
  {
    switch (type)
    {
      case 0: case 1: regs[a] = ((int)v) & 0xFFFF; break;
      case 2: split(regs, a, Float.floatToIntBits(v), highFirst(2)); break;
      case 3: split(regs, a, (int)v, highFirst(3)); break;
      default: break;
    }
  }

  static int join(int[] regs, int a, boolean highFirst)
  {
    int w0 = regs[a] & 0xFFFF, w1 = regs[(a + 1) & 0xFFFF] & 0xFFFF;
    return highFirst ? (w0 << 16) | w1 : (w1 << 16) | w0;
  }

  static void split(int[] regs, int a, int v, boolean highFirst)
  {
    regs[a] = highFirst ? (v >>> 16) : (v & 0xFFFF);
    regs[(a + 1) & 0xFFFF] = highFirst ? (v & 0xFFFF) : (v >>> 16);
  }

  // The master's side of the tables.

  public static synchronized List<Net> networks() { return new ArrayList<>(nets); }

  public static synchronized boolean readCoil(int a) { lastMasterAccess = System.nanoTime(); return coils[a]; }

  public static synchronized void writeCoil(int a, boolean v) { lastMasterAccess = System.nanoTime(); coils[a] = v; }

  public static synchronized boolean readDiscrete(int a) { lastMasterAccess = System.nanoTime(); return discretes[a]; }

  public static synchronized int readHolding(int a) { lastMasterAccess = System.nanoTime(); return holding[a]; }

  public static synchronized void writeHolding(int a, int word) { lastMasterAccess = System.nanoTime(); holding[a] = word & 0xFFFF; }

  public static synchronized int readInput(int a) { lastMasterAccess = System.nanoTime(); return inputs[a]; }
}
