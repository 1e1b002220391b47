/*
 * Each scan, out and count are rebuilt from the 16 inputs, with no state kept between scans.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

/**
 * Packs 16 binary inputs into a word: in1 is the least significant bit. count is the number of
 * inputs on. The slots are set through the component's own type, so a kit that joins this block
 * (same slot order) runs it under its own slots.
 */
public class B2W extends Component
{
  public int out;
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
    // out stays positive because it is an int: in16 alone gives 32768.
    for (int i = 0; i < 16; i++)
      if (in[i] != 0) { v |= 1 << i; n++; }
    // id & 0xff takes this block's slot index from KitConst and looks it up in the running type's
    // slot table, so the value lands at that position whatever type owns the component.
    setInt(type.slots[KitConst.slotB2W_out.id & 0xff], v);
    setInt(type.slots[KitConst.slotB2W_count.id & 0xff], n);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeB2W;
  }
}
