/*
 * Reports one aip_n analog input channel's value together with its recorded maximum, minimum and
 * reliability, and lets the extremes be reset. execute has aip_n fill the static data record, then
 * copies its fields into slots straight away.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class AnalogInputStatus
  extends Component
{
  public static StrRef channelRange;
  public static StrRef reliabilityRange;
  
  public void execute()
  {
    setFloat(KitConst.slotAnalogInputStatus_out, aip_n.get(channel & 0xFF, Sys.context));
    
    aip_n.getStatus(channel & 0xFF, data, Sys.context);
    
    setFloat(KitConst.slotAnalogInputStatus_max, data.max);
    setFloat(KitConst.slotAnalogInputStatus_min, data.min);
    setInt(KitConst.slotAnalogInputStatus_reliability, data.reliability);
  }
  
  public void resetMaximumValue()
  {
    aip_n.resetMaximumValue(channel & 0xFF, Sys.context);
  }
  
  public void resetMinimumValue()
  {
    aip_n.resetMinimumValue(channel & 0xFF, Sys.context);
  }
  
  public float out;
  public float max;
  public float min;
  public byte reliability;
  public byte channel;
  /**
   * Shared by every AnalogInputStatus instance, so its contents belong to whichever getStatus call
   * ran last and are only read right after that call in the same execute.
   */
  public static AnalogInputStatusData data = new AnalogInputStatusData();
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeAnalogInputStatus;
  }
  
  public static void _sInit()
  {
    data._iInit();
  }
}
