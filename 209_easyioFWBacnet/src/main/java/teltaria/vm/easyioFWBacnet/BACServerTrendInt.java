package teltaria.vm.easyioFWBacnet;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class BACServerTrendInt
  extends BACSvrTrendLog
{
  public int in;

  public static int bacObjectType;

  public void changed(Slot slot)
  {
    // Calls super.changed first, then writes the int input to the trend on each change of the
    // KitConst.str8 slot, provided isConfigOk is nonzero and no linked point is in use.
    super.changed(slot);
  
    if (isConfigOk() != 0 && slot.name == KitConst.str8 && isUseBacObject == 0)
    {
      writeLogging();
    }
  }

  public int getTrendLogType()
  {
    return 3;
  }

  public void writeLogging()
  {
    BACSvr.setTrendWriteInt(instanceNumber, in);
  }

  public void checkLinkBacObject()
  {
    boolean isObjectOk = false;

    boolean isSomethingChanged = false;

    // Walks the incoming links looking for a BACServerMSV source, checking the slot names first
    // and then the source type name KitConst.str63.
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

      if (fromSlot.name != KitConst.str32 || toSlot.name != KitConst.str8)
      {
        continue;
      }

      if (fromComp.type.name !=  KitConst.str63)
      {
        continue;
      }

      isObjectOk = true;
      BACServerMSV bacObject = (BACServerMSV)fromComp;
      if (bacObjectInstanceNumber != bacObject.instanceNumber)
      {
        this.setInt(KitConst.slotBACSvrTrendLog_bacObjectInstanceNumber, bacObject.instanceNumber);
        isSomethingChanged = true;
      }

      break;
    }

    // Runs after the loop, so the flag is cleared whenever no link qualified, including when there
    // are no links at all.
    if (isUseBacObject != (isObjectOk ? 1 : 0))
    {
      this.setBool(KitConst.slotBACSvrTrendLog_isUseBacObject, (byte)((isObjectOk) ? 1  : 0));
      isSomethingChanged = true;
    }

    if (isSomethingChanged)
    {
      // 19 is the object type of the linked BACnet point
      BACSvr.setTrendBacObjectInfo(instanceNumber, isUseBacObject, 19, bacObjectInstanceNumber);
    }
  }

  public void _iInit()
  {
    // super._iInit runs first, and the type is then set to KitConst.typeBACServerTrendInt.
    super._iInit();

    type = KitConst.typeBACServerTrendInt;
  }

}
