/*
 * Reads and writes the long nanos field of a Time_Hex; other instance types fail the cast.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Hex_nanos extends SlotAccessor
{
  public final long getLong(Object inst) { return ((Time_Hex)inst).nanos; }   

  public final void setLong(Object inst, long val) { ((Time_Hex)inst).nanos = val; }

}
