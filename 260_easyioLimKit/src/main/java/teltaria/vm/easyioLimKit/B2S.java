/*
 * Each scan, out and count are rebuilt from the 16 inputs, with no state kept between scans.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

/**
 * Packs 16 binary inputs into a short, as B2W does into a word: in1 is the least significant bit,
 * in16 the sign. count is the number of inputs on.
 */
public class B2S extends Component
{
  public short out;
  public int count;
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  public byte in5;
  public byte in6;
  public byte in7;
  public byte in8;
  public byte in9;
  public byte in10;
  public byte in11;
  public byte in12;
  public byte in13;
  public byte in14;
  public byte in15;
  public byte in16;

  public void execute()
  {
    byte[] in = {in1, in2, in3, in4, in5, in6, in7, in8,
      in9, in10, in11, in12, in13, in14, in15, in16};
    int v = 0, n = 0;
    // Any nonzero input counts as on.
    for (int i = 0; i < 16; i++)
      if (in[i] != 0) { v |= 1 << i; n++; }
    // The cast makes bit 15 the sign: in16 alone gives v 32768, stored as -32768.
    setInt(KitConst.slotB2S_out, (short)v);
    setInt(KitConst.slotB2S_count, n);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeB2S;
  }
}
