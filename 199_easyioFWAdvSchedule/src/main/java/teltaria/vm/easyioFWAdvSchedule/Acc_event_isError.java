package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * event.isError slot accessor.
 */
public final class Acc_event_isError
  extends SlotAccessor
{
  // get isError
  public final byte getBool(Object inst) { return ((event)inst).isError; }

  // set isError
  public final void setBool(Object inst, byte x) { ((event)inst).isError = x; }


}
