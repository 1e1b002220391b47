/*
 * Parent Thermostat setup runs in _iInit, followed by setting type to KitConst.typeThermostat.
 */
package teltaria.vm.easyioFTHvac;

/**
 * This kit's Thermostat is the Thermostat of easyioFWHvac: the same slots and work, under this kit's type.
 */
public class Thermostat extends teltaria.vm.easyioFWHvac.Thermostat
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeThermostat;
  }
}
