/*
 * Returns the Time_Long Bytes field object from getBuf; no setter is defined.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Long_Bytes extends SlotAccessor
{
  public final Object getBuf(Object inst) { return ((Time_Long)inst).Bytes; }

}
