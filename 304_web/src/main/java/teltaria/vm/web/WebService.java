/*
 * A Service whose _iInit sets its type to the web kit's typeWebService after the base setup; log
 * is a single static shared by the whole kit.
 */
package teltaria.vm.web;

import teltaria.vm.sys.Log;
import teltaria.vm.sys.Service;

/**
 * The web kit's service, as far as its KitConst uses it: the kit's log.
 */
public class WebService
  extends Service
{
  public static Log log;

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeWebService;
  }
}
