/*
 * execute multiplies all four inputs and writes through Mul2's out slot. _iInit replaces Mul2's
 * type with typeMul4.
 */
package teltaria.vm.control;

/**
 * out = in1 * in2 * in3 * in4; out, in1 and in2 are Mul2's.
 */
public class Mul4 extends Mul2
{
  public float in3, in4;

  public void execute()
  {
    setFloat(KitConst.slotMul2_out, in1 * in2 * in3 * in4);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMul4;
  }
}
