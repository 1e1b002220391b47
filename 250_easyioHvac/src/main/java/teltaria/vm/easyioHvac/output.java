/*
 * Component holding one output's out, status and trip values; initialization only sets its type.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;

public class output extends Component
{
  public byte out;
  public byte status;
  public byte trip;
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeoutput;
  }
}
