/*
 * Base component that asks the app's registered fcService whether a given component is a
 * duplicate; bAutoDelete starts at 0 for subclasses to set.
 */
package teltaria.vm.easyioFCTempTable;

import teltaria.vm.easyioFC.fcService;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class SingleInstanceComponent extends Component
{
  public byte bAutoDelete;

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeSingleInstanceComponent;
    this.bAutoDelete = 0;
  }

  public byte Check(Component comp)
  {
    boolean bIsDuplicate = false;
    fcService service = (fcService)Sys.app.lookupService(teltaria.vm.easyioFC.KitConst.typefcService);
    bIsDuplicate = (service != null);
    // With no fcService registered, Check returns 0; otherwise the service's result is passed
    // through unchanged.
    if (bIsDuplicate)
    {
      return service.CheckDuplicate(comp);
    }
    return 0;
  }
}
