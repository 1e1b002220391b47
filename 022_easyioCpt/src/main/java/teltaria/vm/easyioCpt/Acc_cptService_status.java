/*
 * Slot accessor that returns the status field of the passed cptService object itself, not a copy,
 * and has no setter.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Field Accessors
////////////////////////////////////////////////////////////////

/**
 * An accessor for cptService.status
 */
public final class Acc_cptService_status extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((cptService)obj).status;
  }
}
