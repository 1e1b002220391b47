/*
 * Reads and writes the int UTCoffset field of a Time_Hex through the SlotAccessor getter and
 * setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Hex_UTCoffset extends SlotAccessor
{
  public final int getInt(Object inst) { return ((Time_Hex)inst).UTCoffset; }   

  public final void setInt(Object inst, int val) { ((Time_Hex)inst).UTCoffset = val; }

}
