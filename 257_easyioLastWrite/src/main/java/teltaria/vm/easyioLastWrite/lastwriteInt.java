/*
 * Keeps an int output following whichever linked input changed last, and pushes a changed output
 * back to the sources feeding the inputs. changed is the entry point, getLinkFromObj finds the
 * source component linked to a named input, and writeLinkSrc writes into that source.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class lastwriteInt extends Component
{
  public int out;
  public int in1;
  public int in2;
  public int in3;

  /**
   * Returns the source of the first link into this component whose target slot name matches
   * slotName by content, skipping links whose source lookup gives null.
   */
  public Component getLinkFromObj(StrRef slotName)
  {
    for (Link link = linksTo; link != null; link = link.nextTo)
    {
      StrRef toName = type.slot(link.toSlot & 0xFF).name;
      int eq = Str_n.equals(toName, slotName, Sys.context);
      if (eq != 0)
      {
        // Masking keeps the component id in 0 to 65535.
        Component fromComp = Sys.app.lookup(link.fromComp & 0xFFFF);
        if (fromComp != null)
          return fromComp;
      }
    }
    return null;
  }

  /**
   * Returns quietly when no source is linked to inSlotName or the source's type has no slot named
   * srcSlotName.
   */
  public void writeLinkSrc(StrRef inSlotName, StrRef srcSlotName, int value)
  {
    Component src = getLinkFromObj(inSlotName);
    if (src == null)
      return;
    Slot srcSlot = src.type.findSlot(srcSlotName);
    if (srcSlot != null)
      src.setInt(srcSlot, value);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // a linked input that changes drives out
    boolean isIn1 = slot.name == KitConst.str0;
    // Names are compared by reference to the KitConst constants here, not by content as in
    // getLinkFromObj; an unlinked input never moves out.
    if (isIn1)
    {
      boolean linked1 = getLinkFromObj(KitConst.str0) != null;
      if (linked1)
        setInt(KitConst.slotlastwriteInt_out, in1);
    }
    boolean isIn2 = slot.name == KitConst.str1;
    if (isIn2)
    {
      boolean linked2 = getLinkFromObj(KitConst.str1) != null;
      if (linked2)
        setInt(KitConst.slotlastwriteInt_out, in2);
    }
    boolean isIn3 = slot.name == KitConst.str2;
    if (isIn3)
    {
      boolean linked3 = getLinkFromObj(KitConst.str2) != null;
      if (linked3)
        setInt(KitConst.slotlastwriteInt_out, in3);
    }
    // a change of out is written back to the "in" slot of each differing source
    boolean isOut = slot.name == KitConst.str3;
    // With in1=7, in2=7, in3=3 and out=7, only the source linked to in3 has its "in" slot set to
    // 7.
    if (isOut)
    {
      boolean diff1 = in1 != out;
      if (diff1)
        writeLinkSrc(KitConst.str0, KitConst.str4, out);
      boolean diff2 = in2 != out;
      if (diff2)
        writeLinkSrc(KitConst.str1, KitConst.str4, out);
      boolean diff3 = in3 != out;
      if (diff3)
        writeLinkSrc(KitConst.str2, KitConst.str4, out);
    }
  }

  public void _iInit()
  {
    super._iInit();
    // Set after the base initialization, since getLinkFromObj looks up slot names through type.
    type = KitConst.typelastwriteInt;
  }
}
