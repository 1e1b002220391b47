/*
 * Gets and sets NtpService.enabled, a bool slot held as a byte and passed through unchanged.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.enabled
 */
public final class Acc_NtpService_enabled extends SlotAccessor
{
  public void setBool(Object self, byte v) { ((NtpService)self).enabled = v; }
  public byte getBool(Object self) { return ((NtpService)self).enabled; }
}
