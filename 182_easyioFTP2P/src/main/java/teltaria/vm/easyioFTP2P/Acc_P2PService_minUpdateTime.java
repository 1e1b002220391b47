/*
 * Exposes P2PService.minUpdateTime as an int slot, reading and writing the field directly with no
 * check against maxUpdateTime.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_minUpdateTime implements SlotAccessor for P2PService.minUpdateTime
 */
public final class Acc_P2PService_minUpdateTime extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PService)obj).minUpdateTime; }

  public final void setInt(Object obj, int val) { (((P2PService)obj).minUpdateTime) = val; }
}
