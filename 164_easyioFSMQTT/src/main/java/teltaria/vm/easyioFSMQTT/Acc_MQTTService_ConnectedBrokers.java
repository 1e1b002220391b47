/*
 * Reflection accessor that reads and writes the ConnectedBrokers int field of an MQTTService
 * passed in as an untyped object.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_MQTTService_ConnectedBrokers extends SlotAccessor
{
  public Acc_MQTTService_ConnectedBrokers() {}
  public final int getInt(Object self) { return ((MQTTService)self).ConnectedBrokers; }
  public final void setInt(Object self, int v) { ((MQTTService)self).ConnectedBrokers = v; }
}
