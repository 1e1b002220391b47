/*
 * Reads and writes the updateFreq int of an NtpService through getInt and setInt, casting the
 * instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_updateFreq extends SlotAccessor
{
  public final int getInt(Object inst)                     { return ((NtpService)inst).updateFreq; }
  public final void setInt(Object inst, int val)           { ((NtpService)inst).updateFreq = val;  }
}
