/*
 * Reads and writes the long nanos field of a Time_Long through the SlotAccessor getter and setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_Time_Long_nanos extends SlotAccessor
{
  public final long getLong(Object inst) { return ((Time_Long)inst).nanos; }   

  public final void setLong(Object inst, long val) { ((Time_Long)inst).nanos = val; }

}
