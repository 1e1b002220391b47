/*
 * Marks a Modbus slave network, which devices find by searching their ancestors so they can read
 * its port handler.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Component;

public class ModbusSlaveNetwork
extends Component
{

  public void _iInit()
  {
    super._iInit();
    type        = KitConst.typeModbusSlaveNetwork;
    // The value -1 means no port, and devices refuse to register until the handler is positive.
    portHandler = -1;
  }
  
  public int getHandler()
  {
    return portHandler;
  }
  
  public int portHandler;
}
