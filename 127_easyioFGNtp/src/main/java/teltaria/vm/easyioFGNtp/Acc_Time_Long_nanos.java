/*
 * Gets and sets Time_Long.nanos as a long, casting self to Time_Long on each call.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for Time_Long.nanos
 */
public final class Acc_Time_Long_nanos extends SlotAccessor
{
  public void setLong(Object self, long v) { ((Time_Long)self).nanos = v; }
  public long getLong(Object self) { return ((Time_Long)self).nanos; }
}
