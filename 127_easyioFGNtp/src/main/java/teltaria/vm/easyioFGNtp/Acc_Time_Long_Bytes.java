/*
 * Returns the Time_Long.Bytes reference itself through getBuf, with no setter.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for Time_Long.Bytes
 */
public final class Acc_Time_Long_Bytes extends SlotAccessor
{
  public Object getBuf(Object self) { return ((Time_Long)self).Bytes; }
}
