/*
 * Gets and sets NtpService.offset as a long, casting self to NtpService on each call.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.offset
 */
public final class Acc_NtpService_offset extends SlotAccessor
{
  public void setLong(Object self, long v) { ((NtpService)self).offset = v; }
  public long getLong(Object self) { return ((NtpService)self).offset; }
}
