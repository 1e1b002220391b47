/*
 * Reads and writes FloatVal.pulsePerSec as an int slot; any other object type makes the cast
 * throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_FloatVal_pulsePerSec extends teltaria.vm.SlotAccessor
{


  public final int getInt(Object o)
  {  
    return ((teltaria.vm.easyioControl.FloatVal)o).pulsePerSec;
  }  
  


  public final void setInt(Object o, int value)
  {  
    FloatVal dc = (FloatVal)o;
    dc.pulsePerSec = value;
  }


}
