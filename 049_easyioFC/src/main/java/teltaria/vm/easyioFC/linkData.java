/*
 * Record that extends fcData with a reference to a Link.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.sys.Link;

public class linkData
  extends fcData
{
  public Link linksFrom;
  
  public void _iInit()
  {
    super._iInit();
  }
}
