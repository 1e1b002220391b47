/*
 * Gets and sets NtpService.timeout as an int, storing any value given without range checks.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.timeout
 */
public final class Acc_NtpService_timeout extends SlotAccessor
{
  public void setInt(Object self, int v) { ((NtpService)self).timeout = v; }
  public int getInt(Object self) { return ((NtpService)self).timeout; }
}
