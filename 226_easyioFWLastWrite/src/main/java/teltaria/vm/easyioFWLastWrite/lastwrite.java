package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Merges in1..in3 into out so that out follows the input changed most recently; a change to out is
 * written back to each source. Subclasses supply the value type.
 */
public abstract class lastwrite extends Component
{
  public int onStartDelay;
  public byte onStart;
  public long onStartCounter;
  public byte updatingSrc;
  public Slot lastSlot;

  public static StrRef inSrcRange;

  /**
   * Save starting time.
   */
  public void start()
  {
    onStart = 1;
    // Ticks are compared against seconds times 1e9 in execute, so they are treated as nanoseconds.
    onStartCounter = Sys_n.ticks(Sys.context);
  }

  /**
   * At runtime make sure onStart delay time has passed before calling the update 
   * linked write function.
   */
  public void execute()
  {
    // update the link src only if done with the onStart delay
    long sec = 1000000000L; // nano seconds in one second
    // Waits until at least onStartDelay seconds have passed since start; the default 10 gives
    // 10,000,000,000 ticks. The product is computed as a long because sec is a long.
    if (onStart != 0 && !((Sys_n.ticks(Sys.context)-onStartCounter)<(onStartDelay*sec)))
    {
      UpdateLinkSrc();
      // Cleared only after UpdateLinkSrc, so input changes caused by that update are not copied to
      // out.
      onStart = 0;
    }
  }
  
  /**
   * getLinkFromObj finds the component linked into the slot named compName
   */
  public Component getLinkFromObj(StrRef compName)
  {
    for (Link t = super.linksTo; t  !=null; t = t.nextTo)
    {
      // toSlot and fromComp are masked to unsigned values. The first link whose component is found
      // wins; null means nothing is linked into that slot.
      if (Str_n.equals(super.type.slot(t.toSlot & 0xff).name, compName, Sys.context) != 0)
      {
        Component oTo = Sys.app.lookup(t.fromComp & 0xffff);
        if (oTo  !=null) return oTo;
      }
    }
    return null;
  }

  /**
   * writeLinkSrc writes out a value based on the type and slot param to the
   * componant defined by the componentName  ie "in1"
   * If a linked component is found that component will be used
   */
  public void writeLinkSrc(StrRef compName, StrRef slotName, Slot slot)
  {
    Component oLink = getLinkFromObj(compName);
    // Without a link, the value goes to this component's own slot; with a link but no slot named
    // slotName, nothing is written.
    if (oLink  !=null)
    {
      Slot linkSlot = oLink.type.findSlot(slotName);
      if (linkSlot  !=null) writeSrcSlot(oLink, linkSlot);
    }
    else writeSrcSlot(this, slot);
  }

  //  get source name
  public StrRef getSrcStr(int i)
  {
    // Indices 0-17 map to str0-str17. Any other value, including a negative one, falls back to
    // "in".
    switch (i)
    {
      case   0:return KitConst.str0;
      case   1:return KitConst.str1;
      case   2:return KitConst.str2;
      case   3:return KitConst.str3;
      case   4:return KitConst.str4;
      case   5:return KitConst.str5;
      case   6:return KitConst.str6;
      case   7:return KitConst.str7;
      case   8:return KitConst.str8;
      case   9:return KitConst.str9;
      case  10:return KitConst.str10;
      case  11:return KitConst.str11;
      case  12:return KitConst.str12;
      case  13:return KitConst.str13;
      case  14:return KitConst.str14;
      case  15:return KitConst.str15;
      case  16:return KitConst.str16;
      case  17:return KitConst.str17;
      default: return KitConst.str0;
    }
  }

  public abstract void writeSrcSlot(Component c, Slot slot);
  public abstract void UpdateLinkSrc();

  /**
   * onStart starts at 1, so inputs are not copied to out until execute's delay has passed, even if
   * start is never called. The type is assigned after super._iInit.
   */
  public void _iInit() { onStartCounter = 0; updatingSrc = 0; lastSlot = null; super._iInit(); onStartDelay = 10; onStart = 1; type = KitConst.typelastwrite; }
}
