/*
 * Applies the same last-write rule to float slots: out follows the input that changed most
 * recently, and a change to out is copied back to in1 to in3 or to the components linked into
 * them. The srcIn1 to srcIn3 values pick the name of the slot written on each linked component
 * through getSrcStr, and a change to a srcIn field rewrites that one input at once. Input
 * comparisons go through VmUtil.floatNE instead of the != used for bytes.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class lastwriteFloat extends lastwrite
{
  public float out;
  public float in1;
  public int srcIn1;
  public float in2;
  public int srcIn2;
  public float in3;
  public int srcIn3;

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Input edits are dropped until onStart is cleared, which happens in execute after the delay
    // or never if it stays nonzero.
    if (Str_n.startsWith(slot.name, KitConst.str0, Sys.context) != 0)
    {
      if (onStart == 0)
      {
        // During a write-back, only the input stored in lastSlot may still feed out; echoes on the
        // other inputs leave out unchanged.
        if (updatingSrc == 0)
        {
          setFloat(KitConst.slotlastwriteFloat_out, Component_n.getFloat(this, slot, Sys.context));
          super.lastSlot = slot;
        }
        else if (slot==super.lastSlot) setFloat(KitConst.slotlastwriteFloat_out, Component_n.getFloat(this, slot, Sys.context));
      }
    }
    else if (slot.name==KitConst.str18) writeLinkSrc(KitConst.str1, getSrcStr(srcIn1), KitConst.slotlastwriteFloat_in1);
    else if (slot.name==KitConst.str19) writeLinkSrc(KitConst.str2, getSrcStr(srcIn2), KitConst.slotlastwriteFloat_in2);
    else if (slot.name==KitConst.str20) writeLinkSrc(KitConst.str3, getSrcStr(srcIn3), KitConst.slotlastwriteFloat_in3);
    else if (slot.name==KitConst.str17 && onStart == 0)
    {
      // Raised around UpdateLinkSrc and lowered after it, so the input changes this write-back
      // causes are told apart from fresh edits.
      updatingSrc = 1;
      UpdateLinkSrc();
      updatingSrc = 0;
    }
  }

  /**
   * Writes this object's out into slot on c, which is either a linked component or this object
   * itself.
   */
  public void writeSrcSlot(Component c, Slot slot) { c.setFloat(slot, out); }

  public void UpdateLinkSrc()
  {
    // Each of the three VmUtil.floatNE checks against out is separate, so one call writes back to
    // between zero and three inputs.
    if (VmUtil.floatNE(in1, out)) writeLinkSrc(KitConst.str1, getSrcStr(srcIn1), KitConst.slotlastwriteFloat_in1);
    if (VmUtil.floatNE(in2, out)) writeLinkSrc(KitConst.str2, getSrcStr(srcIn2), KitConst.slotlastwriteFloat_in2);
    if (VmUtil.floatNE(in3, out)) writeLinkSrc(KitConst.str3, getSrcStr(srcIn3), KitConst.slotlastwriteFloat_in3);
  }

  /**
   * Zeroes srcIn1 to srcIn3 so each selects str0, the in name, before super._iInit sets the shared
   * defaults; type is then set to the Float type.
   */
  public void _iInit() { srcIn1 = 0; srcIn2 = 0; srcIn3 = 0; super._iInit();  type = KitConst.typelastwriteFloat; }
}
