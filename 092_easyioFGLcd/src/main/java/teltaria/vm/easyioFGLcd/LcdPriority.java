/*
 * Abstract base for priority lines that write a value back to the component feeding them rather
 * than only to their own slot. getLinkFromObj walks this component's incoming links for one whose
 * target slot has a given name and resolves its source component. writeLinkSrc uses that source to
 * write into a named slot on it, or writes to a given slot on this component when no such source
 * is found. Subclasses supply the actual store through writeSrcSlot, and getSrcStr maps a numeric
 * index to a source slot name.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;

//
// LcdPriority
//
public abstract class LcdPriority
  extends line
{
  public Component getLinkFromObj(StrRef slotName)
  {
    Link l = linksTo;
    while (l != null)
    {
      // toSlot and fromComp are masked to unsigned 8 and 16 bits before they are used as a slot
      // index and a component id.
      int toSlot = l.toSlot & 0xff;
      if (Str_n.equals(type.slot(toSlot).name, slotName, Sys.context) != 0)
      {
        int fromComp = l.fromComp & 0xFFFF;
        Component fromObj = Sys.app.lookup(fromComp);

        // Returns the first matching link whose source id resolves; a match whose lookup gives
        // null is skipped, and the walk goes on to nextTo.
        if (fromObj != null)
          return fromObj;
      }
      l = l.nextTo;
    }
    return null;
  }

  public void writeLinkSrc(StrRef slotName, StrRef srcSlotName, Slot oySlot, Type expectType, int val)
  {
    // search for link from slot, search object for slot, if present, write
    Component a = getLinkFromObj(slotName);
    // If a linked source exists but has no slot named srcSlotName, or that slot's type is not
    // expectType, nothing is written at all; the fallback to oySlot on this component happens only
    // when no linked source is found.
    if (a != null)
    {
      Slot s = a.type.findSlot(srcSlotName);
      if (s != null && s.type == expectType)
        writeSrcSlot(a, s, val);
    }
    else
      writeSrcSlot(this, oySlot, val);
  }

  public abstract void writeSrcSlot(Component comp, Slot src, int val);

  public StrRef getSrcStr(int val)
  {
    // Index 0 maps to in, 1 to 16 map to in1 to in16, 17 maps to out, and anything else falls back
    // to in; e.g. writeTo 3 yields in3.
    switch (val)
    {
      case  0 : return KitConst.str28;
      case  1 : return KitConst.str39;
      case  2 : return KitConst.str40;
      case  3 : return KitConst.str41;
      case  4 : return KitConst.str42;
      case  5 : return KitConst.str43;
      case  6 : return KitConst.str44;
      case  7 : return KitConst.str45;
      case  8 : return KitConst.str46;
      case  9 : return KitConst.str47;
      case 10 : return KitConst.str48;
      case 11 : return KitConst.str49;
      case 12 : return KitConst.str50;
      case 13 : return KitConst.str51;
      case 14 : return KitConst.str52;
      case 15 : return KitConst.str53;
      case 16 : return KitConst.str54;
      case 17 : return KitConst.str55;
      default : return KitConst.str28;
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLcdPriority;
    accessRight = 0;
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public byte accessRight;
}
