/*
 * bootstrap runs the static _sInit of MbGateway, MbSerial, MbTCP and ModbusIpAddr, in that order.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusIpAddr;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    MbGateway._sInit();
    MbSerial._sInit();
    MbTCP._sInit();
    ModbusIpAddr._sInit();
  }
}
