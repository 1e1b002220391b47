/*
 * Boolean two-way selector: each execute copies InB to Out when Insel is nonzero, and otherwise
 * copies InA.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;

public class BSlect
  extends Component
{
  public byte InA;
  public byte InB;
  public byte Insel;
  public byte Out;


  public BSlect() {}


  public void execute()
  {
    if (this.Insel != 0) {
      setBool(KitConst.slotBSlect_Out, this.InB);
    } else {
      setBool(KitConst.slotBSlect_Out, this.InA);
    }
  }


  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBSlect;
  }
}
