/*
 * Returns the Bytes buffer of a Time_Long; there is no setter.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Long_Bytes extends SlotAccessor
{
  public final Object getBuf(Object inst)                  { return ((Time_Long)inst).Bytes; }
}
