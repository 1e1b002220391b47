/*
 * Float schedule: setOut copies the event's active entry value to out when it is a valid float
 * entry, and calls setScheduleDef when there is no active entry or the value is invalid. An active
 * entry of another type leaves out unchanged. setDefaultOut writes defValue, initially 0.0.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class floatSchedule
  extends schedule
{
  public int getType()
  {
    return 1;
  }
  
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  
  public void setOut(event ev)
  {
    entry ent = ev.getActiveEntry();
    if (ent == null)
    { 
      setScheduleDef();
      return; 
    }
    if (ent.type.is(KitConst.typefloatEntry) != 0)
    {
      floatEntry fent = (floatEntry)ent;
      float outFloat = fent.value;
      if (Sys.isFloatValid(outFloat) != 0)
      {
        setFloat(KitConst.slotfloatSchedule_out, outFloat);
      }
      else
      {
        setScheduleDef();
      }      
    }
  }
  
  public void setDefaultOut()
  {
    setFloat(KitConst.slotfloatSchedule_out, defValue);
  }
  
  //control point data
  public float out;
  public float defValue;
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typefloatSchedule;
    this.defValue = 0.0f;
  }
}
