/*
 * Gives read access to a Status component's errorNo buffer, returned as Object.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_Status_errorNo extends SlotAccessor
{
  public Acc_Status_errorNo() {}
  public final Object getBuf(Object self) { return ((Status)self).errorNo; }
}
