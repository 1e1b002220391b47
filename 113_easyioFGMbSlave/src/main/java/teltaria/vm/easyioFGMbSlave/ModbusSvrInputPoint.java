/*
 * Publishes in to MbSvr as an input register at address, using dataType for the register format.
 * It converts in back to a raw value first, whenever in or dataType changes on a configured point.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

public class ModbusSvrInputPoint extends ModbusSvrPoint
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public int dataType;
  public float scale;
  public float offset;
  public float in;
  /*+ ------------  END SVM CODE  ------------ +*/

  public float getRawData()
  {
    // Inverts the holding-point scaling. For example, in 30 with offset 5 and scale 0.1 gives (30
    // - 5) / 0.1 = 250.
    return (in - offset) / scale;
  }

  public void set(float val)
  {
    setFloat(KitConst.slotModbusSvrInputPoint_in, val);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // A dataType change also resends the value, so the register is rewritten in the new format.
    if ((slot.name == KitConst.str10 || slot.name == KitConst.str11) &&
          isConfigOk() != 0)
    {
      MbSvr.setInputRegister(address, dataType, getRawData());
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSvrInputPoint;
    dataType = 0;
    scale = 1;
    offset = 0;
    in = 0;
  }
}
