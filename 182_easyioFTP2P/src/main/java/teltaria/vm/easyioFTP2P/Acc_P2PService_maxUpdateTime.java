/*
 * Exposes P2PService.maxUpdateTime as an int slot, reading and writing the field directly with no
 * check against minUpdateTime.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_maxUpdateTime implements SlotAccessor for P2PService.maxUpdateTime
 */
public final class Acc_P2PService_maxUpdateTime extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PService)obj).maxUpdateTime; }

  public final void setInt(Object obj, int val) { (((P2PService)obj).maxUpdateTime) = val; }
}
