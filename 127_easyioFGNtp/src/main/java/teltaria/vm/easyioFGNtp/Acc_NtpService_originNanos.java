/*
 * Gets and sets NtpService.originNanos as a long; a self that is not an NtpService throws.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.originNanos
 */
public final class Acc_NtpService_originNanos extends SlotAccessor
{
  public void setLong(Object self, long v) { ((NtpService)self).originNanos = v; }
  public long getLong(Object self) { return ((NtpService)self).originNanos; }
}
