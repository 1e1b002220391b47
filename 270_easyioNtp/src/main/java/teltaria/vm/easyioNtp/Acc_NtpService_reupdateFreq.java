/*
 * Reads and writes the reupdateFreq int of an NtpService through getInt and setInt, casting the
 * untyped instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_reupdateFreq extends SlotAccessor
{
  public final int getInt(Object inst)                     { return ((NtpService)inst).reupdateFreq; }
  public final void setInt(Object inst, int val)           { ((NtpService)inst).reupdateFreq = val;  }
}
