package teltaria.vm.easyioModbusSlave;

/** Stands in for the controller's firmware (Modbus RTU master, its slave devices): see SlaveBus. */
public class Device_n
{
  public static synchronized int regSlaveDevice(int handler, int address, byte longByteOrder3210, byte floatByteOrder3210,
    byte usePresetMultipleRegister, byte useForceMultipleCoil, Object ctx)
  {
    if (handler <= 0 || address < 0 || address > 247) return -1;
    SlaveBus.Dev d = new SlaveBus.Dev();
    d.handler = handler;
    d.address = address;
    d.longHighFirst = longByteOrder3210 != 0;
    d.floatHighFirst = floatByteOrder3210 != 0;
    SlaveBus.devs.add(d);
    return SlaveBus.devs.size() - 1;
  }

  public static synchronized void unregSlaveDevice(int devIndex, Object ctx)
  {
    if (SlaveBus.dev(devIndex) != null) SlaveBus.devs.set(devIndex, null);
  }

  public static synchronized void changeDeviceAttr(int devIndex, byte longByteOrder3210, byte floatByteOrder3210,
    byte usePresetMultipleRegister, byte useForceMultipleCoil, Object ctx)
  {
    SlaveBus.Dev d = SlaveBus.dev(devIndex);
    if (d == null) return;
    d.longHighFirst = longByteOrder3210 != 0;
    d.floatHighFirst = floatByteOrder3210 != 0;
  }

  public static synchronized int getDeviceStatus(int devIndex, Object ctx) { return SlaveBus.serve(devIndex); }

  public static synchronized void Ping(int devIndex, Object ctx) { SlaveBus.serve(devIndex); }

  public static synchronized void NotifyWriteHolding(int devIndex, Object ctx) { SlaveBus.serve(devIndex); }

  public static synchronized void NotifyWriteHolding(int devIndex, int pointType, Object ctx) { SlaveBus.serve(devIndex); }

  public static synchronized void NotifyWriteCoil(int devIndex, int pointType, Object ctx) { SlaveBus.serve(devIndex); }
}
