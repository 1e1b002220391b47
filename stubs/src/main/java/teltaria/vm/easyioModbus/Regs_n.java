package teltaria.vm.easyioModbus;

import java.util.HashMap;
import java.util.Map;
import teltaria.vm.StrRef;
import teltaria.vm.easyio30pRegs.RegBool;
import teltaria.vm.easyio30pRegs.RegFloat;

/**
 * Stands in for the controller's firmware Modbus register table that easyioModbus points register
 * into: it is not the firmware. A point hands over its value box; the table serves that box at its
 * address (one per address and table), so what a master writes is what the point reads, and the
 * reverse. With loadLastValue a point gets the value its address last held. A master reaches the
 * table through the public methods below.
 */
public class Regs_n
{
  static final Map<Integer, RegBool> coils = new HashMap<>();
  static final Map<Integer, RegBool> discretes = new HashMap<>();
  static final Map<Integer, RegFloat> holding = new HashMap<>();
  static final Map<Integer, Byte> lastCoil = new HashMap<>();
  static final Map<Integer, Float> lastHolding = new HashMap<>();

  static boolean valid(int addr) { return addr >= 0 && addr <= 0xFFFF; }

  public static synchronized byte regCoilOutput(int addr, RegBool reg, byte loadLastValue, byte readdress, StrRef name, Object ctx)
  {
    if (!valid(addr) || coils.containsKey(addr)) return 0;
    if (loadLastValue != 0 && lastCoil.containsKey(addr)) reg.data = lastCoil.get(addr);
    coils.put(addr, reg);
    return 1;
  }

  public static synchronized void unregCoilOutput(int addr, RegBool reg, Object ctx)
  {
    if (coils.get(addr) != reg) return;
    lastCoil.put(addr, reg.data);
    coils.remove(addr);
  }

  public static synchronized byte regDiscreteInput(int addr, RegBool reg, StrRef name, Object ctx)
  {
    if (!valid(addr) || discretes.containsKey(addr)) return 0;
    discretes.put(addr, reg);
    return 1;
  }

  public static synchronized void unregDiscreteInput(int addr, RegBool reg, Object ctx)
  {
    if (discretes.get(addr) == reg) discretes.remove(addr);
  }

  public static synchronized byte regHoldingRegFloat(int addr, RegFloat reg, byte loadLastValue, byte readdress, StrRef name, Object ctx)
  {
    if (!valid(addr) || holding.containsKey(addr)) return 0;
    if (loadLastValue != 0 && lastHolding.containsKey(addr)) reg.data = lastHolding.get(addr);
    holding.put(addr, reg);
    return 1;
  }

  public static synchronized void unregHoldingRegFloat(int addr, RegFloat reg, Object ctx)
  {
    if (holding.get(addr) != reg) return;
    lastHolding.put(addr, reg.data);
    holding.remove(addr);
  }

  // The master's side. A read or write at an address no point holds answers false (illegal address).

  public static synchronized boolean writeCoil(int addr, boolean v)
  {
    RegBool r = coils.get(addr);
    if (r == null) return false;
    r.data = (byte)(v ? 1 : 0);
    return true;
  }

  public static synchronized Boolean readCoil(int addr) { RegBool r = coils.get(addr); return r == null ? null : r.data != 0; }

  public static synchronized Boolean readDiscrete(int addr) { RegBool r = discretes.get(addr); return r == null ? null : r.data != 0; }

  public static synchronized boolean writeHolding(int addr, float v)
  {
    RegFloat r = holding.get(addr);
    if (r == null) return false;
    r.data = v;
    return true;
  }

  public static synchronized Float readHolding(int addr) { RegFloat r = holding.get(addr); return r == null ? null : r.data; }
}
