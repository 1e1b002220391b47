/*
 * Reads and writes the UTCoffset int of a Time_Hex through getInt and setInt, casting the instance
 * first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Hex_UTCoffset extends SlotAccessor
{
  public final int getInt(Object inst)                     { return ((Time_Hex)inst).UTCoffset; }
  public final void setInt(Object inst, int val)           { ((Time_Hex)inst).UTCoffset = val;  }
}
