package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcService;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * Base for components that ask the fc service whether they are duplicates. A nonzero bAutoDelete
 * marks an instance for automatic deletion.
 */
public class SingleInstanceComponent extends Component
{
  public byte bAutoDelete;

  // Asks the fc service whether the component is a duplicate; 0 when the service is absent
  public byte Check(Component e)
  {
    fcService service = (fcService)Sys.app.lookupService(teltaria.vm.easyioFC.KitConst.typefcService);
    if(service != null)
      return service.CheckDuplicate(e);
    return 0;
  }

  public void _iInit()
  {
    super._iInit();
    // Set after the parent init so this type wins. bAutoDelete starts cleared.
    super.type = KitConst.typeSingleInstanceComponent;
    bAutoDelete = 0;
  }
}
