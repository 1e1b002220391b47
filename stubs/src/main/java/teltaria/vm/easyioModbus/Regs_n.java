package teltaria.vm.easyioModbus;

import java.util.HashMap;
import java.util.Map;
import teltaria.vm.StrRef;
import teltaria.vm.easyio30pRegs.RegBool;
import teltaria.vm.easyio30pRegs.RegFloat;
import teltaria.vm.easyio30pRegs.RegLong;
import teltaria.vm.easyio30pRegs.RegWord;

/**
 * Stands in for the controller's firmware Modbus register table that easyioModbus points register
 * into: it is not the firmware. A point hands over its value box; the table serves that box at its
 * address (one per address and table: coils, discrete inputs, holding and input registers; a float,
 * long or word register takes one address), so what a master writes is what the point reads, and
 * the reverse. A box registered again at its own address keeps it. With loadLastValue a point gets
 * the value its address last held. A master reaches the table through the public methods below; a
 * word reads unsigned (0..65535).
 */
public class Regs_n
{
  static final Map<Integer, Object> coils = new HashMap<>();
  static final Map<Integer, Object> discretes = new HashMap<>();
  static final Map<Integer, Object> holding = new HashMap<>();
  static final Map<Integer, Object> inputs = new HashMap<>();
  static final Map<Integer, Double> lastCoil = new HashMap<>();
  static final Map<Integer, Double> lastHolding = new HashMap<>();

  static byte reg(Map<Integer, Object> table, Map<Integer, Double> last, int addr, Object box, byte loadLastValue)
  {
    if (addr < 0 || addr > 0xFFFF) return 0;
    Object held = table.get(addr);
    if (held != null) return (byte)(held == box ? 1 : 0);
    if (loadLastValue != 0 && last != null && last.containsKey(addr)) put(box, last.get(addr));
    table.put(addr, box);
    return 1;
  }

  static void unreg(Map<Integer, Object> table, Map<Integer, Double> last, int addr, Object box)
  {
    if (table.get(addr) != box) return;
    if (last != null) last.put(addr, value(box));
    table.remove(addr);
  }

  static double value(Object box)
  {
    if (box instanceof RegBool) return ((RegBool)box).data;
    if (box instanceof RegFloat) return ((RegFloat)box).data;
    if (box instanceof RegLong) return ((RegLong)box).data;
    return ((RegWord)box).data & 0xFFFF;
  }

  static void put(Object box, double v)
  {
    if (box instanceof RegBool) ((RegBool)box).data = (byte)(v != 0 ? 1 : 0);
    else if (box instanceof RegFloat) ((RegFloat)box).data = (float)v;
    else if (box instanceof RegLong) ((RegLong)box).data = (int)(long)v;
    else ((RegWord)box).data = (short)(long)v;
  }

  public static synchronized byte regCoilOutput(int addr, RegBool reg, byte loadLastValue, byte readdress, StrRef name, Object ctx)
  { return reg(coils, lastCoil, addr, reg, loadLastValue); }

  public static synchronized void unregCoilOutput(int addr, RegBool reg, Object ctx) { unreg(coils, lastCoil, addr, reg); }

  public static synchronized byte regDiscreteInput(int addr, RegBool reg, StrRef name, Object ctx)
  { return reg(discretes, null, addr, reg, (byte)0); }

  public static synchronized void unregDiscreteInput(int addr, RegBool reg, Object ctx) { unreg(discretes, null, addr, reg); }

  public static synchronized byte regHoldingRegFloat(int addr, RegFloat reg, byte loadLastValue, byte readdress, StrRef name, Object ctx)
  { return reg(holding, lastHolding, addr, reg, loadLastValue); }

  public static synchronized void unregHoldingRegFloat(int addr, RegFloat reg, Object ctx) { unreg(holding, lastHolding, addr, reg); }

  public static synchronized byte regHoldingRegLong(int addr, RegLong reg, byte loadLastValue, byte readdress, StrRef name, Object ctx)
  { return reg(holding, lastHolding, addr, reg, loadLastValue); }

  public static synchronized void unregHoldingRegLong(int addr, RegLong reg, Object ctx) { unreg(holding, lastHolding, addr, reg); }

  public static synchronized byte regHoldingRegWord(int addr, RegWord reg, byte loadLastValue, byte readdress, StrRef name, Object ctx)
  { return reg(holding, lastHolding, addr, reg, loadLastValue); }

  public static synchronized void unregHoldingRegWord(int addr, RegWord reg, Object ctx) { unreg(holding, lastHolding, addr, reg); }

  public static synchronized byte regInputRegFloat(int addr, RegFloat reg, StrRef name, Object ctx) { return reg(inputs, null, addr, reg, (byte)0); }

  public static synchronized void unregInputRegFloat(int addr, RegFloat reg, Object ctx) { unreg(inputs, null, addr, reg); }

  public static synchronized byte regInputRegLong(int addr, RegLong reg, StrRef name, Object ctx) { return reg(inputs, null, addr, reg, (byte)0); }

  public static synchronized void unregInputRegLong(int addr, RegLong reg, Object ctx) { unreg(inputs, null, addr, reg); }

  public static synchronized byte regInputRegWord(int addr, RegWord reg, StrRef name, Object ctx) { return reg(inputs, null, addr, reg, (byte)0); }

  public static synchronized void unregInputRegWord(int addr, RegWord reg, Object ctx) { unreg(inputs, null, addr, reg); }

  // The master's side. A read or write at an address no point holds answers null or false
  // (illegal address). A register takes a written value in its own type.

  public static synchronized boolean writeCoil(int addr, boolean v)
  {
    Object r = coils.get(addr);
    if (r == null) return false;
    put(r, v ? 1 : 0);
    return true;
  }

  public static synchronized Boolean readCoil(int addr) { Object r = coils.get(addr); return r == null ? null : value(r) != 0; }

  public static synchronized Boolean readDiscrete(int addr) { Object r = discretes.get(addr); return r == null ? null : value(r) != 0; }

  public static synchronized boolean writeHolding(int addr, double v)
  {
    Object r = holding.get(addr);
    if (r == null) return false;
    put(r, v);
    return true;
  }

  public static synchronized Double readHolding(int addr) { Object r = holding.get(addr); return r == null ? null : value(r); }

  public static synchronized Double readInput(int addr) { Object r = inputs.get(addr); return r == null ? null : value(r); }
}
