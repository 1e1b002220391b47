/*
 * Base for server points. isConfigOk gates every subclass's MbSvr access, returning 1 only when
 * enable is nonzero and address is not -1.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;

public class ModbusSvrPoint extends Component
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public static StrRef dataTypeRange;
  public byte enable;
  public int address;
  /*+ ------------  END SVM CODE  ------------ +*/

  public byte isConfigOk()
  {
    return enable != 0 && address != -1 ? (byte)1 : (byte)0;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSvrPoint;
    // Points start disabled with address -1, so no register is touched until both are set.
    enable = 0;
    address = -1;
  }
}
