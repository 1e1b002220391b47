/*
 * Reads and writes the int updateFreq field of an NtpService through the SlotAccessor getter and
 * setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_updateFreq extends SlotAccessor
{
  public final int getInt(Object inst) { return ((NtpService)inst).updateFreq; }   

  public final void setInt(Object inst, int val) { ((NtpService)inst).updateFreq = val; }

}
