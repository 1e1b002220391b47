/*
 * Reflection accessor that casts the passed object to cptService and returns its LastClientAddress
 * field; any other object type throws ClassCastException.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Field Accessors
////////////////////////////////////////////////////////////////

/**
 * An accessor for cptService.LastClientAddress
 */
public final class Acc_cptService_LastClientAddress extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((cptService)obj).LastClientAddress;
  }
}
