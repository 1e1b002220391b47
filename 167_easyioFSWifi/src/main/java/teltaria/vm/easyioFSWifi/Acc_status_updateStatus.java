/*
 * Lets slot invocation call updateStatus, which brings a status component's next refresh forward.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_updateStatus extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((status)obj).updateStatus();
  }

}
