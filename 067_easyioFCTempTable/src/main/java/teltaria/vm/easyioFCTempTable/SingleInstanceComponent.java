package teltaria.vm.easyioFCTempTable;

import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.fcService;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class SingleInstanceComponent extends fcComponent{
public void _iInit()
{
  super._iInit();
  // Assigned after the base init, so this type code overrides any value that init sets.
  type = KitConst.typeSingleInstanceComponent;
  bAutoDelete=0;
  
}

  // Asks the fc service for a duplicate check; 0 when the service is not installed.
  public byte Check(Component c)
{
    boolean b;
    byte r=0;
    fcService s;

    s=(fcService)Sys.app.lookupService(teltaria.vm.easyioFC.KitConst.typefcService);
    // Without the service, r stays 0.
    b= (s!=null);
    if (b)
   {
     r = s.CheckDuplicate(c);
   }
  return  r;
}


  public byte bAutoDelete;

}
