/*
 * Lets a slot call run NtpService.forceUpdate on the given instance, returning nothing.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_forceUpdate extends SlotAccessor
{
  public final void invokeVoid(Object inst) { ((NtpService)inst).forceUpdate(); }

}
