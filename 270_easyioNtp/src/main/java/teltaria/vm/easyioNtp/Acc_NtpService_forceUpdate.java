/*
 * Calls forceUpdate on an NtpService passed as a plain Object, through invokeVoid.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.SlotAccessor;

public final class Acc_NtpService_forceUpdate extends SlotAccessor
{
  public final void invokeVoid(Object inst)                { ((NtpService)inst).forceUpdate(); }
}
