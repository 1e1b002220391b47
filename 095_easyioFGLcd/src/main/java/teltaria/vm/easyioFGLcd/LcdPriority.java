/*
 * Gives LcdPriority subclasses shared helpers for finding the component linked into one of their
 * slots and writing a value to a named slot on it. writeLinkSrc finds the link through
 * getLinkFromObj, checks the slot's type, and hands the actual write to the subclass's
 * writeSrcSlot. With no link, it writes the subclass's own slot instead.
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
// LcdPriority contains common methods for all LcdPriority classes
//

public abstract class LcdPriority 
  extends line 
{ 
  /**
   * Returns the source of the first link into this component whose target slot is named whichSlot
   * and whose source id resolves to a component; otherwise returns null.
   */
  public Component getLinkFromObj(StrRef whichSlot)
  {
    Link link = linksTo;
    while(link != null)
    {
      // Masking with 0xff keeps the slot index in the range 0..255.
      Slot toSlot = type.slot(link.toSlot & 0xff);

      if (Str_n.equals(toSlot.name, whichSlot, Sys.context) != 0)
      {
        Component obj = Sys.app.lookup(link.fromComp & 0xffff);
        if (obj != null)
          return obj;
      }
      link = link.nextTo;
    }
    return null;
  }

  public StrRef getSrcStr(int src)
  {
    // 0x00 and any value not listed give "in"; 0x11 gives "out" and 0x12 gives "relinquishDef".
    switch(src)
    {   case 0x00:  return KitConst.str28;
        case 0x01:  return KitConst.str41;
        case 0x02:  return KitConst.str42;
        case 0x03:  return KitConst.str43;
        case 0x04:  return KitConst.str44;
        case 0x05:  return KitConst.str45;
        case 0x06:  return KitConst.str46;
        case 0x07:  return KitConst.str47;
        case 0x08:  return KitConst.str48;
        case 0x09:  return KitConst.str49;
        case 0x0a:  return KitConst.str50;
        case 0x0b:  return KitConst.str51;
        case 0x0c:  return KitConst.str52;
        case 0x0d:  return KitConst.str53;
        case 0x0e:  return KitConst.str54;
        case 0x0f:  return KitConst.str55;
        case 0x10:  return KitConst.str56;
        case 0x11:  return KitConst.str57; 
        case 0x12:  return KitConst.str39;
        default:    return KitConst.str28;
    }
  }

  public void writeLinkSrc(StrRef whichLink, StrRef whichSlot, Slot self
    , Type listenType, int listenId)
  {
    Component obj = getLinkFromObj(whichLink);
    if (obj != null)
    {
      Slot s = obj.type.findSlot(whichSlot);
      // A slot of a different type is not written; in that case only the relinquishDef fallback
      // below can write.
      if ((s != null) && (s.type == listenType))
      {
        writeSrcSlot(obj, s, listenId);
        return;
      }
      // "relinquishDef" falls back to the source's "relinquishDefault" slot
      if (Str_n.equals(whichSlot, KitConst.str39, Sys.context) != 0)
      {
        s = obj.type.findSlot(KitConst.str40);
        if ((s != null) && (s.type == listenType))
          writeSrcSlot(obj, s, listenId);
      }
    }
    else
      writeSrcSlot(this, self, listenId);
  }

  abstract public void writeSrcSlot(Component obj, Slot self
    , int listenId);

  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeLcdPriority;
    accessRight = (byte)0x00;
  }

  public byte accessRight;
}
