/*
 * On each execute, copies the coil at address from MbSvr into out, but only while isConfigOk
 * holds.
 */
package teltaria.vm.easyioFGMbSlave;

public class ModbusSvrCoilPoint extends ModbusSvrPoint
{
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public byte out;
  /*+ ------------  END SVM CODE  ------------ +*/

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0) 
    {
      setBool(KitConst.slotModbusSvrCoilPoint_out, MbSvr.getCoilStatus(address));
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSvrCoilPoint;
  }

}
