/*
 * Each scan, writes the 16 outputs from in alone, with no state kept between scans.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

/**
 * Splits a short into 16 binary outputs, out1 = least significant bit, as W2B does a word. A short
 * has no bits past out16, so ovrf stays off. The slots are set through the component's own type, so
 * a kit that joins this block (same slot order) runs it under its own slots.
 */
public class S2B extends Component
{
  public short in;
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

  public void execute()
  {
    int first = KitConst.slotS2B_out1.id & 0xff;
    // The short is sign-extended to int, but only bits 0 to 15 are read, so in -1 turns on all 16
    // outputs.
    for (int i = 0; i < 16; i++) setBool(type.slots[first + i], (byte)((in >>> i) & 1));
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeS2B;
  }
}
