/*
 * Reads and writes the byte flag eventOutput1 of an OSSSchedule passed in as a plain Object, with
 * no conversion in either direction.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_eventOutput1 extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OSSSchedule)obj).eventOutput1; }

      public final void setBool(Object obj, byte val) { ((OSSSchedule)obj).eventOutput1 = val; }



  }
