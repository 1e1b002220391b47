/*
 * Gets and sets NtpService.roundTripDelay as a long; self must be an NtpService or the cast
 * throws.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.roundTripDelay
 */
public final class Acc_NtpService_roundTripDelay extends SlotAccessor
{
  public void setLong(Object self, long v) { ((NtpService)self).roundTripDelay = v; }
  public long getLong(Object self) { return ((NtpService)self).roundTripDelay; }
}
