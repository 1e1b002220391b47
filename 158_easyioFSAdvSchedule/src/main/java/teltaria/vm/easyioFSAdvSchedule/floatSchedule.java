/*
 * A float schedule whose out slot follows the active float entry of an event, with defValue
 * starting at 0.0 for setDefaultOut.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class floatSchedule extends schedule
{
  public float out;
  public float defValue;

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public int getType()
  {
    return 1;
  }

  /**
   * No active entry, or an entry whose float fails Sys.isFloatValid, falls back to setScheduleDef.
   * An active entry of another type leaves out unchanged.
   */
  public void setOut(event activeEvent)
  {
    Component activeEntry = activeEvent.getActiveEntry();
    float value ;
    if (activeEntry == null)
    {
      setScheduleDef();
      return;
    }

    if (activeEntry.type.is(KitConst.typefloatEntry) != 0) 
    {
      value = ((floatEntry)activeEntry).value;
      if(Sys.isFloatValid(value) != 0)
        setFloat(KitConst.slotfloatSchedule_out, value);
      else
        setScheduleDef();
    }  
  }
  
  
  public void setDefaultOut()
  {
    setFloat(KitConst.slotfloatSchedule_out, defValue);
  }
  
  
 
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typefloatSchedule;
    this.defValue = 0.0F;
  }
}
