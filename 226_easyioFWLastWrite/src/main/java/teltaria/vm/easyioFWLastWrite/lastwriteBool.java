/*
 * Holds out equal to whichever byte input was written last, and pushes out back to the inputs.
 * After the start delay has cleared onStart, a changed input slot is copied into out and stored as
 * lastSlot. A change to out makes UpdateLinkSrc write out to each differing input, either into the
 * linked component's slot chosen by srcIn or into this object's own input slot. While that
 * write-back runs, updatingSrc is 1, and only changes to lastSlot are copied into out.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class lastwriteBool extends lastwrite
{
  public byte out;
  public byte in1;
  public int srcIn1;
  public byte in2;
  public int srcIn2;
  public byte in3;
  public int srcIn3;

  public void changed(Slot slot)
  {
    super.changed(slot);
    // While onStart is still nonzero, input changes are ignored and out keeps its value.
    if (Str_n.startsWith(slot.name, KitConst.str0, Sys.context) != 0)
    {
      if (onStart == 0)
      {
        // Outside a write-back the newest input wins: setting in2 to 1 copies 1 into out and makes
        // in2 the lastSlot.
        if (updatingSrc == 0)
        {
          setBool(KitConst.slotlastwriteBool_out, Component_n.getBool(this, slot, Sys.context));
          super.lastSlot = slot;
        }
        else if (slot==super.lastSlot) setBool(KitConst.slotlastwriteBool_out, Component_n.getBool(this, slot, Sys.context));
      }
    }
    else if (slot.name==KitConst.str18) writeLinkSrc(KitConst.str1, getSrcStr(srcIn1), KitConst.slotlastwriteBool_in1);
    else if (slot.name==KitConst.str19) writeLinkSrc(KitConst.str2, getSrcStr(srcIn2), KitConst.slotlastwriteBool_in2);
    else if (slot.name==KitConst.str20) writeLinkSrc(KitConst.str3, getSrcStr(srcIn3), KitConst.slotlastwriteBool_in3);
    else if (slot.name==KitConst.str17 && onStart == 0)
    {
      updatingSrc = 1;
      UpdateLinkSrc();
      updatingSrc = 0;
    }
  }

  /**
   * c is either the component linked into an input or this object, as chosen by writeLinkSrc.
   */
  public void writeSrcSlot(Component c, Slot slot) { c.setBool(slot, out); }

  public void UpdateLinkSrc()
  {
    // Skips inputs already equal to out: with out=1, in1=1 and in2=0, only in2's target is
    // written.
    if (in1!=out) writeLinkSrc(KitConst.str1, getSrcStr(srcIn1), KitConst.slotlastwriteBool_in1);
    if (in2!=out) writeLinkSrc(KitConst.str2, getSrcStr(srcIn2), KitConst.slotlastwriteBool_in2);
    if (in3!=out) writeLinkSrc(KitConst.str3, getSrcStr(srcIn3), KitConst.slotlastwriteBool_in3);
  }

  /**
   * srcIn fields are zeroed before super._iInit, which sets onStartDelay to 10 and onStart to 1;
   * type is then replaced with the Bool type.
   */
  public void _iInit() { srcIn1 = 0; srcIn2 = 0; srcIn3 = 0; super._iInit();  type = KitConst.typelastwriteBool; }
}
