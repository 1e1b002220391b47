/*
 * Float get and set for drifttimePerDegreeCoolingUserDefined on an OptimizedStartStop, a field
 * kept separate from drifttimePerDegreeCooling and copied straight through.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_drifttimePerDegreeCoolingUserDefined extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).drifttimePerDegreeCoolingUserDefined; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).drifttimePerDegreeCoolingUserDefined = val; }



  }
