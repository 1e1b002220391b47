/*
 * Reads the DnsService preferDns buffer for reflective slot access by casting the target object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * DnsService::preferDns
 */
public final class Acc_DnsService_preferDns extends SlotAccessor
{

  public final Object getBuf(Object self)
  {
    return ((DnsService)self).preferDns;
  }
}
