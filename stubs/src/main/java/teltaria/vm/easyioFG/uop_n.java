package teltaria.vm.easyioFG;

import teltaria.vm.easyio.Board;

/** Stands in for the controller's firmware (universal outputs, direct form): it is not the firmware. */
public class uop_n
{
  public static void set(int ch, int type, float v, Object ctx) { Board.setOut("uo." + ch, v); Board.setOut("uoType." + ch, type); }
  public static float get(int ch, int type, Object ctx) { return (float)Board.out("uo." + ch, 0); }
}
