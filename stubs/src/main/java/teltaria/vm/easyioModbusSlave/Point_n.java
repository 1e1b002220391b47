package teltaria.vm.easyioModbusSlave;

/** Stands in for the controller's firmware (the points of its Modbus RTU master): see SlaveBus. */
public class Point_n
{
  public static synchronized int addPointCoil(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.add(devIndex, p); }
  public static synchronized int addPointDiscrete(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.add(devIndex, p); }
  public static synchronized int addPointInputReg(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.add(devIndex, p); }
  public static synchronized int addPointHoldingReg(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.add(devIndex, p); }
  public static synchronized int addPointInputRegFloat(int devIndex, SDModbusPointFloat p, Object ctx) { return SlaveBus.add(devIndex, p); }
  public static synchronized int addPointHoldingRegFloat(int devIndex, SDModbusPointFloat p, Object ctx) { return SlaveBus.add(devIndex, p); }
  public static synchronized int removePointCoil(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.remove(devIndex, p); }
  public static synchronized int removePointDiscrete(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.remove(devIndex, p); }
  public static synchronized int removePointInputReg(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.remove(devIndex, p); }
  public static synchronized int removePointHoldingReg(int devIndex, SDModbusPoint p, Object ctx) { return SlaveBus.remove(devIndex, p); }
  public static synchronized int removePointInputRegFloat(int devIndex, SDModbusPointFloat p, Object ctx) { return SlaveBus.remove(devIndex, p); }
  public static synchronized int removePointHoldingRegFloat(int devIndex, SDModbusPointFloat p, Object ctx) { return SlaveBus.remove(devIndex, p); }
}
