/*
 * Invoking this accessor calls forceUpdate on the MQTTService it is given.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_MQTTService_forceUpdate extends SlotAccessor
{
  public Acc_MQTTService_forceUpdate() {}
  public final void invokeVoid(Object self) { ((MQTTService)self).forceUpdate(); }
}
