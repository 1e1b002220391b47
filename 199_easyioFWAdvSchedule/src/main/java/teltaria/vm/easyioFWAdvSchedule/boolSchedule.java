/*
 * A boolean schedule output that takes its out slot from the active entry of an event, falling
 * back to the schedule default when no usable value exists.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class boolSchedule
      extends schedule
{
  public byte defValue;

  public byte out;

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  /**
   * A missing entry, or a boolEntry holding the null marker 2, calls setScheduleDef. A non-bool
   * entry leaves out unchanged. Otherwise the entry's raw byte is written to out.
   */
  public void setOut(event evt)
  {
    Component entry;
    byte value;
    entry = evt.getActiveEntry();
    if(entry == null)
    {
      this.setScheduleDef();
      return;
    }
    if(entry.type.is(KitConst.typeboolEntry) != 0)
    {
      value = ((boolEntry)entry).value;
      // 2 marks a null entry value
      if(value != 2)
      {
        this.setBool(KitConst.slotboolSchedule_out, value);
      }
      else
      {
        this.setScheduleDef();
      }
    }
  }

  /**
   * Writes defValue to out; defValue is 0 after _iInit.
   */
  public void setDefaultOut()
  {
    this.setBool(KitConst.slotboolSchedule_out, defValue);
  }

  public int getType()
  {
    return 0;
  }

//////////////////////////////////////////////////////////////////////////
// Virtual Functions
//////////////////////////////////////////////////////////////////////////
public void _iInit()
{
super._iInit();
super.type = KitConst.typeboolSchedule;
this.defValue = 0;
}
}
