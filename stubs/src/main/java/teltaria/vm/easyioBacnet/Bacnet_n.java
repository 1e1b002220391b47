package teltaria.vm.easyioBacnet;

import teltaria.vm.StrRef;

/**
 * Stands in for the controller's firmware: the natives of the easyioBacnet kit register its value
 * objects in the firmware BACnet stack (BacnetStack). The stack and the component share the
 * component's holder (reg): the stack reads the present value from it, and a value written into
 * the table lands in it.
 */
public class Bacnet_n
{
  static byte reg(int type, int id, StrRef name, Object holder, byte loadLastValue, byte reReg)
  {
    BacnetStack.Obj o = BacnetStack.register(type, id, name == null ? "" : name.toString());
    if (o == null) return 0;
    o.holder = holder;
    return 1;
  }

  static void unreg(int type, int id, Object holder)
  {
    BacnetStack.Obj o = BacnetStack.get(type, id);
    if (o != null && o.holder == holder) BacnetStack.unregister(type, id);
  }

  static double readHolder(Object h)
  {
    if (h instanceof BacnetFloat) return ((BacnetFloat)h).data;
    if (h instanceof BacnetBool) return ((BacnetBool)h).data;
    if (h instanceof BacnetWord) return ((BacnetWord)h).data & 0xFFFF;
    return Double.NaN;
  }

  static void writeHolder(Object h, double v)
  {
    if (h instanceof BacnetFloat) ((BacnetFloat)h).data = (float)v;
    else if (h instanceof BacnetBool) ((BacnetBool)h).data = (byte)(v != 0 ? 1 : 0);
    else if (h instanceof BacnetWord) ((BacnetWord)h).data = (short)v;
  }

  public static byte regAnalogValue(int id, StrRef name, BacnetFloat reg, BacnetCOV cov, Object ctx)
  {
    return reg(BacnetStack.AV, id, name, reg, (byte)0, (byte)0);
  }

  public static void unregAnalogValue(int id, BacnetFloat reg, Object ctx) { unreg(BacnetStack.AV, id, reg); }

  public static byte regAnalogValueRW(int id, StrRef name, BacnetFloat reg, BacnetCOV cov, byte loadLastValue, byte reReg, Object ctx)
  {
    return reg(BacnetStack.AV, id, name, reg, loadLastValue, reReg);
  }

  public static void unregAnalogValueRW(int id, BacnetFloat reg, Object ctx) { unreg(BacnetStack.AV, id, reg); }

  public static byte regBinaryValue(int id, StrRef name, BacnetBool reg, Object ctx)
  {
    return reg(BacnetStack.BV, id, name, reg, (byte)0, (byte)0);
  }

  public static void unregBinaryValue(int id, BacnetBool reg, Object ctx) { unreg(BacnetStack.BV, id, reg); }

  public static byte regBinaryValueRW(int id, StrRef name, BacnetBool reg, byte loadLastValue, byte reReg, Object ctx)
  {
    return reg(BacnetStack.BV, id, name, reg, loadLastValue, reReg);
  }

  public static void unregBinaryValueRW(int id, BacnetBool reg, Object ctx) { unreg(BacnetStack.BV, id, reg); }

  public static byte regMultiStateValue(int id, StrRef name, BacnetWord reg, StrRef options, Object ctx)
  {
    byte r = reg(BacnetStack.MSV, id, name, reg, (byte)0, (byte)0);
    if (r != 0 && options != null) BacnetStack.get(BacnetStack.MSV, id).stateText = options.toString();
    return r;
  }

  public static void unregMultiStateValue(int id, BacnetWord reg, Object ctx) { unreg(BacnetStack.MSV, id, reg); }

  public static byte regMultiStateValueRW(int id, StrRef name, BacnetWord reg, StrRef options, byte loadLastValue, byte reReg, Object ctx)
  {
    byte r = reg(BacnetStack.MSV, id, name, reg, loadLastValue, reReg);
    if (r != 0 && options != null) BacnetStack.get(BacnetStack.MSV, id).stateText = options.toString();
    return r;
  }

  public static void unregMultiStateValueRW(int id, BacnetWord reg, Object ctx) { unreg(BacnetStack.MSV, id, reg); }
}
