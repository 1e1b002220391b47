/*
 * Gets and sets NtpService.updateFreq as an int, casting self to NtpService on each call.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.updateFreq
 */
public final class Acc_NtpService_updateFreq extends SlotAccessor
{
  public void setInt(Object self, int v) { ((NtpService)self).updateFreq = v; }
  public int getInt(Object self) { return ((NtpService)self).updateFreq; }
}
