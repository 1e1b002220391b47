/*
 * Reads and writes FloatVal.sp as a float slot; any other object type makes the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_FloatVal_sp extends teltaria.vm.SlotAccessor
{


  public final float getFloat(Object o)
  {  
    return ((teltaria.vm.easyioControl.FloatVal)o).sp;
  }  
  


  public final void setFloat(Object o, float value)
  {  
    FloatVal dc = (FloatVal)o;
    dc.sp = value;
  }


}
