/*
 * Sets out to 1 when in lies in the closed band from setpoint-CutInOffset to
 * setpoint+CutOutOffset; for example, setpoint 20 with offsets 2 and 3 gives 18..23.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

public class NCmpr extends Component
{
  public void execute()
  {
    setBool(KitConst.slotNCmpr_out, !(in < setpoint - CutInOffset) && (in <= setpoint + CutOutOffset)?(byte)1:0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeNCmpr;
  }

  public float in;
  public float setpoint;
  public float CutInOffset;
  public float CutOutOffset;
  public byte out;
}
