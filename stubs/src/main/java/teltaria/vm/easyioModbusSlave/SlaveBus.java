package teltaria.vm.easyioModbusSlave;

import java.util.ArrayList;
import java.util.List;
import teltaria.vm.easyioFG.FgModbusFirmware;

/**
 * Stands in for the controller's firmware Modbus RTU master that easyioModbusSlave drives through
 * Device_n, Point_n and NetSerial_n: it is not the firmware. It keeps the serial ports opened, the
 * slave devices and the points registered on them. Each time a device's status is asked, or a
 * write is announced, it serves the device's points from the RTU slave of that address
 * ({@link FgModbusFirmware#serialSlave}): a pending write (type flag 0x8000) goes to the slave and
 * the point's data is read back; with no slave at the address the points are marked down (0x4000)
 * and the device reports 1.
 */
final class SlaveBus
{
  static final int WRITE = 0x8000, DOWN = 0x4000;

  static final class Dev
  {
    int handler, address;
    boolean longHighFirst, floatHighFirst;
    final List<Object> points = new ArrayList<>();
  }

  static final List<Dev> devs = new ArrayList<>();
  static final boolean[] ports = new boolean[256];

  private SlaveBus() {}

  static Dev dev(int i) { return i >= 0 && i < devs.size() ? devs.get(i) : null; }

  static int add(int devIndex, Object point)
  {
    Dev d = dev(devIndex);
    if (d == null) return 0;
    if (!d.points.contains(point)) d.points.add(point);
    return 1;
  }

  static int remove(int devIndex, Object point)
  {
    Dev d = dev(devIndex);
    return d != null && d.points.remove(point) ? 1 : 0;
  }

  /** Serves every point of the device; 0 when its slave answers, 1 when not. */
  static int serve(int devIndex)
  {
    Dev d = dev(devIndex);
    if (d == null) return 1;
    FgModbusFirmware.Slave s = FgModbusFirmware.findSerialSlave(d.address);
    for (Object o : d.points)
    {
      if (o instanceof SDModbusPoint) serve(d, s, (SDModbusPoint)o);
      else serve(d, s, (SDModbusPointFloat)o);
    }
    return s == null ? 1 : 0;
  }

  static void serve(Dev d, FgModbusFirmware.Slave s, SDModbusPoint p)
  {
    if (s == null) { p.type |= DOWN; return; }
    p.type &= ~DOWN;
    int kind = p.type & 0xFF;
    if ((p.type & WRITE) != 0)
    {
      p.type &= ~WRITE;
      switch (kind)
      {
        case 1: s.coils.put(p.addr, p.in != 0); break;
        case 10: for (int i = 0; i < 8; i++) s.coils.put(p.addr + i, (p.in >> i & 1) != 0); break;
        case 7: s.holding.put(p.addr, p.in & 0xFFFF); break;
        case 8: put(s, p.addr, p.in, d.longHighFirst); break;
        default: break;
      }
    }
    switch (kind)
    {
      case 1: p.data = s.coils.getOrDefault(p.addr, false) ? 1 : 0; break;
      case 2: p.data = s.discretes.getOrDefault(p.addr, false) ? 1 : 0; break;
      case 10: case 11:
      {
        int v = 0;
        for (int i = 0; i < 8; i++)
          if ((kind == 10 ? s.coils : s.discretes).getOrDefault(p.addr + i, false)) v |= 1 << i;
        p.data = v;
        break;
      }
      case 4: p.data = word(s, true, p.addr); break;
      case 5: p.data = join(s, true, p.addr, d.longHighFirst); break;
      case 7: p.data = word(s, false, p.addr); break;
      case 8: p.data = join(s, false, p.addr, d.longHighFirst); break;
      default: break;
    }
  }

  static void serve(Dev d, FgModbusFirmware.Slave s, SDModbusPointFloat p)
  {
    if (s == null) { p.type |= DOWN; return; }
    p.type &= ~DOWN;
    boolean input = (p.type & 0xFF) == 6;
    if ((p.type & WRITE) != 0)
    {
      p.type &= ~WRITE;
      if (!input) put(s, p.addr, Float.floatToIntBits(p.in), d.floatHighFirst);
    }
    p.data = Float.intBitsToFloat(join(s, input, p.addr, d.floatHighFirst));
  }

  static int word(FgModbusFirmware.Slave s, boolean input, int a)
  {
    return (input ? s.inputs : s.holding).getOrDefault(a & 0xFFFF, 0) & 0xFFFF;
  }

  static int join(FgModbusFirmware.Slave s, boolean input, int a, boolean highFirst)
  {
    int w0 = word(s, input, a), w1 = word(s, input, a + 1);
    return highFirst ? (w0 << 16) | w1 : (w1 << 16) | w0;
  }

  static void put(FgModbusFirmware.Slave s, int a, int v, boolean highFirst)
  {
    s.holding.put(a & 0xFFFF, highFirst ? v >>> 16 : v & 0xFFFF);
    s.holding.put((a + 1) & 0xFFFF, highFirst ? v & 0xFFFF : v >>> 16);
  }
}
