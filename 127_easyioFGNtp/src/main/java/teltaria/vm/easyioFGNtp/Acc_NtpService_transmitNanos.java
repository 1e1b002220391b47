/*
 * Gets and sets NtpService.transmitNanos as a long; a self that is not an NtpService throws.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.transmitNanos
 */
public final class Acc_NtpService_transmitNanos extends SlotAccessor
{
  public void setLong(Object self, long v) { ((NtpService)self).transmitNanos = v; }
  public long getLong(Object self) { return ((NtpService)self).transmitNanos; }
}
