/*
 * Binds one analog input channel of the aip_n natives to a component. Each execute copies the
 * channel's scaled and raw readings into the out and raw slots, and changed pushes an edited
 * setting down to aip_n. The channel byte selects the point, and every call masks it to 0–255. The
 * str11 case re-sends all eleven settings at once, so the natives can be brought fully in line
 * with the fields in one call.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AnalogInput
  extends Component
{
  public static StrRef channelRange;
  public static StrRef uiTypeRange;
  
  public void execute()
  {
    // channel & 0xFF reads the signed byte as unsigned, so a stored byte of -1 addresses channel
    // 255 rather than a negative index.
    setFloat(KitConst.slotAnalogInput_out, aip_n.get(channel & 0xFF, Sys.context));
    setFloat(KitConst.slotAnalogInput_raw, aip_n.getRaw(channel & 0xFF, Sys.context));
  }
  
  public void changed(Slot slot)
  {
    // Slot names are compared by reference (==), so only the same KitConst string object selects a
    // branch; a slot that matches no name is handled by the base class alone.
    super.changed(slot);
    
    if (slot.name == KitConst.str0)
    {
      aip_n.setScaleLow(channel & 0xFF, scaleLow, Sys.context);
    }
    else if (slot.name == KitConst.str1)
    {
      aip_n.setScaleHigh(channel & 0xFF, scaleHigh, Sys.context);
    }
    else if (slot.name == KitConst.str2)
    {
      aip_n.setLowCutOff(channel & 0xFF, lowCutOff, Sys.context);
    }
    else if (slot.name == KitConst.str3)
    {
      aip_n.setOffset(channel & 0xFF, offset, Sys.context);
    }
    else if (slot.name == KitConst.str4)
    {
      aip_n.setDigitalOnLevel(channel & 0xFF, digitalOnLevel, Sys.context);
    }
    else if (slot.name == KitConst.str5)
    {
      aip_n.setDigitalOffLevel(channel & 0xFF, digitalOffLevel, Sys.context);
    }
    else if (slot.name == KitConst.str6)
    {
      aip_n.setInputType(channel & 0xFF, inputType & 0xFF, Sys.context);
    }
    else if (slot.name == KitConst.str7)
    {
      aip_n.setTempTable(channel & 0xFF, tempTable & 0xFF, Sys.context);
    }
    else if (slot.name == KitConst.str8)
    {
      aip_n.setDecimalPoint(channel & 0xFF, decimalPoint & 0xFF, Sys.context);
    }
    else if (slot.name == KitConst.str9)
    {
      aip_n.setCutOffEnable(channel & 0xFF, cutOffEnable, Sys.context);
    }
    else if (slot.name == KitConst.str10)
    {
      aip_n.setLinearization(channel & 0xFF, squareRoot, Sys.context);
    }
    else if (slot.name == KitConst.str11)
    {
      // Same setters as the single-setting branches above, and each call reads the current field,
      // so this pushes the channel's whole configuration.
      aip_n.setScaleLow(channel & 0xFF, scaleLow, Sys.context);
      aip_n.setScaleHigh(channel & 0xFF, scaleHigh, Sys.context);
      aip_n.setLowCutOff(channel & 0xFF, lowCutOff, Sys.context);
      aip_n.setOffset(channel & 0xFF, offset, Sys.context);
      aip_n.setDigitalOnLevel(channel & 0xFF, digitalOnLevel, Sys.context);
      aip_n.setDigitalOffLevel(channel & 0xFF, digitalOffLevel, Sys.context);
      aip_n.setInputType(channel & 0xFF, inputType & 0xFF, Sys.context);
      aip_n.setTempTable(channel & 0xFF, tempTable & 0xFF, Sys.context);
      aip_n.setDecimalPoint(channel & 0xFF, decimalPoint & 0xFF, Sys.context);
      aip_n.setCutOffEnable(channel & 0xFF, cutOffEnable, Sys.context);
      aip_n.setLinearization(channel & 0xFF, squareRoot, Sys.context);
    }
  }
  
  public float out;
  public float raw;
  public byte channel;
  public byte inputType;
  public float scaleLow;
  public float scaleHigh;
  public float offset;
  public byte cutOffEnable;
  public float lowCutOff;
  public byte squareRoot;
  public byte decimalPoint;
  public byte tempTable;
  public float digitalOnLevel;
  public float digitalOffLevel;
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeAnalogInput;
    // Non-zero defaults only; every other setting starts at Java's zero, so scaleLow, offset,
    // lowCutOff, cutOffEnable and squareRoot begin at 0.
    inputType = 8;
    scaleHigh = 100.0F;
    decimalPoint = 2;
    tempTable = 1;
    digitalOnLevel = 55.0F;
    digitalOffLevel = -45.0F;
  }
}
