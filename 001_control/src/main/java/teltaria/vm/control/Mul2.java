/*
 * execute writes the product of in1 and in2 to out on every scan. Mul4 reuses this out slot.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * out = in1 * in2.
 */
public class Mul2 extends Component
{
  public float out;
  public float in1, in2;

  public void execute()
  {
    setFloat(KitConst.slotMul2_out, in1 * in2);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMul2;
  }
}
