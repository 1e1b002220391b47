/*
 * Reads and writes the enabled flag of an NtpService as a byte through getBool and setBool.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_enabled extends SlotAccessor
{
  public final byte getBool(Object inst)                   { return ((NtpService)inst).enabled; }
  public final void setBool(Object inst, byte val)         { ((NtpService)inst).enabled = val;  }
}
