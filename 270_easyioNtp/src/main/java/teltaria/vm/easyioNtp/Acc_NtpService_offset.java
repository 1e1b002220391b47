/*
 * Reads and writes the offset long of an NtpService through getLong and setLong, casting the
 * instance first.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_offset extends SlotAccessor
{
  public final long getLong(Object inst)                   { return ((NtpService)inst).offset; }
  public final void setLong(Object inst, long val)         { ((NtpService)inst).offset = val;  }
}
