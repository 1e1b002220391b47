package teltaria.vm.easyioFGP2P;

import teltaria.vm.inet.IpAddr;

/**
 * The peer address of a P2PRouteAddress; an inet address.
 */
public class P2pIpAddr extends IpAddr
{
}
