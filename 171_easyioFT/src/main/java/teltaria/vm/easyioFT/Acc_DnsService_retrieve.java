/*
 * Forwards a reflective action call to DnsService.retrieve, casting the target to DnsService and
 * the argument to Buf.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;
import teltaria.vm.sys.Buf;

/**
 * DnsService::retrieve
 */
public final class Acc_DnsService_retrieve extends SlotAccessor
{

  public final void invokeBuf(Object self, Object arg)
  {
    ((DnsService)self).retrieve((Buf)arg);
  }
}
