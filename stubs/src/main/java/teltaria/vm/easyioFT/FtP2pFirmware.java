/*
 * Id 26 maps to 222, 32 to 228, 33 to 241.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.easyioFG.FgP2pFirmware;

/**
 * Stands in for the controller's firmware P2P stack on FT boards (FT CallFunc 26-39): it is not
 * the firmware. The FT ids ask for the same calls, in the same order and with the same parameter
 * block, as FG ids 222-228, 241-243 and 264-267, so each is handed to the FG stand-in's point table.
 */
final class FtP2pFirmware
{
  static final int[] FG_IDS = { 222, 223, 224, 225, 226, 227, 228, 241, 242, 243, 264, 265, 266, 267 };

  static int call(int id, Object param)
  {
    return FgP2pFirmware.call(FG_IDS[id - 26], param);
  }
}
