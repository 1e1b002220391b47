/*
 * Returns the Time_Hex.HexTime reference itself through getBuf, with no setter.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for Time_Hex.HexTime
 */
public final class Acc_Time_Hex_HexTime extends SlotAccessor
{
  public Object getBuf(Object self) { return ((Time_Hex)self).HexTime; }
}
