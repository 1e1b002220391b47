/*
 * Gets and sets an MQTTService's enabled flag, kept as a byte that execute treats as true when
 * nonzero.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_MQTTService_enabled extends SlotAccessor
{
  public Acc_MQTTService_enabled() {}
  public final byte getBool(Object self) { return ((MQTTService)self).enabled; }
  public final void setBool(Object self, byte v) { ((MQTTService)self).enabled = v; }
}
