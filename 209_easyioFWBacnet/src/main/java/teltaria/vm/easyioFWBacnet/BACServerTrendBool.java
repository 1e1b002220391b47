/*
 * Feeds a boolean input into a BACnet server trend log. The input comes either straight from the
 * slot named KitConst.str8 or from a linked BACServerBV point. changed forwards values only while
 * isUseBacObject is 0. checkLinkBacObject scans incoming links, records the linked point's
 * instance number and the use flag, and tells BACSvr when either changes.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class BACServerTrendBool
  extends BACSvrTrendLog
{
  public byte in;

  public static int bacObjectType;

  public void changed(Slot slot)
  {
    super.changed(slot);
  
    if (isConfigOk() != 0 && slot.name == KitConst.str8 && isUseBacObject == 0)
    {
      writeLogging();
    }
  }

  public int getTrendLogType()
  {
    return 1;
  }

  public void writeLogging()
  {
    BACSvr.setTrendWriteBool(instanceNumber, in);
  }

  public void checkLinkBacObject()
  {
    boolean isObjectOk = false;

    boolean isSomethingChanged = false;

    for (Link link = linksTo; link != null; link = link.nextFrom)
    {
      // Link ids are masked to unsigned 16-bit component ids and 8-bit slot ids before lookup, and
      // links whose ends no longer resolve are skipped.
      Component fromComp = Sys.app.lookup(link.fromComp & 0xFFFF);
      Component toComp = Sys.app.lookup(link.toComp & 0xFFFF);
      if (fromComp == null || toComp == null)
      {
        continue;
      }

      Slot fromSlot = fromComp.type.slot(link.fromSlot & 0xFF);
      Slot toSlot = toComp.type.slot(link.toSlot & 0xFF);

      if (fromSlot.name != KitConst.str32 || toSlot.name != KitConst.str8)
      {
        continue;
      }

      if (fromComp.type.name !=  KitConst.str61)
      {
        continue;
      }

      // Only the first link passing every check counts, because the break leaves any later match
      // unread.
      isObjectOk = true;
      BACServerBV bacObject = (BACServerBV)fromComp;
      if (bacObjectInstanceNumber != bacObject.instanceNumber)
      {
        this.setInt(KitConst.slotBACSvrTrendLog_bacObjectInstanceNumber, bacObject.instanceNumber);
        isSomethingChanged = true;
      }

      break;
    }

    // Example: with no matching link and isUseBacObject at 1, the flag drops to 0 and BACSvr is
    // told, though the instance number is unchanged.
    if (isUseBacObject != (isObjectOk ? 1 : 0))
    {
      this.setBool(KitConst.slotBACSvrTrendLog_isUseBacObject, (byte)((isObjectOk) ? 1  : 0));
      isSomethingChanged = true;
    }

    if (isSomethingChanged)
    {
      // 5 is the object type of the linked BACnet point
      BACSvr.setTrendBacObjectInfo(instanceNumber, isUseBacObject, 5, bacObjectInstanceNumber);
    }
  }

  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeBACServerTrendBool;
  }

}
