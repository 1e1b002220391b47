/*
 * Sends in to MbSvr as the discrete input at address whenever the in slot changes and the point is
 * configured. setTrue and setFalse write in through its slot.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

public class ModbusSvrDiscretePoint extends ModbusSvrPoint
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public byte in;
  /*+ ------------  END SVM CODE  ------------ +*/

  public void setTrue()
  {
    setBool(KitConst.slotModbusSvrDiscretePoint_in, (byte)1);
  }

  public void setFalse()
  {
    setBool(KitConst.slotModbusSvrDiscretePoint_in, (byte)0);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str10 && isConfigOk() != 0)
    {
      // Any nonzero in is sent as 1, and zero is sent as 0.
      MbSvr.setInputStatus(address, in != 0 ? 1 : 0);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSvrDiscretePoint;
  }
}
