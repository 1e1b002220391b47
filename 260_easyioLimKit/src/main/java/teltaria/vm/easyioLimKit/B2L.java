/*
 * Each scan, out and count are rebuilt from zero, so an input cleared since the last scan clears
 * its bit as well.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

/**
 * Packs 32 binary inputs into a long, as B2W does into a word: in1 is the least significant bit.
 * count is the number of inputs on.
 */
public class B2L extends Component
{
  public long out;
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
  public byte in17;
  public byte in18;
  public byte in19;
  public byte in20;
  public byte in21;
  public byte in22;
  public byte in23;
  public byte in24;
  public byte in25;
  public byte in26;
  public byte in27;
  public byte in28;
  public byte in29;
  public byte in30;
  public byte in31;
  public byte in32;

  public void execute()
  {
    // The array order puts in1 at index 0, so array index i is bit i.
    byte[] in = {in1, in2, in3, in4, in5, in6, in7, in8,
      in9, in10, in11, in12, in13, in14, in15, in16,
      in17, in18, in19, in20, in21, in22, in23, in24,
      in25, in26, in27, in28, in29, in30, in31, in32};
    long v = 0;
    int n = 0;
    for (int i = 0; i < 32; i++)
      if (in[i] != 0) { v |= 1L << i; n++; }
    setLong(KitConst.slotB2L_out, v);
    setInt(KitConst.slotB2L_count, n);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeB2L;
  }
}
