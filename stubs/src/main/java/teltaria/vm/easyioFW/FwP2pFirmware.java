package teltaria.vm.easyioFW;

import teltaria.vm.easyioFG.FgP2pFirmware;

/**
 * Stands in for the controller's firmware P2P stack on FW boards (FW CallFunc 17-30): it is not
 * the firmware. The FW ids ask for the same calls, in the same order and with the same parameter
 * block, as FG ids 222-228, 241-243 and 264-267, so each is handed to the FG stand-in's point table.
 */
final class FwP2pFirmware
{
  static final int[] FG_IDS = { 222, 223, 224, 225, 226, 227, 228, 241, 242, 243, 264, 265, 266, 267 };

  static int call(int id, Object param)
  {
    return FgP2pFirmware.call(FG_IDS[id - 17], param);
  }
}
