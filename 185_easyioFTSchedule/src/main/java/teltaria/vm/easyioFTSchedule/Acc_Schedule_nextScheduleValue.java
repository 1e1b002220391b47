package teltaria.vm.easyioFTSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_nextScheduleValue extends SlotAccessor
{
  /**
   * Teltaria bools travel as bytes; setBool stores any byte value unchecked.
   */
  public final byte getBool(Object self) { return ((Schedule)self).nextScheduleValue; }
  public final void setBool(Object self, byte v) { ((Schedule)self).nextScheduleValue = v; }
}
