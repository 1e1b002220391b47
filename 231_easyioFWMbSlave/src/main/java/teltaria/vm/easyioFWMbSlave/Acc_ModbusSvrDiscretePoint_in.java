/*
 * Gets and sets the byte-valued boolean in of a ModbusSvrDiscretePoint without conversion.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrDiscretePoint_in extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSvrDiscretePoint)o).in; }
  public final void setBool(Object o, byte v) { ((ModbusSvrDiscretePoint)o).in = v; }
}
