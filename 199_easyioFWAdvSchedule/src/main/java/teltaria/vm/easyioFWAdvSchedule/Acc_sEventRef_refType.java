/*
 * Int get and set of sEventRef.refType through SlotAccessor.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * sEventRef.refType slot accessor.
 */
public final class Acc_sEventRef_refType
  extends SlotAccessor
{
  // get reference type
  public final int getInt(Object inst) { return ((sEventRef)inst).refType; }

  /**
   * The id argument becomes the new refType value and is stored unchecked.
   */
  public final void setInt(Object inst, int id) { ((sEventRef)inst).refType = id; }
}
