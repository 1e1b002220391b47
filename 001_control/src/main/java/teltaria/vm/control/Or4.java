/*
 * execute ORs all four input bytes and writes through Or2's out slot. _iInit sets typeOr4 after
 * Or2's setup has run.
 */
package teltaria.vm.control;

/**
 * out = in1 or in2 or in3 or in4; out, in1 and in2 are Or2's.
 */
public class Or4 extends Or2
{
  public byte in3, in4;

  public void execute()
  {
    setBool(KitConst.slotOr2_out, (byte)(in1 != 0 || in2 != 0 || in3 != 0 || in4 != 0 ? 1 : 0));
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeOr4;
  }
}
