/*
 * Gives read access to a Status component's message buffer, returned as Object.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_Status_message extends SlotAccessor
{
  public Acc_Status_message() {}
  public final Object getBuf(Object self) { return ((Status)self).message; }
}
