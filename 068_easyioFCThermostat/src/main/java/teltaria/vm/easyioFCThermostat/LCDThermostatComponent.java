/*
 * Base for the thermostat components. It adds an auto-delete flag, cleared in _iInit, and a
 * duplicate check that asks the fcService found through Sys.app whether the given component
 * repeats another.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.fcService;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class LCDThermostatComponent
  extends fcComponent
{
public byte bAutoDelete;          // boolean  AutoDelete=false
public byte Check(Component before)
      {
	byte bRet = 0;
        fcService fcserv = (fcService)Sys.app.lookupService(teltaria.vm.easyioFC.KitConst.typefcService);
          // When the lookup yields null, the check returns 0, which NTRC.loaded treats as no
          // duplicate.
          if(!(fcserv==null)){
            bRet = fcserv.CheckDuplicatebyBase(before);
          }
       return bRet;
      } 
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLCDThermostatComponent;
    bAutoDelete = (byte)0;
  }
}
