/*
 * Splits an integer slot into sixteen boolean outputs, one per low bit, and flags values above
 * 65535 in ovrf; everything is recomputed on every execute.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.sys.Component;

public class W2B extends Component {

  /*+------------------------------------------------------------*
   | teltaria.vm.easyioFWConversion.W2B.execute
   *+------------------------------------------------------------*/

  public void execute() {
    int innerInt = 1;
    // Negative values count as in range: -1 leaves ovrf at 0 and sets all sixteen outputs.
    setBool(KitConst.slotW2B_ovrf, in <= 65535 ? (byte) 0 : (byte) 1);
    // one output slot per bit, out1 = least significant bit
    for (int index = KitConst.slotW2B_out1.id & 255; index <= (KitConst.slotW2B_out16.id & 255); index++) {
      setBool(super.type.slots[index], (in & innerInt) == 0 ? (byte) 0 : (byte) 1);
      innerInt <<= 1;
    }
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeW2B;
  }

  /*+------------------------------------------------------------*
   | Slot Definitions
   *+------------------------------------------------------------*/
  public int in;
  public byte out1;
  public byte out2;
  public byte out3;
  public byte out4;
  public byte out5;
  public byte out6;
  public byte out7;
  public byte out8;
  public byte out9;
  public byte out10;
  public byte out11;
  public byte out12;
  public byte out13;
  public byte out14;
  public byte out15;
  public byte out16;
  public byte ovrf;

}
