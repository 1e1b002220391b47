package teltaria.vm.easyioFG;

import teltaria.vm.easyio.Board;

/**
 * Stands in for the controller's firmware (universal inputs, direct form): it is not the firmware.
 * Reads the channel values of the board settings file.
 */
public class uip_n
{
  public static float get(int ch, int type, Object ctx)
  {
    return type == 3 ? (float)Board.pulses(ch) : (float)Board.input(ch);
  }
  public static byte getDigital(int ch, Object ctx) { return (byte)Board.digital(ch); }
}
