/*
 * Slot accessor that reads and writes cptService.enabled as a byte flag, after casting the passed
 * object.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.SlotAccessor;

/**
 * An accessor for cptService.enabled property
 */
public final class Acc_cptService_enabled extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((cptService)obj).enabled;
  }

  public final void setBool(Object obj, byte v)
  {
    ((cptService)obj).enabled = v;
  }
}
