/*
 * Keeps nine schedule buffers and, when one changes, copies it into the matching slot of the
 * component linked into its in slot. getLinkFromObj finds that source by walking the incoming
 * links, and changed calls it on every slot change. _iInit sets the type and gives each buffer the
 * same starting text.
 */
package teltaria.vm.easyioSp;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class lastWriteSch extends Component
{

  /**
   * Only links ending at this slot count as the source in getLinkFromObj.
   */
  public byte in;
  public Buf MonSchedule = new Buf();
  public Buf TueSchedule = new Buf();
  public Buf WedSchedule = new Buf();
  public Buf ThurSchedule = new Buf();
  public Buf FriSchedule = new Buf();
  public Buf SatSchedule = new Buf();
  public Buf SunSchedule = new Buf();
  public Buf Hol1Schedule = new Buf();
  public Buf Hol2Schedule = new Buf();

  // Returns the component whose link ends at this component's "in" slot.
  public Component getLinkFromObj()
  { 
    Component from;

    // Walks the incoming links through nextTo; the first link on the in slot whose source resolves
    // wins, and null comes back when the list is empty or no such source resolves.
    for (Link curLink = linksTo; curLink != null; curLink = curLink.nextTo) {
        // The masks read the slot index and component id as unsigned, so a slot byte of -56
        // becomes index 200; Str_n.equals returning 0 means the names differ, and the link is
        // skipped.
        if (Str_n.equals(super.type.slot(curLink.toSlot & 0xff).name, KitConst.str0, Sys.context) == 0) {
            continue;
        }
        // A failed lookup does not end the search, so later links are still tried.
        if ((from = Sys.app.lookup(curLink.fromComp & 0xffff)) != null) {
            return from;
        }
    }
    return null;
  }

  // Copies a changed schedule into the matching "...1" slot of the linked source component.
  public void changed(Slot p0)
  {
    // The base handling runs first, whether or not a source is linked.
    super.changed(p0);
    Component theFromObj;

    // With no linked source, nothing is copied.
    if ((theFromObj = getLinkFromObj()) != null){


        // These are independent checks, not else-if, but the slot names differ, so at most one
        // copy runs; a MonSchedule change, for example, writes into the source's MonSchedule1
        // slot.
        if (Str_n.equals(p0.name, KitConst.str1, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str2), Sys.context).copyFromBuf(MonSchedule);
        }

        if (Str_n.equals(p0.name, KitConst.str3, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str20), Sys.context).copyFromBuf(TueSchedule);
        }

        if (Str_n.equals(p0.name, KitConst.str5, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str6), Sys.context).copyFromBuf(WedSchedule);
        }

        if (Str_n.equals(p0.name, KitConst.str7, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str8), Sys.context).copyFromBuf(ThurSchedule);
        }

        if (Str_n.equals(p0.name, KitConst.str9, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str10), Sys.context).copyFromBuf(FriSchedule);
        }

        if (Str_n.equals(p0.name, KitConst.str11, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str12), Sys.context).copyFromBuf(SatSchedule);
        }

        if (Str_n.equals(p0.name, KitConst.str13, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str14), Sys.context).copyFromBuf(SunSchedule);
        }

        if (Str_n.equals(p0.name, KitConst.str15, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str16), Sys.context).copyFromBuf(Hol1Schedule);
        }

        if (Str_n.equals(p0.name, KitConst.str17, Sys.context) != 0) {
            Component_n.getBuf(theFromObj, theFromObj.type.findSlot(KitConst.str18), Sys.context).copyFromBuf(Hol2Schedule);
        }

        
    }
  }

  public void _iInit()
  {
    super._iInit();
    // This runs after super._iInit, so this assignment is the type that stays.
    super.type = KitConst.typelastWriteSch;
    // Each buffer gets _iInit(12) and then the str19 text, so all nine start with the same value.
    MonSchedule._iInit(12);
    MonSchedule.copyFromStr(KitConst.str19);
    TueSchedule._iInit(12);
    TueSchedule.copyFromStr(KitConst.str19);
    WedSchedule._iInit(12);
    WedSchedule.copyFromStr(KitConst.str19);
    ThurSchedule._iInit(12);
    ThurSchedule.copyFromStr(KitConst.str19);
    FriSchedule._iInit(12);
    FriSchedule.copyFromStr(KitConst.str19);
    SatSchedule._iInit(12);
    SatSchedule.copyFromStr(KitConst.str19);
    SunSchedule._iInit(12);
    SunSchedule.copyFromStr(KitConst.str19);
    Hol1Schedule._iInit(12);
    Hol1Schedule.copyFromStr(KitConst.str19);
    Hol2Schedule._iInit(12);
    Hol2Schedule.copyFromStr(KitConst.str19);
  }

}
