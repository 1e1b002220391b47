/*
 * Base component for a Modbus slave network. It holds the enable flag, the two byte-order flags, a
 * status code, and the index that subclasses set when they register with MbSvr.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

public class ModbusSlaveNetwork extends Component
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public static StrRef statusRange;
  public Buf version = new Buf();
  public int index;
  public int status;
  public byte enable;
  public byte longByteOrder3210;
  public byte floatByteOrder3210;
  /*+ ------------  END SVM CODE  ------------ +*/

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSlaveNetwork;
    version._iInit(32);
    // -1 means not registered, and subclasses check for it before any MbSvr call.
    index = -1;
    status = 0;
    enable = 1;
    longByteOrder3210 = 1;
    floatByteOrder3210 = 1;
  }
}
