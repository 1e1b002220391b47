/*
 * Lets the runtime call updateHostIp() on a weatherYahoo object through a generic void-invoke
 * entry point.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_updateHostIp extends SlotAccessor
{
  public final void invokeVoid(Object teltariaSelf)
  {
    ((weatherYahoo)teltariaSelf).updateHostIp();
  }
}
