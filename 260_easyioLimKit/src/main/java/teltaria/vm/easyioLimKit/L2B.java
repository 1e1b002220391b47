/*
 * Each scan, writes the 32 outputs from in alone, with no state kept between scans.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

/**
 * Splits the low 32 bits of a long into 32 binary outputs, out1 = least significant bit, as W2B
 * does a word. The slots are set through the component's own type, so a kit that joins this block
 * (same slot order) runs it under its own slots.
 */
public class L2B extends Component
{
  public long in;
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
  public byte out17;
  public byte out18;
  public byte out19;
  public byte out20;
  public byte out21;
  public byte out22;
  public byte out23;
  public byte out24;
  public byte out25;
  public byte out26;
  public byte out27;
  public byte out28;
  public byte out29;
  public byte out30;
  public byte out31;
  public byte out32;

  public void execute()
  {
    int first = KitConst.slotL2B_out1.id & 0xff;
    // Only bits 0 to 31 are read, and bits 32 to 63 are ignored: in 5 turns on out1 and out3.
    for (int i = 0; i < 32; i++) setBool(type.slots[first + i], (byte)((in >>> i) & 1));
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeL2B;
  }
}
