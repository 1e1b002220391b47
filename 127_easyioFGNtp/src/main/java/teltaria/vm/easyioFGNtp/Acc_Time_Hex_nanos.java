/*
 * Gets and sets Time_Hex.nanos as a long, casting self to Time_Hex on each call.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for Time_Hex.nanos
 */
public final class Acc_Time_Hex_nanos extends SlotAccessor
{
  public void setLong(Object self, long v) { ((Time_Hex)self).nanos = v; }
  public long getLong(Object self) { return ((Time_Hex)self).nanos; }
}
