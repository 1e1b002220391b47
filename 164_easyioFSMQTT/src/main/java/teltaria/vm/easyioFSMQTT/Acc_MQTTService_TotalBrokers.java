/*
 * Reads and writes an MQTTService's TotalBrokers int field, casting the untyped object it is
 * given.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_MQTTService_TotalBrokers extends SlotAccessor
{
  public Acc_MQTTService_TotalBrokers() {}
  public final int getInt(Object self) { return ((MQTTService)self).TotalBrokers; }
  public final void setInt(Object self, int v) { ((MQTTService)self).TotalBrokers = v; }
}
