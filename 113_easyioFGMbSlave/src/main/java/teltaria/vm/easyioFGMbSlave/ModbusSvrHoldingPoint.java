/*
 * On each execute, reads the holding register at address as dataType and stores raw * scale +
 * offset in out. For example, raw 250 with scale 0.1 and offset 5 gives 30.
 */
package teltaria.vm.easyioFGMbSlave;

public class ModbusSvrHoldingPoint extends ModbusSvrPoint
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public int dataType;
  public float scale;
  public float offset;
  public float out;
  /*+ ------------  END SVM CODE  ------------ +*/

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0) 
    {
      setFloat(KitConst.slotModbusSvrHoldingPoint_out,
        MbSvr.getHoldingRegister(address, dataType) * scale + offset);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSvrHoldingPoint;
    dataType = 0;
    scale = 1;
    offset = 0;
    out = 0;
  }
}
