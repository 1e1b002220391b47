/*
 * Gets and sets NtpService.receiveNanos as a long; a self that is not an NtpService throws.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.receiveNanos
 */
public final class Acc_NtpService_receiveNanos extends SlotAccessor
{
  public void setLong(Object self, long v) { ((NtpService)self).receiveNanos = v; }
  public long getLong(Object self) { return ((NtpService)self).receiveNanos; }
}
