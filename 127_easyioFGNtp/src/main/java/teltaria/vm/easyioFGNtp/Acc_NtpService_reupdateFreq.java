/*
 * Gets and sets NtpService.reupdateFreq as an int, writing the value straight into the field
 * without checks.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.SlotAccessor;

/**
 * Accessors for NtpService.reupdateFreq
 */
public final class Acc_NtpService_reupdateFreq extends SlotAccessor
{
  public void setInt(Object self, int v) { ((NtpService)self).reupdateFreq = v; }
  public int getInt(Object self) { return ((NtpService)self).reupdateFreq; }
}
