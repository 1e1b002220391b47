/*
 * Reads and writes the int reupdateFreq field of an NtpService through the SlotAccessor getter and
 * setter.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_reupdateFreq extends SlotAccessor
{
  public final int getInt(Object inst) { return ((NtpService)inst).reupdateFreq; }   

  public final void setInt(Object inst, int val) { ((NtpService)inst).reupdateFreq = val; }

}
