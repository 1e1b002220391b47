/*
 * Gets and sets NtpService.destinationNanos as a long; self must be an NtpService or the cast
 * throws.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.destinationNanos
 */
public final class Acc_NtpService_destinationNanos extends SlotAccessor
{
  public void setLong(Object self, long v) { ((NtpService)self).destinationNanos = v; }
  public long getLong(Object self) { return ((NtpService)self).destinationNanos; }
}
