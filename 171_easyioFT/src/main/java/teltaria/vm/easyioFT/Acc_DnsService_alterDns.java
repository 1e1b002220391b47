/*
 * Reads the DnsService alterDns buffer for reflective slot access by casting the target object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * DnsService::alterDns
 */
public final class Acc_DnsService_alterDns extends SlotAccessor
{

  public final Object getBuf(Object self)
  {
    return ((DnsService)self).alterDns;
  }
}
