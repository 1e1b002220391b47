package teltaria.vm.easyioFW;

import teltaria.vm.easyioFG.FgMbSlaveFirmware;

/**
 * Stands in for the controller's firmware Modbus slave on FW boards (FW CallFunc 228-254): it is
 * not the firmware. The FW calls are the FG slave's calls under other ids (228-246 are FG 119-137,
 * 247-254 are FG 207-214), so they are served by the same stand-in and its tables.
 */
final class FwMbSlaveFirmware
{
  private FwMbSlaveFirmware() {}

  static int call(int id, Object param)
  {
    return FgMbSlaveFirmware.call(id <= 246 ? id - 109 : id - 40, param);
  }
}
