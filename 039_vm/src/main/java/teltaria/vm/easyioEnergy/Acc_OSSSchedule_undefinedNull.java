/*
 * Reads and writes the byte OSSSchedule.undefinedNull; values pass through as they are, with no
 * normalising to 0 or 1.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_undefinedNull extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OSSSchedule)obj).undefinedNull; }

      public final void setBool(Object obj, byte val) { ((OSSSchedule)obj).undefinedNull = val; }



  }
