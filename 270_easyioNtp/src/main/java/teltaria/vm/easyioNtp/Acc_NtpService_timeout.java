/*
 * Reads and writes the timeout int of an NtpService through getInt and setInt, casting the
 * instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_timeout extends SlotAccessor
{
  public final int getInt(Object inst)                     { return ((NtpService)inst).timeout; }
  public final void setInt(Object inst, int val)           { ((NtpService)inst).timeout = val;  }
}
