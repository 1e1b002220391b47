/*
 * Gets and sets Time_Hex.UTCoffset as an int; self must be a Time_Hex or the cast throws.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for Time_Hex.UTCoffset
 */
public final class Acc_Time_Hex_UTCoffset extends SlotAccessor
{
  public void setInt(Object self, int v) { ((Time_Hex)self).UTCoffset = v; }
  public int getInt(Object self) { return ((Time_Hex)self).UTCoffset; }
}
