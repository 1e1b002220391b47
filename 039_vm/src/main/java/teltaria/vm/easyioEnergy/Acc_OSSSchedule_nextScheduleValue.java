/*
 * Reads and writes OSSSchedule.nextScheduleValue as a raw byte, passing any byte value through
 * untouched rather than folding it to 0 or 1.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_nextScheduleValue extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OSSSchedule)obj).nextScheduleValue; }

      public final void setBool(Object obj, byte val) { ((OSSSchedule)obj).nextScheduleValue = val; }



  }
