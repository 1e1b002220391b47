/*
 * Reads and writes the nanos long of a Time_Hex through getLong and setLong, casting the instance
 * first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Hex_nanos extends SlotAccessor
{
  public final long getLong(Object inst)                   { return ((Time_Hex)inst).nanos; }
  public final void setLong(Object inst, long val)         { ((Time_Hex)inst).nanos = val;  }
}
