package teltaria.vm.easyioFG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFGModbus.ModbusIpAddr;
import teltaria.vm.easyioFGModbus.ParamModbusMaster;
import teltaria.vm.easyioFGSerial.Param_Serial;

/**
 * Stands in for the controller's firmware Modbus master stacks (FG CallFunc 45-67 and 215-217 TCP,
 * 68-93 and 218-219 gateway, 94-118 and 220-221 serial RTU, 323 multiple-read config): it is not
 * the firmware. It keeps the networks, devices and points that the kit registers, with their
 * settings. The slaves they reach are register banks kept here ({@link Slave}): a TCP device or a
 * gateway reaches the bank at "ip:port/unit", a serial device the bank at "serial/unit" (the
 * board's one COM port). A point reads its register's value from the bank in its data type
 * (0 signed word, 1 unsigned word, 2 float in two words, 3 long in two words; high word first
 * unless the device's data order says otherwise), and a write goes into the bank. A device is up
 * when its bank exists; a read from a missing bank gives exception 11 (no response).
 */
public final class FgModbusFirmware
{
  static final String VERSION = "stand-in 1.0";
  static final int NO_RESPONSE = 11;

  /** A slave's four tables, as a master sees them. */
  public static final class Slave
  {
    public final Map<Integer, Boolean> coils = new HashMap<>();
    public final Map<Integer, Boolean> discretes = new HashMap<>();
    public final Map<Integer, Integer> holding = new HashMap<>();
    public final Map<Integer, Integer> inputs = new HashMap<>();

    int word(Map<Integer, Integer> t, int a) { return t.getOrDefault(a & 0xFFFF, 0) & 0xFFFF; }
  }

  static final class Net
  {
    boolean enabled;
    String ip = "";
    int port;
    int[] settings = new int[5];
    boolean debug;
  }

  static final class Dev
  {
    final int net;
    boolean enabled;
    String ip = "";
    int port = 502;
    int unit = 1;
    boolean floatHighFirst = true, longHighFirst = true;
    Dev(int net) { this.net = net; }
  }

  static final class Point
  {
    final int dev;
    boolean enabled;
    int address, funcCode = 3, dataType;
    int writeException;
    Point(int dev) { this.dev = dev; }
  }

  static final class Stack
  {
    final int kind;   // 0 TCP, 1 gateway, 2 serial
    final List<Net> nets = new ArrayList<>();
    final List<Dev> devs = new ArrayList<>();
    final List<Point> points = new ArrayList<>();
    Stack(int kind) { this.kind = kind; }

    String key(Dev d)
    {
      if (kind == 2) return "serial/" + d.unit;
      if (kind == 1) { Net n = nets.get(d.net); return n.ip + ":" + n.port + "/" + d.unit; }
      return d.ip + ":" + d.port + "/" + d.unit;
    }
  }

  static final Stack tcp = new Stack(0), gateway = new Stack(1), serial = new Stack(2);
  static final Map<String, Slave> slaves = new HashMap<>();
  static final Map<Integer, int[]> mulReads = new HashMap<>();

  private FgModbusFirmware() {}

  // The test's and the field's side: the slaves on the wire.

  /** The slave at ip:port with this unit id (TCP devices and gateways), made on first use. */
  public static synchronized Slave tcpSlave(String ip, int port, int unit) { return slaves.computeIfAbsent(ip + ":" + port + "/" + unit, k -> new Slave()); }

  /** The RTU slave with this address on the COM port, made on first use. */
  public static synchronized Slave serialSlave(int unit) { return slaves.computeIfAbsent("serial/" + unit, k -> new Slave()); }

  /** The RTU slave with this address, or null when none answers at it. */
  public static synchronized Slave findSerialSlave(int unit) { return slaves.get("serial/" + unit); }

  /** Takes every slave off the wire. */
  public static synchronized void removeSlaves() { slaves.clear(); }

  public static synchronized int call(int id, Object param)
  {
    ParamModbusMaster p = (ParamModbusMaster)param;
    if (id == 323)
    {
      mulReads.put(p.i0 * 8 + p.i1, new int[] {p.i2, p.i3, p.i4, p.i5, p.i6});
      p.res = 0;
      return 0;
    }
    Stack s;
    int op;
    if (id >= 45 && id <= 67) { s = tcp; op = tcpOp(id - 45); }
    else if (id >= 68 && id <= 93) { s = gateway; op = gatewayOp(id - 68); }
    else if (id >= 94 && id <= 118) { s = serial; op = serialOp(id - 94); }
    else if (id == 215 || id == 218 || id == 220) { s = id == 215 ? tcp : id == 218 ? gateway : serial; op = DEBUG; }
    else if (id == 216 || id == 219 || id == 221) { s = id == 216 ? tcp : id == 219 ? gateway : serial; op = WRITE_EXC; }
    else if (id == 217) { s = tcp; op = PING_STRUCT; }
    else return -1;
    p.res = run(s, op, p);
    return 0;
  }

  static final int REG_NET = 0, UNREG_NET = 1, REG_DEV = 2, UNREG_DEV = 3, REG_PT = 4, UNREG_PT = 5, START = 6, STOP = 7,
    VERSION_OP = 8, EN_NET = 9, NET_PARAM = 10, EN_DEV = 11, IP = 12, ORDER = 13, PING = 14, DEV_STATUS = 15, EN_PT = 16,
    SUBSCRIBE = 17, GET_BOOL = 18, GET_ANALOG = 19, WRITE_INT = 20, WRITE_FLOAT = 21, EXC = 22, DEBUG = 23, WRITE_EXC = 24,
    PING_STRUCT = 25, NET_IP = 26, NET_PING = 27, NET_STATUS = 28, COMM_PORT = 29, COMM_STATUS = 30;

  static int tcpOp(int k)
  {
    int[] t = {REG_NET, UNREG_NET, REG_DEV, UNREG_DEV, REG_PT, UNREG_PT, START, STOP, VERSION_OP, EN_NET, NET_PARAM, EN_DEV, IP,
      ORDER, PING, DEV_STATUS, EN_PT, SUBSCRIBE, GET_BOOL, GET_ANALOG, WRITE_INT, WRITE_FLOAT, EXC};
    return t[k];
  }

  static int gatewayOp(int k)
  {
    int[] t = {REG_NET, UNREG_NET, REG_DEV, UNREG_DEV, REG_PT, UNREG_PT, START, STOP, VERSION_OP, EN_NET, NET_IP, NET_PARAM,
      NET_PING, NET_STATUS, EN_DEV, ORDER, PING_STRUCT, PING, DEV_STATUS, EN_PT, SUBSCRIBE, GET_BOOL, GET_ANALOG, WRITE_INT,
      WRITE_FLOAT, EXC};
    return t[k];
  }

  static int serialOp(int k)
  {
    int[] t = {REG_NET, UNREG_NET, REG_DEV, UNREG_DEV, REG_PT, UNREG_PT, START, STOP, VERSION_OP, EN_NET, COMM_PORT, NET_PARAM,
      COMM_STATUS, EN_DEV, ORDER, PING_STRUCT, PING, DEV_STATUS, EN_PT, SUBSCRIBE, GET_BOOL, GET_ANALOG, WRITE_INT, WRITE_FLOAT, EXC};
    return t[k];
  }

  /**
   * The RTU stack runs on the board's COM port (FgSerialFirmware): an enabled serial network holds
   * it open with its line settings (baud rate, data bits, parity, stop bits), and closes it when
   * disabled or stopped.
   */
  static void comPort(Net n)
  {
    Param_Serial c = new Param_Serial();
    c.i0 = n.settings[0]; c.i1 = n.settings[1]; c.i2 = n.settings[3]; c.i3 = n.settings[2];
    FgSerialFirmware.call(n.enabled ? 159 : 160, c);
  }

  static int run(Stack s, int op, ParamModbusMaster p)
  {
    switch (op)
    {
      case REG_NET: s.nets.add(new Net()); return s.nets.size() - 1;
      case UNREG_NET: case STOP:
      {
        Net n = net(s, p.i0);
        if (n == null) return -1;
        if (s == serial && n.enabled) { n.enabled = false; comPort(n); }
        return 0;
      }
      case START: case PING_STRUCT: case NET_PARAM: case PING: case NET_PING:
        return net(s, p.i0) == null ? -1 : 0;
      case VERSION_OP: p.version = StrRef.of(VERSION); return 0;
      case DEBUG: return 0;
      case EN_NET:
      {
        Net n = net(s, p.i0);
        if (n == null) return -1;
        n.enabled = p.i1 != 0;
        if (s == serial) comPort(n);
        return 0;
      }
      case NET_IP:
      {
        Net n = net(s, p.i0);
        if (n == null) return -1;
        n.ip = ip(p.addr); n.port = p.i1;
        return 0;
      }
      case COMM_PORT:
      {
        Net n = net(s, p.i0);
        if (n == null) return -1;
        n.settings = new int[] {p.i1, p.i2, p.i3, p.i4};
        if (s == serial && n.enabled) comPort(n);
        return 0;
      }
      case COMM_STATUS: case NET_STATUS: { Net n = net(s, p.i0); return n != null && n.enabled ? 1 : 0; }
      case REG_DEV:
        if (net(s, p.i0) == null) return -1;
        s.devs.add(new Dev(p.i0));
        return s.devs.size() - 1;
      case UNREG_DEV: { Dev d = dev(s, p.i1); if (d == null) return -1; s.devs.set(p.i1, null); return 0; }
      case EN_DEV: { Dev d = dev(s, p.i1); if (d == null) return -1; d.enabled = p.i2 != 0; return 0; }
      case IP:
      {
        Dev d = dev(s, p.i1);
        if (d == null) return -1;
        d.ip = ip(p.addr); d.port = p.i2;
        return 0;
      }
      case ORDER:
      {
        Dev d = dev(s, p.i1);
        if (d == null) return -1;
        d.unit = p.i2; d.floatHighFirst = p.i3 != 0; d.longHighFirst = p.i4 != 0;
        return 0;
      }
      case DEV_STATUS: { Dev d = dev(s, p.i1); return d != null && d.enabled && slaves.containsKey(s.key(d)) ? 1 : 0; }
      case REG_PT:
        if (dev(s, p.i1) == null) return -1;
        s.points.add(new Point(p.i1));
        return s.points.size() - 1;
      case UNREG_PT: { Point t = point(s, p.i2); if (t == null) return -1; s.points.set(p.i2, null); return 0; }
      case EN_PT: { Point t = point(s, p.i2); if (t == null) return -1; t.enabled = p.i3 != 0; return 0; }
      case SUBSCRIBE:
      {
        Point t = point(s, p.i2);
        if (t == null) return -1;
        t.address = p.i3; t.funcCode = p.i4; t.dataType = p.i5;
        return 0;
      }
      case EXC: { Point t = point(s, p.i2); return t == null ? -1 : slave(s, t) == null ? NO_RESPONSE : 0; }
      case WRITE_EXC: { Point t = point(s, p.i2); return t == null ? -1 : t.writeException; }
      case GET_BOOL:
      {
        Point t = point(s, p.i2);
        Slave sl = t == null ? null : slave(s, t);
        if (sl == null) return 0;
        Map<Integer, Boolean> table = t.funcCode == 2 ? sl.discretes : sl.coils;
        return table.getOrDefault(t.address, false) ? 1 : 0;
      }
      case GET_ANALOG:
      {
        Point t = point(s, p.i2);
        Slave sl = t == null ? null : slave(s, t);
        p.f0 = sl == null ? 0 : decode(sl, t.funcCode == 4 ? sl.inputs : sl.holding, t.address, t.dataType, s.devs.get(t.dev));
        return 0;
      }
      case WRITE_INT: case WRITE_FLOAT:
      {
        Point t = point(s, p.i2);
        if (t == null) return -1;
        Slave sl = slave(s, t);
        if (sl == null) { t.writeException = NO_RESPONSE; return -1; }
        t.writeException = 0;
        int fc = p.i3;
        if (fc == 5 || fc == 15) sl.coils.put(t.address, (op == WRITE_INT ? p.i4 : (int)p.f0) != 0);
        else encode(sl.holding, t.address, t.dataType, op == WRITE_INT ? p.i4 : p.f0, s.devs.get(t.dev));
        return 0;
      }
      default: return -1;
    }
  }

  static Net net(Stack s, int i) { return i >= 0 && i < s.nets.size() ? s.nets.get(i) : null; }

  static Dev dev(Stack s, int i) { return i >= 0 && i < s.devs.size() ? s.devs.get(i) : null; }

  static Point point(Stack s, int i) { return i >= 0 && i < s.points.size() ? s.points.get(i) : null; }

  static Slave slave(Stack s, Point t)
  {
    Dev d = dev(s, t.dev);
    return d == null ? null : slaves.get(s.key(d));
  }

  static String ip(ModbusIpAddr a)
  {
    if (a == null) return "";
    return (a.addr[12] & 0xFF) + "." + (a.addr[13] & 0xFF) + "." + (a.addr[14] & 0xFF) + "." + (a.addr[15] & 0xFF);
  }

  static float decode(Slave sl, Map<Integer, Integer> t, int a, int type, Dev d)
  {
    switch (type)
    {
      case 0: return (short)sl.word(t, a);
      case 1: return sl.word(t, a);
      case 2: return Float.intBitsToFloat(join(sl.word(t, a), sl.word(t, a + 1), d.floatHighFirst));
      case 3: return join(sl.word(t, a), sl.word(t, a + 1), d.longHighFirst);
      default: return 0;
    }
  }

  static int join(int w0, int w1, boolean highFirst) { return highFirst ? (w0 << 16) | w1 : (w1 << 16) | w0; }

  static void encode(Map<Integer, Integer> t, int a, int type, float v, Dev d)
  {
    int bits;
    boolean hi;
    switch (type)
    {
      case 0: case 1: t.put(a & 0xFFFF, ((int)v) & 0xFFFF); return;
      case 2: bits = Float.floatToIntBits(v); hi = d.floatHighFirst; break;
      case 3: bits = (int)v; hi = d.longHighFirst; break;
      default: return;
    }
    t.put(a & 0xFFFF, hi ? bits >>> 16 : bits & 0xFFFF);
    t.put((a + 1) & 0xFFFF, hi ? bits & 0xFFFF : bits >>> 16);
  }
}
