/*
 * Gets and sets NtpService.enabled, a boolean flag carried as a byte, through the getBool and
 * setBool overrides.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_enabled extends SlotAccessor
{
  public final byte getBool(Object inst) { return ((NtpService)inst).enabled; }   

  public final void setBool(Object inst, byte val) { ((NtpService)inst).enabled = val; }

}
