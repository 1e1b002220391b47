package teltaria.vm.easyioFG;

import teltaria.vm.easyio.Board;

/** Stands in for the controller's firmware (the 1 ms tick): it is not the firmware. */
public class Timer_n
{
  public static long get1msTicks(Object ctx) { return Board.tickMs(); }
}
