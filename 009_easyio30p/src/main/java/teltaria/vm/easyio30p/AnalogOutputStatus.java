/*
 * Reports one aop_n analog output channel's value with its recorded maximum and minimum, and lets
 * each be reset. execute has aop_n fill the static data record and copies max and min into slots
 * at once.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class AnalogOutputStatus
  extends Component
{
  public static StrRef channelRange;
  
  public void execute()
  {
    setFloat(KitConst.slotAnalogOutputStatus_out, aop_n.get(channel & 0xFF, Sys.context));
    
    aop_n.getStatus(channel & 0xFF, data, Sys.context);
    
    setFloat(KitConst.slotAnalogOutputStatus_max, data.max);
    setFloat(KitConst.slotAnalogOutputStatus_min, data.min);
  }
  
  public void resetMaximumValue()
  {
    aop_n.resetMaximumValue(channel & 0xFF, Sys.context);
  }
  
  public void resetMinimumValue()
  {
    aop_n.resetMinimumValue(channel & 0xFF, Sys.context);
  }
  
  public float out;
  public float max;
  public float min;
  public byte channel;
  /**
   * One record shared by all instances, so it is read right after each getStatus call.
   */
  public static AnalogOutputStatusData data = new AnalogOutputStatusData();
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeAnalogOutputStatus;
  }
  
  public static void _sInit()
  {
    data._iInit();
  }
}
