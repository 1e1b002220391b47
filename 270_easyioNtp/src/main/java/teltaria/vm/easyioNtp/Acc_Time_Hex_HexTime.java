/*
 * Returns the HexTime buffer of a Time_Hex; there is no setter.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Hex_HexTime extends SlotAccessor
{
  public final Object getBuf(Object inst)                  { return ((Time_Hex)inst).HexTime; }
}
