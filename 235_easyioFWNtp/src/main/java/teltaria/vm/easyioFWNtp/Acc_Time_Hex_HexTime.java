/*
 * Returns the Time_Hex HexTime field object from getBuf; no setter is defined.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Hex_HexTime extends SlotAccessor
{
  public final Object getBuf(Object inst) { return ((Time_Hex)inst).HexTime; }

}
