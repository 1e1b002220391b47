package teltaria.vm.easyioFG;

import teltaria.vm.easyio.Board;

/** Stands in for the controller's firmware (digital outputs, direct form): it is not the firmware. */
public class dop_n
{
  public static void set(int ch, byte v, Object ctx) { Board.setOut("do." + ch, v != 0 ? 1 : 0); }
  public static byte get(int ch, Object ctx) { return (byte)Board.out("do." + ch, 0); }
}
