package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the in flag of an LcdSchedule, and the boolean is carried as a byte both ways.
 */
public final class Acc_LcdSchedule_in  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdSchedule)o).in = v; }
  public final byte  getBool(Object o) { return ((LcdSchedule)o).in; }
}
