/*
 * Runs the static initialisers of P2p and then P2pIpAddr, in that order.
 */
package teltaria.vm.easyioFGP2P;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    P2p._sInit();    
    P2pIpAddr._sInit();
  }                           
  
}
