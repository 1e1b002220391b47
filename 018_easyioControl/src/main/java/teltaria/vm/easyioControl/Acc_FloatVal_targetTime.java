/*
 * Reads and writes FloatVal.targetTime, in seconds, as a long slot; any other object type makes
 * the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_FloatVal_targetTime extends teltaria.vm.SlotAccessor
{


  public final long getLong(Object o)
  {  
    return ((teltaria.vm.easyioControl.FloatVal)o).targetTime;
  }  
  


  public final void setLong(Object o, long value)
  {  
    FloatVal dc = (FloatVal)o;
    dc.targetTime = value;
  }


}
