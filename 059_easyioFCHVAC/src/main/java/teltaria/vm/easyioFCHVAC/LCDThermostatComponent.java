/*
 * Component that asks the running app's fcService to check it for duplicates, and on init tags
 * itself with its kit type and clears bAutoDelete.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.fcService;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class LCDThermostatComponent
  extends fcComponent
{
  public byte Check(Component paramComponent)
  {
    fcService localfcService = (fcService) Sys.app.lookupService(teltaria.vm.easyioFC.KitConst.typefcService);
    if (localfcService != null) {
      return localfcService.CheckDuplicatebyBase(paramComponent);
    }
    // When no fcService is registered, the check reports 0 without looking at the component.
    return (byte)0;
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLCDThermostatComponent;
    this.bAutoDelete = (byte)0;
  }

  public byte bAutoDelete;
}
