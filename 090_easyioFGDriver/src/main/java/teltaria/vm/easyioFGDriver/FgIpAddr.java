package teltaria.vm.easyioFGDriver;

import teltaria.vm.easyioFWDriver.FwIpAddr;

/** The FG kit's name for an IP address: easyioFWDriver.FwIpAddr, joined under the name its callers use. */
public class FgIpAddr extends FwIpAddr
{
}
