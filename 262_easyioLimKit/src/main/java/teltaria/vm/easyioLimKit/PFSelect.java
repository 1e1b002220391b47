/*
 * Picks one of four float inputs by priority: the lowest-numbered input whose enable flag is
 * nonzero wins. With no flag set, in1Default chooses between in1 and 0.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

public class PFSelect extends Component
{
  public void execute()
  {
    // With en2 and en4 both set, the output is in2, because en2 is tested first.
    if (en1 != 0)
      setFloat(KitConst.slotPFSelect_out, in1);
    else if (en2 != 0)
      setFloat(KitConst.slotPFSelect_out, in2);
    else if (en3 != 0)
      setFloat(KitConst.slotPFSelect_out, in3);
    else if (en4 != 0)
      setFloat(KitConst.slotPFSelect_out, in4);
    else if (in1Default != 0)
      setFloat(KitConst.slotPFSelect_out, in1);
    else
      setFloat(KitConst.slotPFSelect_out, 0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePFSelect;
  }
  
  public float out;
  public float in1;
  public float in2;
  public float in3;
  public float in4; 
  public byte en1;
  public byte en2;
  public byte en3;
  public byte en4;
  public byte in1Default;
}
