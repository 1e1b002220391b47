/*
 * Feeds a float input into a BACnet server trend log, either from the slot named KitConst.str8 or
 * from a linked BACServerAV point. While isUseBacObject is 1, changed stops writing values
 * directly. checkLinkBacObject decides that flag from the incoming links and keeps
 * bacObjectInstanceNumber in step with the linked point. When either the flag or the instance
 * number changes, it passes both to BACSvr.setTrendBacObjectInfo.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class BACServerTrendFloat
  extends BACSvrTrendLog
{
  public float in;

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
    return 4;
  }

  public void writeLogging()
  {
    BACSvr.setTrendWriteFloat(instanceNumber, in);
  }

  public void checkLinkBacObject()
  {
    boolean isObjectOk = false;

    boolean isSomethingChanged = false;

    for (Link link = linksTo; link != null; link = link.nextFrom)
    {
      Component fromComp = Sys.app.lookup(link.fromComp & 0xFFFF);
      Component toComp = Sys.app.lookup(link.toComp & 0xFFFF);
      if (fromComp == null || toComp == null)
      {
        continue;
      }

      Slot fromSlot = fromComp.type.slot(link.fromSlot & 0xFF);
      Slot toSlot = toComp.type.slot(link.toSlot & 0xFF);

      // A link counts only if it runs from the slot named KitConst.str32 into this component's
      // KitConst.str8 slot, and its source type name is KitConst.str62.
      if (fromSlot.name != KitConst.str32 || toSlot.name != KitConst.str8)
      {
        continue;
      }

      if (fromComp.type.name !=  KitConst.str62)
      {
        continue;
      }

      isObjectOk = true;
      BACServerAV bacObject = (BACServerAV)fromComp;
      // The instance number is rewritten only on a mismatch, so a relinked point with the same
      // number sends no update by itself.
      if (bacObjectInstanceNumber != bacObject.instanceNumber)
      {
        this.setInt(KitConst.slotBACSvrTrendLog_bacObjectInstanceNumber, bacObject.instanceNumber);
        isSomethingChanged = true;
      }

      break;
    }

    if (isUseBacObject != (isObjectOk ? 1 : 0))
    {
      this.setBool(KitConst.slotBACSvrTrendLog_isUseBacObject, (byte)((isObjectOk) ? 1  : 0));
      isSomethingChanged = true;
    }

    if (isSomethingChanged)
    {
      // 2 is the object type of the linked BACnet point
      BACSvr.setTrendBacObjectInfo(instanceNumber, isUseBacObject, 2, bacObjectInstanceNumber);
    }
  }

  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeBACServerTrendFloat;
  }

}
